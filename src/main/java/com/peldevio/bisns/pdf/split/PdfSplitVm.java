/*
 * Runs three PDF jobs off the main thread and reports each one through its own MutableLiveData:
 * splitPdf copies the checked pages into a new PDF with iText, splitToImages renders pages to one
 * PNG each with Pdfium, and createLongImage renders pages with Pdfium and stacks them into one
 * tall PNG. Each job first checks isResultOk on its LiveData and returns early when that is true;
 * otherwise it sets a JsonPayload with code 0. It then builds an Observable on
 * Schedulers.highPriority and hands results on the main thread to a matching observer, which posts
 * code 1 with the result or code 2 on error. Outputs are written to StoragePaths.getPdfRecordDir,
 * which is created when missing.
 */
package com.peldevio.bisns.pdf.split;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.file.FileUtils;
import app.file.StoragePaths;

import com.github.barteksc.pdfviewer.PdfFile;
import com.github.barteksc.pdfviewer.exception.PageRenderingException;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DeviceUtils;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ui.JsonPayload;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.ReaderProperties;

import scheduler.Schedulers;

import page.PageItem;

import result.SplitImagesResult;

public class PdfSplitVm extends BaseAndroidViewModel {

    /**
     * Each LiveData holds the JsonPayload state of one job; the observer classes reach them
     * through the static getters below.
     */
    public final MutableLiveData splitPdfData = new MutableLiveData();
    public final MutableLiveData splitImagesData = new MutableLiveData();
    public final MutableLiveData longImageData = new MutableLiveData();

    /**
     * The application from AppContext backs getApplication, which the Pdfium jobs pass to
     * PdfiumCore and FileSource.
     */
    public PdfSplitVm() {
        super(AppContext.getApplication());
    }

    public static MutableLiveData getSplitPdfData(PdfSplitVm vm) {
        return vm.splitPdfData;
    }

    public static MutableLiveData getSplitImagesData(PdfSplitVm vm) {
        return vm.splitImagesData;
    }

    public static MutableLiveData getLongImageData(PdfSplitVm vm) {
        return vm.longImageData;
    }

