// Stand-in for iText 7 (com.itextpdf:kernel): makes PdfFonts; CJK font names map to a CJK font file of the system when one exists.
package com.itextpdf.kernel.font;

import java.io.File;
import java.io.IOException;

public final class PdfFontFactory {

    private static final String[] CJK_FONT_FILES = {
            "/system/fonts/NotoSansSC-Regular.otf",
            "/system/fonts/DroidSansFallbackFull.ttf",
            "/system/fonts/DroidSansFallback.ttf",
            "/system/fonts/NotoSansCJK-Regular.ttc",
            "/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf",
            "/usr/share/fonts/truetype/wqy/wqy-microhei.ttc",
            "/usr/share/fonts/truetype/arphic/uming.ttc",
            "/usr/share/fonts/opentype/noto/NotoSansCJK-Regular.ttc",
    };

    private PdfFontFactory() {
    }

    /** Helvetica. */
    public static PdfFont createFont() throws IOException {
        return new PdfFont(null);
    }

    /**
     * fontProgram is a font file path, or a font name such as the CJK "STSongStd-Light"; without
     * a matching file the font is Helvetica, which leaves out the characters it has no glyph for.
     */
    public static PdfFont createFont(String fontProgram, String encoding, boolean embedded) throws IOException {
        File file = new File(fontProgram);
        if (file.isFile()) {
            return new PdfFont(file);
        }
        if (encoding != null && (encoding.startsWith("Uni") || fontProgram.contains("Song") || fontProgram.contains("Hei"))) {
            for (String path : CJK_FONT_FILES) {
                File candidate = new File(path);
                if (candidate.isFile()) {
                    return new PdfFont(candidate);
                }
            }
        }
        return new PdfFont(null);
    }
}
