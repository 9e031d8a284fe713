// Stand-in for iText 7 (com.itextpdf:layout): lays paragraphs and images out on pages of a PdfDocument, and places
// aligned text on existing pages, drawing with PDFBox content streams.
package com.itextpdf.layout;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Text;
import com.itextpdf.layout.property.HorizontalAlignment;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.property.VerticalAlignment;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import org.apache.pdfbox.util.Matrix;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class Document implements java.io.Closeable {

    private static final float MARGIN = 36f;
    private static final float LEADING = 1.35f;
    private static final float PARAGRAPH_MARGIN = 4f;

    private final PdfDocument pdfDocument;
    private final PageSize pageSize;
    private PdfFont defaultFont;

    private PDPage page;
    private PDPageContentStream content;
    private float cursorY;
    private boolean pageHasContent;

    public Document(PdfDocument pdfDoc) {
        this(pdfDoc, pdfDoc.getDefaultPageSize());
    }

    public Document(PdfDocument pdfDoc, PageSize pageSize) {
        this.pdfDocument = pdfDoc;
        this.pageSize = pageSize;
        pdfDoc.setDefaultPageSize(pageSize);
    }

    public PdfDocument getPdfDocument() {
        return pdfDocument;
    }

    public Document add(Paragraph paragraph) {
        try {
            List<Line> lines = breakLines(paragraph, pageSize.getWidth() - 2 * MARGIN);
            float fontSize = paragraph.getFontSize();
            float leading = fontSize * LEADING;
            ensurePage();
            cursorY -= PARAGRAPH_MARGIN;
            for (Line line : lines) {
                if (cursorY - leading < MARGIN && pageHasContent) {
                    newPage();
                    cursorY -= PARAGRAPH_MARGIN;
                }
                float x = MARGIN + alignOffset(paragraph.getTextAlignment(), pageSize.getWidth() - 2 * MARGIN - line.width);
                float baseline = cursorY - baselineOffset(fontSize);
                // The paragraph's rotation angle is ignored in the flow here, whereas iText lays
                // out a rotated paragraph.
                beginStyle(content, paragraph);
                drawLine(content, line, x, baseline, fontSize);
                content.restoreGraphicsState();
                cursorY -= leading;
                pageHasContent = true;
            }
            cursorY -= PARAGRAPH_MARGIN;
            return this;
        } catch (IOException e) {
            // iText reports I/O failures as unchecked PdfException.
            throw new UncheckedIOException(e);
        }
    }

    public Document add(Image image) {
        try {
            ensurePage();
            PDDocument doc = pdfDocument.pdfBox();
            PDImageXObject xObject = PDImageXObject.createFromByteArray(doc, image.getImageData().getData(), image.getImageData().getName());
            float areaWidth = pageSize.getWidth() - 2 * MARGIN;
            float areaHeight = cursorY - MARGIN;
            float width = xObject.getWidth();
            float height = xObject.getHeight();
            if (image.isAutoScale() || width > areaWidth) {
                if (pageHasContent && areaHeight < (pageSize.getHeight() - 2 * MARGIN) / 4) {
                    newPage();
                    areaHeight = cursorY - MARGIN;
                }
                float scale = image.isAutoScale()
                        ? Math.min(areaWidth / width, areaHeight / height)
                        : areaWidth / width;
                width *= scale;
                height *= scale;
            }
            float x = MARGIN;
            if (image.getHorizontalAlignment() == HorizontalAlignment.CENTER) {
                x += (areaWidth - width) / 2;
            } else if (image.getHorizontalAlignment() == HorizontalAlignment.RIGHT) {
                x += areaWidth - width;
            }
            // Without auto-scaling, an image that fits the width never moves to a new page here,
            // so one taller than the space left runs past the bottom margin; iText moves it to the
            // next page.
            content.drawImage(xObject, x, cursorY - height, width, height);
            cursorY -= height;
            pageHasContent = true;
            return this;
        } catch (IOException e) {
            // iText reports I/O failures as unchecked PdfException.
            throw new UncheckedIOException(e);
        }
    }

    public Document add(AreaBreak areaBreak) {
        try {
            ensurePage();
            newPage();
            return this;
        } catch (IOException e) {
            // iText reports I/O failures as unchecked PdfException.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Draws the paragraph on page pageNumber (1-based), anchored at (x, y): textAlign puts the
     * anchor at the left, centre or right of the lines, vertAlign at their top, middle or bottom.
     * The text turns by radAngle plus the paragraph's rotation angle around the anchor.
     */
    public Document showTextAligned(Paragraph p, float x, float y, int pageNumber, TextAlignment textAlign,
                                    VerticalAlignment vertAlign, float radAngle) {
        try {
            PDDocument doc = pdfDocument.pdfBox();
            PDPage target = doc.getPage(pageNumber - 1);
            boolean ownStream = target != page || content == null;
            PDPageContentStream cs = ownStream
                    ? new PDPageContentStream(doc, target, PDPageContentStream.AppendMode.APPEND, true, true)
                    : content;
            try {
                List<Line> lines = breakLines(p, Float.MAX_VALUE);
                float fontSize = p.getFontSize();
                float leading = fontSize * LEADING;
                float blockHeight = lines.size() * leading;
                float top;
                if (vertAlign == VerticalAlignment.MIDDLE) {
                    top = blockHeight / 2;
                } else if (vertAlign == VerticalAlignment.BOTTOM) {
                    top = blockHeight;
                } else {
                    top = 0;
                }
                beginStyle(cs, p);
                cs.transform(Matrix.getRotateInstance(radAngle + p.getRotationAngle(), x, y));
                for (int i = 0; i < lines.size(); i++) {
                    Line line = lines.get(i);
                    float dx;
                    if (textAlign == TextAlignment.CENTER) {
                        dx = -line.width / 2;
                    } else if (textAlign == TextAlignment.RIGHT) {
                        dx = -line.width;
                    } else {
                        dx = 0;
                    }
                    drawLine(cs, line, dx, top - i * leading - baselineOffset(fontSize), fontSize);
                }
                cs.restoreGraphicsState();
            } finally {
                if (ownStream) {
                    cs.close();
                }
            }
            return this;
        } catch (IOException e) {
            // iText reports I/O failures as unchecked PdfException.
            throw new UncheckedIOException(e);
        }
    }

    /** Finishes the layout and closes the PdfDocument, which writes the file. */
    @Override
    public void close() {
        try {
            closeContent();
            pdfDocument.close();
        } catch (IOException e) {
            // iText reports I/O failures as unchecked PdfException.
            throw new UncheckedIOException(e);
        }
    }

    // ---- layout ----

    private void ensurePage() throws IOException {
        if (page == null) {
            page = pdfDocument.addNewPage(pageSize).pdfBox();
            content = new PDPageContentStream(pdfDocument.pdfBox(), page);
            cursorY = pageSize.getHeight() - MARGIN;
            pageHasContent = false;
        }
    }

    private void newPage() throws IOException {
        closeContent();
        ensurePage();
    }

    private void closeContent() throws IOException {
        if (content != null) {
            content.close();
            content = null;
        }
        page = null;
    }

    private static float alignOffset(TextAlignment alignment, float free) {
        if (alignment == TextAlignment.CENTER) {
            return free / 2;
        } else if (alignment == TextAlignment.RIGHT) {
            return free;
        }
        return 0;
    }

    private static float baselineOffset(float fontSize) {
        return fontSize * (LEADING - 1) / 2 + fontSize * 0.8f;
    }

    private void beginStyle(PDPageContentStream cs, Paragraph p) throws IOException {
        cs.saveGraphicsState();
        if (p.getOpacity() < 1f) {
            PDExtendedGraphicsState state = new PDExtendedGraphicsState();
            state.setNonStrokingAlphaConstant(p.getOpacity());
            state.setStrokingAlphaConstant(p.getOpacity());
            cs.setGraphicsStateParameters(state);
        }
        Color color = p.getFontColor();
        if (color != null) {
            float[] rgb = color.getColorValue();
            cs.setNonStrokingColor(rgb[0], rgb[1], rgb[2]);
        } else {
            cs.setNonStrokingColor(0f, 0f, 0f);
        }
    }

    private void drawLine(PDPageContentStream cs, Line line, float x, float baseline, float fontSize) throws IOException {
        if (line.segments.isEmpty()) {
            return;
        }
        cs.beginText();
        cs.newLineAtOffset(x, baseline);
        PDFont current = null;
        for (Segment segment : line.segments) {
            if (segment.font != current) {
                cs.setFont(segment.font, fontSize);
                current = segment.font;
            }
            cs.showText(segment.text);
        }
        cs.endText();
    }

    private PDFont fontOf(Text text) throws IOException {
        PdfFont font = text.getFont();
        if (font == null) {
            if (defaultFont == null) {
                defaultFont = PdfFontFactory.createFont();
            }
            font = defaultFont;
        }
        return font.pdfBox(pdfDocument.pdfBox());
    }

    /** Splits the runs into lines no wider than maxWidth, breaking after spaces, or anywhere in CJK text. */
    private List<Line> breakLines(Paragraph p, float maxWidth) throws IOException {
        float size = p.getFontSize();
        List<Line> lines = new ArrayList<>();
        Line line = new Line();
        lines.add(line);
        for (Text text : p.getChildren()) {
            PDFont font = fontOf(text);
            String s = printable(font, text.getText());
            int i = 0;
            while (i < s.length()) {
                char c = s.charAt(i);
                if (c == '\n') {
                    line = new Line();
                    lines.add(line);
                    i++;
                    continue;
                }
                int end = i + 1;
                if (!isCjk(c)) {
                    while (end < s.length() && s.charAt(end) != ' ' && s.charAt(end) != '\n' && !isCjk(s.charAt(end))) {
                        end++;
                    }
                    while (end < s.length() && s.charAt(end) == ' ') {
                        end++;
                    }
                }
                String unit = s.substring(i, end);
                float w = font.getStringWidth(unit) / 1000f * size;
                if (line.width + w > maxWidth && !line.segments.isEmpty()) {
                    line = new Line();
                    lines.add(line);
                }
                if (w > maxWidth && unit.length() > 1) {
                    // A word wider than the line is cut where it no longer fits.
                    int cut = 1;
                    while (cut < unit.length() && font.getStringWidth(unit.substring(0, cut + 1)) / 1000f * size <= maxWidth) {
                        cut++;
                    }
                    unit = unit.substring(0, cut);
                    w = font.getStringWidth(unit) / 1000f * size;
                    end = i + cut;
                }
                line.add(font, unit, w);
                i = end;
            }
        }
        return lines;
    }

    private static boolean isCjk(char c) {
        return (c >= '\u2e80' && c <= '\u9fff') || (c >= '\uac00' && c <= '\ud7af') || (c >= '\uf900' && c <= '\ufaff')
                || (c >= '\uff00' && c <= '\uffef');
    }

    /** Leaves out what the font has no glyph for, as a PDF viewer would show nothing there. */
    private static String printable(PDFont font, String s) {
        s = s.replace("\r", "").replace("\t", "    ");
        try {
            font.encode(s.replace("\n", ""));
            return s;
        } catch (IOException | IllegalArgumentException e) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); ) {
                int cp = s.codePointAt(i);
                String ch = new String(Character.toChars(cp));
                if (cp == '\n') {
                    sb.append(ch);
                } else {
                    try {
                        font.encode(ch);
                        sb.append(ch);
                    } catch (IOException | IllegalArgumentException ignored) {
                        // no glyph
                    }
                }
                i += Character.charCount(cp);
            }
            return sb.toString();
        }
    }

    private static final class Segment {
        final PDFont font;
        final StringBuilder builder = new StringBuilder();
        String text;

        Segment(PDFont font) {
            this.font = font;
        }
    }

    private static final class Line {
        final List<Segment> segments = new ArrayList<>();
        float width;

        void add(PDFont font, String text, float w) {
            Segment last = segments.isEmpty() ? null : segments.get(segments.size() - 1);
            if (last == null || last.font != font) {
                last = new Segment(font);
                segments.add(last);
            }
            last.builder.append(text);
            last.text = last.builder.toString();
            width += w;
        }
    }
}
