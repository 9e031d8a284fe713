/*
 * Produces PDFs with iText 7 from images or text files, and adds small helpers for colors, units
 * and angles. Both converters create the StoragePaths.getToPdfDir folder when missing and write A4
 * pages. They close the Document to finish the file, set HomeFragment.refreshPending and return
 * the absolute output path, or an empty string when there is nothing to convert. Text conversion
 * splits each line into CJK and non-CJK runs with appendCjkText, so only the CJK runs use the
 * Asian font.
 */
package app.util;

import android.graphics.Color;

import app.file.FileUtils;
import app.file.StoragePaths;
import app.files.home.HomeFragment;
import com.pellezo.docxreader.xs.thirdpart.mozilla.intl.chardet.CharsetDetector;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.crypto.BadPasswordException;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.ReaderProperties;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Text;
import com.itextpdf.layout.property.HorizontalAlignment;
import com.peldevio.common.utils.CollectionUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TextPdfConverter {

    /**
     * 90 degrees gives 90 / 180 * pi, about 1.5708.
     */
    public static float degreesToRadians(int deg) {
        return (float) (deg / 180.0f * Math.PI);
    }

    /**
     * Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException otherwise.
     * Any alpha is dropped, because only red, green and blue reach DeviceRgb.
     */
    public static DeviceRgb parseHexColor(String hex) {
        int c = Color.parseColor(hex);
        return new DeviceRgb(Color.red(c), Color.green(c), Color.blue(c));
    }

    /**
     * Scales by 72/160, so 160 units become 72 points and 100 become 45.
     */
    public static float pixelsToPoints(int d) {
        return d * 72.0f / 160f;
    }

    /**
     * Writes one image per page, centered and auto-scaled to fit, into toFileName inside the
     * to-PDF folder; a file already at that path is replaced.
     */
    public static String mergeImagesToPdf(final List<File> fileList, String toFileName) throws FileNotFoundException, MalformedURLException {
        if (CollectionUtils.isEmpty(fileList)) {
            return "";
        }
        File fileFolder = new File(StoragePaths.getToPdfDir());
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        File dest = new File(fileFolder, toFileName);
        final PdfWriter fileOutput = new PdfWriter(dest);
        PdfDocument pdfDocument = new PdfDocument(fileOutput);
        final Document document = new Document(pdfDocument, PageSize.A4);
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            Image image = new Image(ImageDataFactory.create(file.toURI().toURL()));
            image.setHorizontalAlignment(HorizontalAlignment.CENTER);
            image.setAutoScale(true);
            document.add(image);
            // Page breaks go only between images, so no blank trailing page is added.
            if (i < fileList.size() - 1) {
                document.add(new AreaBreak());
            }
        }
        document.close();
        HomeFragment.refreshPending = true;
        return dest.getAbsolutePath();
    }

    /**
     * Looks for at least one character from the CJK ideograph range U+4E00 to U+9FA5, CJK symbols
     * and punctuation, or halfwidth and fullwidth forms.
     */
    public static boolean containsCjk(String str) {
        return Pattern.compile("[\\u4e00-\\u9fa5\\u3000-\\u303f\\uff00-\\uffef]+").matcher(str).find();
    }

    /**
     * Opening a PdfDocument makes iText parse the file, so a password-protected file surfaces as
     * BadPasswordException and counts as encrypted. Any other failure, such as a missing or
     * damaged file, counts as not encrypted.
     */
    public static boolean isEncrypted(File file) {
        try {
            PdfReader reader = new PdfReader(file);
            new PdfDocument(reader);
            boolean enc = reader.isEncrypted();
            reader.close();
            return enc;
        } catch (BadPasswordException exception) {
            return true;
        } catch (Exception ignore) {
            return false;
        }
    }

    /**
     * Adds the plain text before the first CJK run, then that run as a Text in the given font,
     * then recurses on the rest. For ab中文cd this adds ab, then 中文 with the font, then cd through
     * the recursive call. Text with no CJK is added whole, and recursion depth grows with the
     * number of CJK runs.
     */
    public static void appendCjkText(String text, Paragraph para, PdfFont font) {
        Pattern cjk = Pattern.compile("[\\u4e00-\\u9fa5\\u3000-\\u303f\\uff00-\\uffef]+");
        Matcher matcher = cjk.matcher(text);
        if (matcher.find()) {
            String match = matcher.group();
            // find returns the leftmost match, so indexOf of the matched text lands on that same
            // start position.
            int cjkStart = text.indexOf(match);
            if (cjkStart >= 0) {
                para.add(text.substring(0, cjkStart));
                int cjkEnd = cjkStart + match.length();
                String cjkSegment = text.substring(cjkStart, cjkEnd);
                Text ts = new Text(cjkSegment).setFont(font);
                para.add(ts);
                if (cjkEnd < text.length()) {
                    appendCjkText(text.substring(cjkEnd), para, font);
                }
            }
        } else {
            para.add(text);
        }
    }


    public static String convertTextToPdf(String filePath) throws Exception {
        File sourceFile = new File(filePath);
        if (!sourceFile.exists()) {
            return "";
        }
        String toPdfDir = StoragePaths.getToPdfDir();
        File fileFolder = new File(toPdfDir);
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        // The full source name plus .pdf is the name handed to FileUtils.getUniqueFile, so
        // notes.txt becomes notes.txt.pdf.
        File dest = FileUtils.getUniqueFile(toPdfDir, sourceFile.getName() + ".pdf");
        PdfWriter fileOutput = new PdfWriter(dest);
        PdfDocument pdfDocument =  new PdfDocument(fileOutput);
        final Document pdfWriter = new Document(pdfDocument, PageSize.A4);
        // The detected charset name is used to decode the file; reading with the wrong one would
        // garble non-ASCII lines.
        String charset = CharsetDetector.detect(filePath);
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(sourceFile), charset));
        try {
            String line;
            // STSongStd-Light with the UniGB-UCS2-H encoding is an iText Asian CMap font,
            // requested here as not embedded (false). It is created once per file and reused for
            // every CJK run.
            PdfFont font = PdfFontFactory.createFont("STSongStd-Light", "UniGB-UCS2-H", false);
            // Each source line, empty ones included, becomes its own paragraph.
            while ((line = reader.readLine()) != null) {
                final Paragraph paragraph = new Paragraph();
                appendCjkText(line, paragraph, font);
                pdfWriter.add(paragraph);
            }
        } finally {
            reader.close();
        }
        pdfWriter.close();
        HomeFragment.refreshPending = true;
        return dest.getAbsolutePath();
    }

    /**
     * Opens source with the password bytes in the default charset, with iText's unethical reading
     * allowed, then reads the first page. It returns true when opening and reading succeed; any
     * exception, including a wrong password, yields false. Nothing is written to disk.
     */
    public static boolean encryptPdf(String source, String password) {
        try {
            ReaderProperties encryption = new ReaderProperties();
            encryption.setPassword(password.getBytes());
            PdfReader reader = new PdfReader(source, encryption);
            reader.setUnethicalReading(true);
            PdfDocument pdfDocument = new PdfDocument(reader);
            pdfDocument.getFirstPage();
            pdfDocument.close();
            return true;
        } catch (Exception ignore) {}
        return false;
    }



}