    public void createLongImage(final String pdfPath, final String passwords, final List<Integer> selectedPages) {
        // A true isResultOk on longImageData ends the call with no new work; otherwise code 0 is
        // set with setValue, which LiveData allows only on the main thread, so callers must be on
        // it.
        if (isResultOk(longImageData)) return;
        longImageData.setValue(new JsonPayload(0));

        Observable.create(new ObservableOnSubscribe() {

            @Override
            public void subscribe(ObservableEmitter emitter) throws PageRenderingException, IOException {
                final File input = new File(pdfPath);

                // page size follows the A4 width/height ratio (210 / 297)
                int width = DeviceUtils.getScreenWidth();
                // Example: a 1080-pixel screen width gives height (int)(1080 / 0.7070707) = 1527,
                // so every page is first rendered into a 1080×1527 bitmap.
                int height = (int) ((float) width / 0.7070707F);

                PdfiumCore pdfiumCore = new PdfiumCore(getApplication());
                // The password string goes straight to Pdfium; once the document is open, the
                // finally block closes it whether or not rendering succeeds.
                PdfDocument pdfDocument = new FileSource(input).createDocument(getApplication(), pdfiumCore, passwords);
                try {

                    // PdfFile is set up with the width×height view size and FitPolicy.BOTH; only
                    // its openPage and renderPageBitmap are used here.
                    PdfFile pdfFile = new PdfFile(
                            pdfiumCore, pdfDocument, FitPolicy.BOTH,
                            new Size(width, height),
                            null,
                            true, 0,
                            true, true
                    );

                    // 先渲染多页的图片,再重新计算得到目前的长图的宽度和高度
                    List<Bitmap> pdfImages = new ArrayList<>();
                    for (int i = 0; i < selectedPages.size(); i++) {
                        Integer pageIndex = selectedPages.get(i);

                        // selectedPages holds 0-based Pdfium page indexes, and each page is opened
                        // before it is measured and rendered.
                        pdfFile.openPage(pageIndex);

                        Size pageSize = pdfiumCore.getPageSize(pdfDocument, pageIndex);
                        float ratio = 1f * pageSize.getWidth() / pageSize.getHeight();

                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Rect bound = new Rect(0, 0, width, height);
                        pdfFile.renderPageBitmap(bitmap, pageIndex, bound, true);

                        float widthScale = 1f;
                        float heightScale = 1f;
                        // Pages at least as wide as the base ratio keep the full width and shrink
                        // in height, while narrower pages keep the full height and shrink in
                        // width, so the output keeps the page's own width/height ratio. Example
                        // with a 1080×1527 frame: an 842×595 landscape page has ratio about 1.415,
                        // so realHeight = (int)(1080 / 1.415) = 763 and heightScale = 763 / 1527 ≈
                        // 0.50, which gives a 1080×763 bitmap.
                        if (ratio >= 0.7070707F) {
                            int realHeight = (int) ((float) width / ratio);

                            heightScale = ((float) realHeight) * 1f / height;
                        } else {
                            int realWidth = (int) ((float) height * ratio);

                            widthScale = ((float) realWidth) * 1f / width;
                        }

                        Matrix matrix = new Matrix();
                        matrix.postScale(widthScale, heightScale);

                        // The scaled copy is a new bitmap, so the full-size render is recycled at
                        // once; the copy stays in pdfImages for the stacking step.
                        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                        bitmap.recycle();

                        pdfImages.add(newBitmap);
                    }

                    // 重新绘制图片
                    int maxWidth = 0;
                    int totalHeight = 0;
                    // Each scaled bitmap is at most width wide, so maxWidth ends as width once any
                    // page exists, and totalHeight is the sum of the page heights. With an empty
                    // selection both stay 0, Bitmap.createBitmap throws on the zero size, and the
                    // error reaches onError.
                    for (Bitmap bitmap : pdfImages) {
                        maxWidth = Math.max(width, bitmap.getWidth());
                        totalHeight += bitmap.getHeight();
                    }

                    Bitmap bigbmp = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888);
                    // The sheet is filled with R.color.A0 first, so the margins beside narrower,
                    // centred pages take that colour.
                    bigbmp.eraseColor(MainApp.getAppContext().getResources().getColor(R.color.A0));
                    Canvas canvas = new Canvas(bigbmp);
                    Paint paint = new Paint();
                    int iHeight = 0;
                    for (int i = 0; i < pdfImages.size(); i++) {
                        Bitmap bmp = pdfImages.get(i);
                        // Narrower pages are centred: a 900-pixel-wide page on a 1080 sheet gets
                        // left = round(180 / 2) = 90.
                        float left = Math.round((maxWidth - bmp.getWidth()) / 2f);

                        canvas.drawBitmap(bmp, left, iHeight, paint);
                        // iHeight is the running top edge, so pages are stacked in selectedPages
                        // order with no gap between them.
                        iHeight += bmp.getHeight();
                    }

                    final String outDirPath = StoragePaths.getPdfRecordDir();
                    File outDir = new File(outDirPath);
                    if (!outDir.exists()) {
                        // If the directory cannot be created, opening the output stream below
                        // throws and the error reaches onError.
                        outDir.mkdirs();
                    }

                    final String fileOutputName = FileUtils.getFileBaseName(pdfPath) + "-longImage.png";
                    // The name is the source's base name plus -longImage.png, passed through
                    // FileUtils.getUniqueFile together with the output directory.
                    File fileOutput = FileUtils.getUniqueFile(outDirPath, fileOutputName);
                    FileOutputStream fos = new FileOutputStream(fileOutput);

                    // PNG is lossless, so the quality value of 100 has no effect; the big bitmap
                    // is recycled right after compress because only the file is needed from here
                    // on.
                    bigbmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    bigbmp.recycle();

                    fos.flush();
                    fos.close();

                    final String outputPath = fileOutput.getAbsolutePath();
                    // Only the absolute path is emitted; LongImageObserver posts it with code 1.
                    emitter.onNext(outputPath);
                } finally {
                    pdfiumCore.closeDocument(pdfDocument);
                }
            }
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new LongImageObserver(this));
    }

