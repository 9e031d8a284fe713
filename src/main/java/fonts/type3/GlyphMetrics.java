/*
 * Reads the advance width and, for d1, the bounding box that a Type 3 glyph's content stream
 * declares before its d0 or d1 operator. The constructor passes the stream's bytes, when present,
 * to parseMetrics, which fills the public fields. Fields a parse does not reach keep their earlier
 * values, which are zero after construction.
 */
package fonts.type3;

import java.nio.charset.StandardCharsets;

import pdf.PdfStream;
import pdf.PdfDocument2;

/**
 * GlyphMetrics records the metrics that a Type 3 font glyph declares with
 * its {@code d0} or {@code d1} operator.
 */
public final class GlyphMetrics extends content.ContentWriter {
    /**
     * The `d0` prefix marker
     */
    public final static byte[] coloredMarker = util.ByteUtils.toBytes("d0\n");

    /**
     * The `d1` prefix marker
     */
    public final static byte[] uncoloredMarker = util.ByteUtils.toBytes("d1\n");

    public float width;
    public float llx;
    public float lly;
    public float urx;
    public float ury;
    public boolean colored = false;

    public GlyphMetrics(final PdfStream font, final PdfDocument2 document) {
        super(font, null, document);

        final byte[] text = font.getBytes();
        if (text != null) {
            parseMetrics(text);
        }
    }

    public final void parseMetrics(final byte[] text) {

        // ISO-8859-1 maps each byte to one char, so string indexes equal byte offsets.
        final String parseText = new String(text, StandardCharsets.ISO_8859_1);

        final int markerZeroPosition = parseText.indexOf("d0\n");
        final int markerOnePosition = parseText.indexOf("d1\n");

        // d0 is checked first, so text holding both markers is treated as colored.
        if (markerZeroPosition != -1) {
            this.colored = true;
            final String[] widths = new String[2];

            // The end index drops the character just before the marker, normally the separating
            // space.
            final String x1MetricsEntry = parseText.substring(0, markerZeroPosition - 1);
            final String[] x1Widths = x1MetricsEntry.split(" ");

            if (x1Widths.length == 2) {
                widths[0] = x1Widths[0];
                widths[1] = x1Widths[1];
                this.width = Float.parseFloat(widths[0]);
            }

        } else if (markerOnePosition != -1) {
            this.colored = false;
            final String[] widths = new String[6];

            final String x1MetricsEntry = parseText.substring(0, markerOnePosition - 1);
            final String[] x1Widths = x1MetricsEntry.split(" ");

            // Any token count other than six leaves every metric unchanged. For example, "500 0 10
            // -20 480 700 d1\n" gives width 500, llx 10, lly -20, urx 480 and ury 700.
            if (x1Widths.length == 6) {
                widths[0] = x1Widths[0];
                widths[1] = x1Widths[1];
                widths[2] = x1Widths[2];
                widths[3] = x1Widths[3];
                widths[4] = x1Widths[4];
                widths[5] = x1Widths[5];
                this.width = Float.parseFloat(widths[0]);

                // The second operand, index 1, is read but never stored.
                this.llx = Float.parseFloat(widths[2]);
                this.lly = Float.parseFloat(widths[3]);
                this.urx = Float.parseFloat(widths[4]);
                this.ury = Float.parseFloat(widths[5]);
            }
        }
    }
}
