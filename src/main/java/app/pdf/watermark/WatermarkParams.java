/*
 * Watermark settings for PDF output, with helpers that convert them through TextPdfConverter.
 */
package app.pdf.watermark;

import app.util.TextPdfConverter;

import com.itextpdf.kernel.colors.DeviceRgb;

public class WatermarkParams {

    public boolean isLarge;

    public String text;
    public int fontSize;
    public float opacity;
    public String colorStr;

    /**
     * Passes 45 through degreesToRadians when isLarge is set, and 20 otherwise.
     */
    public float getTextSize() {
        if (isLarge) {
            return TextPdfConverter.degreesToRadians(45);
        }
        return TextPdfConverter.degreesToRadians(20);
    }

    public DeviceRgb getColor() {
        return TextPdfConverter.parseHexColor(colorStr);
    }

    /**
     * Passes fontSize through pixelsToPoints, just as getColor passes colorStr to parseHexColor.
     */
    public float getScaledFontSize() {
        return TextPdfConverter.pixelsToPoints(fontSize);
    }

    @Override
    public String toString() {
        // isLarge is left out of this text.
        return "WatermarkParams{" +
                "text='" + text + '\'' +
                ", fontSize=" + fontSize +
                ", opacity=" + opacity +
                ", colorStr='" + colorStr + '\'' +
                '}';
    }

}