    /**
     * Typed accessors for the same three LiveData fields, for callers that read results.
     */
    public MutableLiveData<JsonPayload> getSplitPdfResult() {
        return splitPdfData;
    }

    public MutableLiveData<JsonPayload> getSplitImagesResult() {
        return splitImagesData;
    }

    public MutableLiveData<JsonPayload> getLongImageResult() {
        return longImageData;
    }

    public void splitPdf(final String pdfPath, final String passwords, final List<PageItem> selectedItems) {
        // Same guard as createLongImage: a true isResultOk skips the job, otherwise code 0 is set
        // on the main thread.
        if (isResultOk(splitPdfData)) return;
        splitPdfData.setValue(new JsonPayload(0));

        Observable.create(new ObservableOnSubscribe() {

            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                final File input = new File(pdfPath);

                final PdfReader reader;
                // With no password iText opens the file directly. Otherwise the password bytes, in
                // the platform default charset, are set on ReaderProperties and the reader is
                // opened from the path, and setUnethicalReading(true) lets iText read the file
                // without enforcing its permission flags.
                if (TextUtils.isEmpty(passwords)) {
                    reader = new PdfReader(input);
                } else {
                    ReaderProperties encryption = new ReaderProperties();
                    byte[] ownerPassword = passwords.getBytes();
                    encryption.setPassword(ownerPassword);
                    reader = new PdfReader(pdfPath, encryption);
                    reader.setUnethicalReading(true);
                }

                final com.itextpdf.kernel.pdf.PdfDocument inputPdfDoc = new com.itextpdf.kernel.pdf.PdfDocument(reader);
                final int numbers = inputPdfDoc.getNumberOfPages();

                final String outDirPath = StoragePaths.getPdfRecordDir();
                File outDir = new File(outDirPath);
                if (!outDir.exists()) {
                    outDir.mkdirs();
                }

                // The output is the source's base name plus -split.pdf, resolved through
                // FileUtils.getUniqueFile.
                final String fileOutputName = FileUtils.getFileBaseName(pdfPath) + "-split.pdf";
                File fileOutput = FileUtils.getUniqueFile(outDirPath, fileOutputName);
                PdfWriter fileOutputObj = new PdfWriter(fileOutput);
                final com.itextpdf.kernel.pdf.PdfDocument outPdfDoc = new com.itextpdf.kernel.pdf.PdfDocument(fileOutputObj);

                List<Integer> newPageNums = new ArrayList<>();
                // iText numbers pages from 1 while selectedItems is indexed from 0, so item i-1
                // stands for page i, and the loop stops at whichever of the page count and the
                // list size is smaller. Example: 5 pages with items 0 and 2 checked give
                // newPageNums [1, 3].
                for (int i = 1; i <= numbers; i++) {
                    if (i - 1 >= selectedItems.size())
                        break;

                    PageItem pageItem = selectedItems.get(i - 1);
                    if (pageItem.checked) {
                        newPageNums.add(i);
                    }
                }

                // The checked pages are copied in ascending order; closing the output writes the
                // file, and only then is the source closed.
                inputPdfDoc.copyPagesTo(newPageNums, outPdfDoc);
                outPdfDoc.close();
                inputPdfDoc.close();

                final String outputPath = fileOutput.getAbsolutePath();
                // The absolute path of the new PDF is emitted once, and SplitPdfObserver wraps it
                // in a PdfItem.
                emitter.onNext(outputPath);
            }
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new SplitPdfObserver(this));
    }

