// Stand-in for iText 7 (com.itextpdf:kernel): an RGB colour.
package com.itextpdf.kernel.colors;

public class DeviceRgb extends Color {

    public static final Color BLACK = new DeviceRgb(0, 0, 0);

    /** Components 0..255. */
    public DeviceRgb(int r, int g, int b) {
        super(new float[]{r / 255f, g / 255f, b / 255f});
    }
}
