/*
 * Stores operator attributes in a HashMap keyed by integer ids. Each setter writes one or more
 * fixed keys and returns this for chaining. getParameter gives zero-point lengths for keys 43 to
 * 50 and null for every other key.
 */
package pdf.draw;

import java.util.HashMap;
import java.util.Map;

import fonts.type3.PdfFont;

import app.layout.style.BorderDecoration;
import app.layout.style.HorizontalAlign;
import app.layout.style.Length;
import app.layout.style.TextAlign;

import colors.PdfColor;

/**
 * 操作符 抽象基类
 */
public abstract class PdfOperatorBase implements PdfOperator {

    /**
     * Raw map, so values of any type go in under Integer keys; get, put, remove and containsKey
     * all act on it.
     */
    public Map attributes = new HashMap<>();

    @Override
    public Object getValue(int entry) {
        return get(entry);
    }

    @Override
    public Object get(int entry) {
        return attributes.get(entry);
    }

    @Override
    public void remove(int entry) {
        attributes.remove(entry);
    }

    @Override
    public Object getParameter(int e) {
        switch (e) {
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
                return Length.points(0);
        }
        return null;
    }

    @Override
    public boolean has(int element) {
        return containsKey(element);
    }

    /**
     * The third value is wrapped as a length in points before being stored.
     */
    public PdfOperator setRgbColorFloat(float cmykC, float cmykM, float cmykY) {
        setRgbColor(cmykC, cmykM, Length.points(cmykY));
        return this;
    }

    /**
     * Writes 4 under key 52 and the three values under keys 34, 14 and 77.
     */
    public PdfOperator setRgbColor(float red, float green, Length blue) {
        put(52, 4);
        put(34, red);
        put(14, green);
        put(77, blue);
        return this;
    }

    /**
     * Writes the same keys as setRgbColorFloat, plus the index under key 51.
     */
    public PdfOperator setRgbColorIndexed(int colorIndex, float c, float m, float y) {
        setRgbColorFloat(c, m, y);
        put(51, colorIndex);
        return this;
    }

    public PdfOperator setFont(PdfFont font) {
        put(20, font);
        return this;
    }

    @Override
    public void put(int entry, Object object) {
        attributes.put(entry, object);
    }

    public PdfOperator setImage(PdfColor imageXObject) {
        return setImageScaled(imageXObject, 1f);
    }

    /**
     * A null image stores null under key 21 rather than removing the key, so containsKey(21) then
     * returns true.
     */
    public PdfOperator setImageScaled(PdfColor imageXObject, float scale) {
        BorderDecoration style = imageXObject != null
                ? new BorderDecoration(imageXObject, scale)
                : null;
        put(21, style);
        return this;
    }

    /**
     * Stored as a length in points under key 24, the key for which PdfCanvasBase gives a 12-point
     * default.
     */
    public PdfOperator setFontSize(float fontSize) {
        put(24, Length.points(fontSize));
        return this;
    }

    public PdfOperator setHorizontalAlignment(HorizontalAlign alignment) {
        put(28, alignment);
        return this;
    }

    public PdfOperator setLeading(Float leading) {
        put(92, leading);
        return this;
    }

    @Override
    public boolean containsKey(int entry) {
        return attributes.containsKey(entry);
    }

    public PdfOperator setPositionMode(TextAlign mode) {
        put(70, mode);
        return this;
    }
}