    public void splitToImages(final String pdfPath, final String passwords, final List<PageItem> selectedItems) {
        // Same guard and code 0 start as the other jobs, on splitImagesData.
        if (isResultOk(splitImagesData)) return;
        splitImagesData.setValue(new JsonPayload(0));

        // Any exception thrown in this lambda is delivered to SplitImagesObserver.onError.
        Observable.create(emitter -> {
            final File input = new File(pdfPath);

            // page size follows the A4 width/height ratio (210 / 297)
            int width = DeviceUtils.getScreenWidth();
            // Same base frame as createLongImage: 1080 screen pixels give a 1080×1527 render.
            int height = (int) ((float) width / 0.7070707F);

            PdfiumCore pdfiumCore = new PdfiumCore(getApplication());
            PdfDocument pdfDocument = new FileSource(input).createDocument(getApplication(), pdfiumCore, passwords);
            try {

                PdfFile pdfFile = new PdfFile(
                        pdfiumCore, pdfDocument, FitPolicy.BOTH,
                        new Size(width, height),
                        null,
                        true, 0,
                        true, true
                );

                final String outDirPath = StoragePaths.getPdfRecordDir();
                File outDir = new File(outDirPath);
                if (!outDir.exists()) {
                    outDir.mkdirs();
                }

                // One result collects the output directory and every written path; it is emitted
                // once, after the last page.
                SplitImagesResult splitImagesResult = new SplitImagesResult();
                splitImagesResult.outputDir = outDirPath;

                // Every item in selectedItems is rendered, and its pageIndex is used as a 0-based
                // Pdfium index; the list order sets the order of imagePaths.
                for (PageItem item : selectedItems) {
                    int pageIndex = item.pageIndex;

                    pdfFile.openPage(pageIndex);

                    Size pageSize = pdfiumCore.getPageSize(pdfDocument, pageIndex);
                    float ratio = 1f * pageSize.getWidth() / pageSize.getHeight();

                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Rect bound = new Rect(0, 0, width, height);
                    pdfFile.renderPageBitmap(bitmap, pageIndex, bound, true);

                    float widthScale = 1f;
                    float heightScale = 1f;
                    // Same scaling as createLongImage keeps the page's width/height ratio inside
                    // the frame. Example: a tall page with ratio 0.5 at height 1527 gives
                    // realWidth = 763 and widthScale = 763 / 1080 ≈ 0.71.
                    if (ratio >= 0.7070707F) {
                        int realHeight = (int) ((float) width / ratio);

                        heightScale = ((float) realHeight) * 1f / height;
                    } else {
                        int realWidth = (int) ((float) height * ratio);

                        widthScale = ((float) realWidth) * 1f / width;
                    }

                    Matrix matrix = new Matrix();
                    matrix.postScale(widthScale, heightScale);

                    Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    bitmap.recycle();

                    // The file name uses the 1-based page number, so pageIndex 0 gives the base
                    // name plus -split_1.png.
                    final String fileOutputName = FileUtils.getFileBaseName(pdfPath) + "-split_" + (pageIndex + 1) + ".png";
                    File fileOutput = FileUtils.getUniqueFile(outDirPath, fileOutputName);
                    FileOutputStream fos = new FileOutputStream(fileOutput);

                    // The full render is already recycled and the scaled copy is recycled after
                    // writing, so at most two page bitmaps are held at any time.
                    newBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    newBitmap.recycle();

                    fos.flush();
                    fos.close();

                    final String outputPath = fileOutput.getAbsolutePath();
                    splitImagesResult.imagePaths.add(outputPath);
                }

                emitter.onNext(splitImagesResult);
            } finally {
                // Closing the Pdfium document runs on success and on failure alike.
                pdfiumCore.closeDocument(pdfDocument);
            }
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new SplitImagesObserver(this));
    }

}
