/*
 * Base for block-level elements, with fluent setters that store margins, width, height and
 * vertical alignment under numeric property keys, and that reports Overflow.FIT for keys 102 to
 * 104.
 */
package app.pdf.element;

import pdf.accessibility.AccessibleElement;
import app.layout.style.Length;
import app.layout.style.Overflow;
import app.layout.style.VerticalAlign;

public abstract class StyledElement extends AbstractElement implements AccessibleElement, BlockLevelElement {

    public TreeElement setMarginLeft(float value) {
        // Margins are stored as point lengths: left under 44, bottom 43, right 45, top 46.
        put(44, Length.points(value));
        return this;
    }

    public TreeElement setMarginBottom(float value) {
        put(43, Length.points(value));
        return this;
    }

    public TreeElement setMarginRight(float value) {
        put(45, Length.points(value));
        return this;
    }

    public TreeElement setMarginTop(float value) {
        put(46, Length.points(value));
        return this;
    }

    public TreeElement setMargins(float top, float right, float bottom, float left) {
        // Applies top, right, bottom, left in turn, matching the parameter order.
        setMarginTop(top);
        setMarginRight(right);
        setMarginBottom(bottom);
        setMarginLeft(left);
        return this;
    }

    public TreeElement setWidth(float value) {
        put(85, Length.points(value));
        return this;
    }

    public TreeElement setHeight(float value) {
        // Unlike width, height is stored as a raw float rather than a Length.
        put(55, value);
        return this;
    }

    /**
     * Sets the vertical alignment.
     */
    public TreeElement setVerticalAlignment(VerticalAlign value) {
        put(75, value);
        return this;
    }

    @Override
    public Object getParameter(int property) {

        switch (property) {
            // Keys 102, 103 and 104 all report Overflow.FIT; other keys go to the parent.
            case 102:
            case 103:
            case 104:
                return Overflow.FIT;
            default:
                return super.getParameter(property);
        }
    }
}
