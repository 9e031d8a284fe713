/*
 * Builds a watermarked copy of a PDF off the main thread and reports progress through resultData.
 * startWatermarking posts type 0, then an RxJava job copies every page of the source into a new
 * file in the PDF record directory. It draws the watermark text on each page with iText, closes
 * the documents and emits the output path. WatermarkObserver turns that path into type 1 and any
 * thrown error into type 2, and PdfAddWatermarkActivity observes both.
 */
package com.peldevio.bisns.pdf.watermark;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.file.FileUtils;
import app.file.StoragePaths;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Text;
import app.pdf.watermark.WatermarkParams;
import app.ui.JsonPayload;
import app.util.TextPdfConverter;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.property.VerticalAlignment;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.LogUtils;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;

import com.itextpdf.kernel.colors.DeviceRgb;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import com.itextpdf.kernel.geom.Rectangle;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.ReaderProperties;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.PdfReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import scheduler.Schedulers;

public class PdfAddWatermarkVm extends BaseAndroidViewModel {

    /**
     * Holds the latest JsonPayload: 0 for started, 1 for done with the output path as data, 2 for
     * failed.
     */
    public final MutableLiveData<JsonPayload> resultData = new MutableLiveData<>();

    public PdfAddWatermarkVm() {
        super(AppContext.getApplication());
    }

    public MutableLiveData<JsonPayload> getResult() {
        return resultData;
    }

    /**
     * Must be called on the main thread, because the start payload uses setValue. It returns
     * without starting a job when the inherited isResultOk check holds for resultData.
     */
    public void startWatermarking(String inputFilePath, String password, WatermarkParams watermarkParams) {
        if (isResultOk(resultData)) {
            return;
        }
        resultData.setValue(new JsonPayload(0));
        // The job body runs on Schedulers.highPriority(), and its result is delivered on the main
        // thread to WatermarkObserver. An IOException, or any other exception thrown inside, ends
        // in onError.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws IOException {
                final String outDirPath = StoragePaths.getPdfRecordDir();
                final File outDir = new File(outDirPath);
                if (!outDir.exists()) {
                    outDir.mkdirs();
                }
                // The output name is the input's base name plus _watermark.pdf, resolved in that
                // directory by FileUtils.getUniqueFile.
                String fileName = FileUtils.getFileBaseName(inputFilePath);
                fileName += "_watermark.pdf";
                final File outFile = FileUtils.getUniqueFile(outDirPath, fileName);
                PdfWriter output = new PdfWriter(outFile);
                PdfDocument pdfDocument2 = new PdfDocument(output);
                File inputFile = new File(inputFilePath);
                PdfDocument copyDoc;
                // A null or empty password opens the source directly. Otherwise the password
                // bytes, in the platform default charset, go into ReaderProperties, and unethical
                // reading is switched on so iText ignores the document's permission flags.
                if (TextUtils.isEmpty(password)) {
                    copyDoc = new PdfDocument(new PdfReader(inputFile));
                } else {
                    ReaderProperties pdfEncryption = new ReaderProperties();
                    pdfEncryption.setPassword(password.getBytes());
                    PdfReader reader = new PdfReader(inputFilePath, pdfEncryption);
                    reader.setUnethicalReading(true);
                    copyDoc = new PdfDocument(reader);
                }
                // iText numbers pages from 1, so the list holds 1..n and copyPagesTo appends the
                // pages in that order; a 3-page file gives [1, 2, 3].
                final int numberOfPages = copyDoc.getNumberOfPages();
                List<Integer> list = new ArrayList<>();
                for (int i = 1; i <= numberOfPages; i++) {
                    list.add(i);
                }
                copyDoc.copyPagesTo(list, pdfDocument2);
                // Document wraps the output so showTextAligned can place paragraphs on the pages
                // already copied in.
                Document pdfDocumentWriter = new Document(pdfDocument2);
                LogUtils.logVerbose("PdfAddWatermarkActivity", "watermarkParams -> " + watermarkParams.toString());
                String watermarkStr = watermarkParams.text;
                Text text;
                // Text containing CJK characters gets the STSongStd-Light font with UniGB-UCS2-H
                // encoding, which iText's default Helvetica lacks the glyphs for; other text keeps
                // the default font.
                if (TextPdfConverter.containsCjk(watermarkStr)) {
                    PdfFont pdfFont = PdfFontFactory.createFont("STSongStd-Light", "UniGB-UCS2-H", false);
                    text = (Text) new Text(watermarkStr).setFont(pdfFont);
                } else {
                    text = new Text(watermarkStr);
                }
                // leading holds the opacity, and height holds getTextSize(), which becomes the
                // paragraph's rotation angle. All four values are computed once and shared by
                // every page.
                final float scaledFontSize = watermarkParams.getScaledFontSize();
                final DeviceRgb rgbColor = watermarkParams.getColor();
                final float leading = watermarkParams.opacity;
                final float height = watermarkParams.getTextSize();
                for (int idx = 1; idx <= numberOfPages; idx++) {
                    final Paragraph paragraph = new Paragraph(text)
                            .setFontSize(scaledFontSize)
                            .setFontColor(rgbColor)
                            .setOpacity(leading)
                            .setTextAlignment(TextAlignment.CENTER)
                            .setRotationAngle(height);
                    final Rectangle pageSource = pdfDocument2.getPage(idx).getPageSize();
                    // 页宽
                    final float pageWidth = pageSource.getWidth();
                    // 页高
                    final float pageHeight = pageSource.getHeight();
                    // Tiled mode places the paragraph on a grid. j runs 0..5, so x takes 6 values
                    // from the left edge to the right edge, and k runs 1..8, so y takes 8 values
                    // from h/8 up to the top edge, giving 48 copies per page. On a 595 × 842 page,
                    // x steps by 119 and y by 105.25.
                    if (watermarkParams.isLarge) {
                        // 排列铺满
                        int cols = 5;
                        int rows = 8;
                        for (int j = 0; j <= cols; j++) {
                            final float startX = pageWidth / cols * j;
                            for (int k = 1; k <= rows; k++) {
                                final float startY = pageHeight / rows * k;
                                pdfDocumentWriter.showTextAligned(paragraph,
                                        startX,
                                        startY,
                                        idx,
                                        TextAlignment.CENTER,
                                        VerticalAlignment.MIDDLE,
                                        0);
                            }
                        }
                    } else {
                        // 非排列铺满
                        final float pageCenterX = pageWidth / 2;
                        final float pageCenterY = pageHeight / 2;
                        // Single mode draws one copy centred both ways on the middle of the page.
                        pdfDocumentWriter.showTextAligned(paragraph,
                                pageCenterX,
                                pageCenterY,
                                idx,
                                TextAlignment.CENTER,
                                VerticalAlignment.MIDDLE,
                                0);
                    }
                }
                // The path is emitted only after all close calls return, so the screen receives
                // it once writing has finished.
                pdfDocument2.close();
                pdfDocumentWriter.close();
                copyDoc.close();
                emitter.onNext(outFile.getAbsolutePath());
            }
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new WatermarkObserver(this));
    }


}
