// Stand-in for iText 7 (com.itextpdf:kernel): a font for layout text; PDFBox loads it into each document that draws with it.
package com.itextpdf.kernel.font;

import org.apache.fontbox.ttf.TrueTypeCollection;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

public class PdfFont {

    /** A font file, or null for Helvetica. */
    final File fontFile;
    private final Map<PDDocument, PDFont> loaded = new WeakHashMap<>();

    PdfFont(File fontFile) {
        this.fontFile = fontFile;
    }

    /** The PDFBox font of this stand-in inside doc, for the layout stand-in. */
    public synchronized PDFont pdfBox(PDDocument doc) throws IOException {
        PDFont font = loaded.get(doc);
        if (font == null) {
            font = load(doc);
            loaded.put(doc, font);
        }
        return font;
    }

    private PDFont load(PDDocument doc) throws IOException {
        if (fontFile != null) {
            try {
                if (fontFile.getName().toLowerCase().endsWith(".ttc")) {
                    TrueTypeCollection collection = new TrueTypeCollection(fontFile);
                    final TrueTypeFont[] chosen = new TrueTypeFont[1];
                    collection.processAllFonts(ttf -> {
                        String name = ttf.getName();
                        if (chosen[0] == null || (name != null && (name.contains("SC") || name.contains("sc")))) {
                            chosen[0] = ttf;
                        }
                    });
                    if (chosen[0] != null) {
                        return PDType0Font.load(doc, chosen[0], true);
                    }
                } else {
                    return PDType0Font.load(doc, fontFile);
                }
            } catch (IOException | RuntimeException ignored) {
                // falls back to Helvetica below
            }
        }
        return new PDType1Font(Standard14Fonts.FontName.HELVETICA);
    }
}
