/*
 * Runs PDF compression and encryption off the main thread with iText and reports progress through
 * two LiveData fields. Each operation first sets its field to payload 0. It then writes a uniquely
 * named output file into the PDF record directory. The matching observer posts payload 1 with the
 * output path, or payload 2 if the work throws. A new run is skipped while isResultOk accepts the
 * field's current value.
 */
package com.peldevio.bisns.pdf.selector;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import app.ui.JsonPayload;

import app.file.FileUtils;
import app.file.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.rxjava3.core.Observable;

import com.itextpdf.kernel.pdf.EncryptionProperties;
import com.itextpdf.kernel.pdf.WriterProperties;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.PdfEncryptor;

import scheduler.Schedulers;

public class PdfSelectorVm extends BaseAndroidViewModel {

    /**
     * encryptResult is written by encryptPdf and EncryptObserver, and compressResult by
     * compressPdf and CompressObserver.
     */
    public final MutableLiveData<JsonPayload> encryptResult = new MutableLiveData<>();
    public final MutableLiveData<JsonPayload> compressResult = new MutableLiveData<>();

    public PdfSelectorVm() {
        super(AppContext.getApplication());
    }

    public MutableLiveData<JsonPayload> getEncryptResult() {
        return encryptResult;
    }

    public MutableLiveData<JsonPayload> getCompressResult() {
        return compressResult;
    }

    /**
     * 压缩
     * */
    public void compressPdf(String path) {
        if (isResultOk(compressResult)) {
            return;
        }
        // LiveData.setValue must run on the main thread, so compressPdf has to be called from
        // there; the observers use postValue instead.
        compressResult.setValue(new JsonPayload(0));
        // The work runs on the highPriority scheduler and results are observed on mainThread; an
        // exception thrown inside the lambda reaches CompressObserver.onError.
        Observable
                .<String>create(emitter -> {
                    File inFile = new File(path);

                    String recordDir = StoragePaths.getPdfRecordDir();

                    File dir = new File(recordDir);
                    if (!dir.exists()) {
                        // Creates the record directory and any missing parents before the output
                        // file is resolved inside it.
                        dir.mkdirs();
                    }
                    // For a base name of report, the requested name is report_compress.pdf, which
                    // getUniqueFile then resolves within recordDir.
                    File outFile = FileUtils.getUniqueFile(recordDir, FileUtils.getFileBaseName(path) + "_compress.pdf");

                    PdfReader nio_1 = new PdfReader(path);
                    PdfDocument doc_1 = new PdfDocument(nio_1);

                    WriterProperties options = new WriterProperties();
                    // Full compression mode is combined with deflate level 9, the highest level,
                    // for the rewritten streams.
                    options.setFullCompressionMode(true);
                    options.setCompressionLevel(9);
                    PdfWriter nio_3 = new PdfWriter(outFile.getAbsolutePath(), options);
                    PdfDocument doc_2 = new PdfDocument(nio_3);
                    // Copies pages 1 through the last page, inclusive, into the new document.
                    doc_1.copyPagesTo(1, doc_1.getNumberOfPages(), doc_2);
                    // The destination is closed first, so the output is written while the source
                    // document is still open.
                    doc_2.close();
                    doc_1.close();

                    // The absolute output path is delivered to CompressObserver.onNext on the main
                    // scheduler.
                    emitter.onNext(outFile.getAbsolutePath());
                })
                .subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new CompressObserver(this));

    }

    /**
     * 加密
     * */
    public void encryptPdf(String path, String password) {
        if (isResultOk(encryptResult)) {
            return;
        }
        // Like compressPdf, this must be called on the main thread because of setValue.
        encryptResult.setValue(new JsonPayload(0));
        Observable
                .<String>create(emitter -> {
                    File inFile = new File(path);

                    String recordDir = StoragePaths.getPdfRecordDir();

                    File dir = new File(recordDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // For a base name of report, the requested name is report_encryption.pdf,
                    // resolved uniquely within recordDir.
                    File outFile = FileUtils.getUniqueFile(recordDir, FileUtils.getFileBaseName(path) + "_encryption.pdf");

                    PdfReader nio_1 = new PdfReader(path);
                    FileOutputStream nio_2 = new FileOutputStream(outFile);
                    EncryptionProperties encryptOptions = new EncryptionProperties();
                    // The user password bytes come from the platform default charset and the owner
                    // password is null; the numeric permission and algorithm arguments are passed
                    // as given.
                    encryptOptions.setStandardEncryption(password.getBytes(), null, 2068, 1);
                    // 加密
                    PdfEncryptor.encrypt(nio_1, nio_2, encryptOptions);
                    // The output stream is closed before the reader, after the encryptor has
                    // written the file.
                    nio_2.close();
                    nio_1.close();

                    emitter.onNext(outFile.getAbsolutePath());
                })
                .subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new EncryptObserver(this));

    }
}
