/*
 * Typed view over a StyleMap of layout and appearance attributes. Each getter casts getStyle() to
 * StyleMap and reads one StyleKey through the matching typed accessor: float, int, boolean, key,
 * value or value list. Writes go through putStyle, which stores the pair, calls markChanged and
 * returns this, so setters can be chained. The no-argument constructor starts from an empty
 * StyleMap; the other hands the caller's map to StyleBase.
 */
package app.style2;

import r4.FloatValue;
import r4.StyleBase;
import r4.StyleKey;
import r4.StyleMap;
import r4.StyleValue;
import r4.ValueList;

public class StyleBuilder extends StyleBase {
    public static StyleKey paddingKey = StyleKey.PADDING;
    public static StyleKey marginKey = StyleKey.MARGIN;
    public static StyleKey borderKey = StyleKey.BORDER;
    public static StyleKey widthKey = StyleKey.WIDTH;
    public static StyleKey heightKey = StyleKey.HEIGHT;
    public static StyleKey flexKey = StyleKey.FLEX;
    public static StyleKey gapKey = StyleKey.GAP;
    public static StyleKey orderKey = StyleKey.ORDER;
    public static StyleKey colorKey = StyleKey.COLOR;
    public static StyleKey sizeKey = StyleKey.SIZE;
    public static StyleKey offsetKey = StyleKey.OFFSET;
    public static StyleKey ratioKey = StyleKey.RATIO;
    public static StyleKey radiusKey = StyleKey.RADIUS;
    public static StyleKey shadowKey = StyleKey.SHADOW;
    public static StyleKey weightKey = StyleKey.WEIGHT;
    public static StyleKey strokeKey = StyleKey.STROKE;

    public Float getFlexGrow() {
        return ((StyleMap) getStyle()).getFloat(StyleKey.FLEX_GROW);
    }

    public Float getFlexShrink() {
        return ((StyleMap) getStyle()).getFloat(StyleKey.FLEX_SHRINK);
    }

    /**
     * Reads ORDER_VALUE, a different key from ORDER, which orderKey holds.
     */
    public Integer getOrder() {
        return ((StyleMap) getStyle()).getInt(StyleKey.ORDER_VALUE);
    }

    /**
     * The alignment comes back as a StyleKey constant rather than a number.
     */
    public StyleKey getAlignSelf() {
        return ((StyleMap) getStyle()).getKey(StyleKey.ALIGN_SELF);
    }

    public Float getMinWidth() {
        return ((StyleMap) getStyle()).getFloat(StyleKey.MIN_WIDTH);
    }

    /**
     * MAX_HEIGHT is returned as a raw StyleValue, unlike getMinWidth, which yields a Float.
     */
    public StyleValue getMaxHeight() {
        return ((StyleMap) getStyle()).getValue(StyleKey.MAX_HEIGHT);
    }

    /**
     * LINE_HEIGHT is also the key that setFlexWidth writes.
     */
    public Float getLineHeight() {
        return ((StyleMap) getStyle()).getFloat(StyleKey.LINE_HEIGHT);
    }

    public Boolean isWrapEnabled() {
        return ((StyleMap) getStyle()).getBoolean(StyleKey.WRAP);
    }

    public Boolean isClipped() {
        return ((StyleMap) getStyle()).getBoolean(StyleKey.CLIPPED);
    }

    public StyleValue getLeftValue() {
        return ((StyleMap) getStyle()).getValue(StyleKey.LEFT);
    }

    public StyleValue getRightValue() {
        return ((StyleMap) getStyle()).getValue(StyleKey.RIGHT);
    }

    public StyleValue getTopValue() {
        return ((StyleMap) getStyle()).getValue(StyleKey.TOP);
    }

    public StyleValue getBottomValue() {
        return ((StyleMap) getStyle()).getValue(StyleKey.BOTTOM);
    }

    public StyleBuilder putStyle(StyleKey styleKey, StyleValue styleValue) {
        ((StyleMap) getStyle()).put(styleKey, styleValue);
        // markChanged runs after every put, with no check here against the value already stored.
        markChanged();
        return this;
    }

    public StyleBuilder setFlexBasis(float f) {
        // Stores f under ASPECT_RATIO, so getAspectRatio is what reads it back.
        return putStyle(StyleKey.ASPECT_RATIO, new FloatValue(f));
    }

    public StyleBuilder setFlexWidth(float f) {
        // Stores f under LINE_HEIGHT, so getLineHeight is what reads it back.
        return putStyle(StyleKey.LINE_HEIGHT, new FloatValue(f));
    }

    @Override
    public boolean isEnabled() {
        // Always true, whatever the map contains.
        return true;
    }

    public Boolean isHidden() {
        return ((StyleMap) getStyle()).getBoolean(StyleKey.HIDDEN);
    }

    public Boolean isAbsolute() {
        return ((StyleMap) getStyle()).getBoolean(StyleKey.ABSOLUTE);
    }

    public StyleValue getMarginStart() {
        return ((StyleMap) getStyle()).getValue(StyleKey.MARGIN_START);
    }

    public StyleValue getMarginEnd() {
        return ((StyleMap) getStyle()).getValue(StyleKey.MARGIN_END);
    }

    public StyleValue getPaddingStart() {
        return ((StyleMap) getStyle()).getValue(StyleKey.PADDING_START);
    }

    public ValueList getChildSet() {
        return ((StyleMap) getStyle()).getValueList(StyleKey.CHILD_SET);
    }

    public Float getAspectRatio() {
        // Reads the value that setFlexBasis writes.
        return ((StyleMap) getStyle()).getFloat(StyleKey.ASPECT_RATIO);
    }

    public Boolean isOverflowing() {
        return ((StyleMap) getStyle()).getBoolean(StyleKey.OVERFLOWING);
    }

    public Float getGapSize() {
        // GAP_SIZE is read as a Float, while gapKey holds the separate GAP key.
        return ((StyleMap) getStyle()).getFloat(StyleKey.GAP_SIZE);
    }

    public ValueList getPaddingSet() {
        return ((StyleMap) getStyle()).getValueList(StyleKey.PADDING_SET);
    }

    public StyleValue getBasisValue() {
        return ((StyleMap) getStyle()).getValue(StyleKey.BASIS);
    }

    public Integer getZIndex() {
        return ((StyleMap) getStyle()).getInt(StyleKey.Z_INDEX);
    }

    public Integer getDirection() {
        return ((StyleMap) getStyle()).getInt(StyleKey.DIRECTION);
    }

    public StyleBuilder() {
        this(new StyleMap());
    }

    public StyleBuilder(StyleMap styleMap) {
        super(styleMap);
    }
}
