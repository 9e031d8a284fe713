// Stand-in for iText 7 (com.itextpdf:kernel): a colour as component values 0..1.
package com.itextpdf.kernel.colors;

public class Color {

    protected final float[] colorValue;

    protected Color(float[] colorValue) {
        this.colorValue = colorValue;
    }

    public float[] getColorValue() {
        return colorValue;
    }
}
