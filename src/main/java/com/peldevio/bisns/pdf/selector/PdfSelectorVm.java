package com.peldevio.bisns.pdf.selector;

import androidx.lifecycle.r_2;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import app.ui.JsonPayload;

import app.file.FileUtils;
import app.file.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.rxjava3.core.Observable;

import r4.b_2;
import r4.c1_2;
import r4.q0_2;
import r4.u_2;
import r4.v0_2;
import r4.x_2;

import scheduler.Schedulers;

/**
 * Holds compress and encrypt status as JsonPayload: 0 while running, 1 with the output path on
 * success, 2 on failure.
 */
public class PdfSelectorVm extends BaseAndroidViewModel {

    public final r_2<JsonPayload> encryptResult = new r_2<>();
    public final r_2<JsonPayload> compressResult = new r_2<>();

    public PdfSelectorVm() {
        super(AppContext.getApplication());
    }

    public r_2<JsonPayload> getEncryptResult() {
        return encryptResult;
    }

    public r_2<JsonPayload> getCompressResult() {
        return compressResult;
    }

    /**
     * 压缩
     * */
    public void compressPdf(String path) {
        // Returns early without starting a new run when isResultOk reports true for
        // compressResult.
        if (isResultOk(compressResult)) {
            return;
        }
        // Status 0 is published before the background work is subscribed, so observers see
        // "running" first.
        compressResult.l(new JsonPayload(0));
        Observable
                .<String>create(emitter -> {
                    File inFile = new File(path);

                    String recordDir = StoragePaths.getPdfRecordDir();

                    File dir = new File(recordDir);
                    // Creates the record directory when it is absent, so the output file can be
                    // placed there.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // For a base name "report", the requested name is "report_compress.pdf".
                    // getUniqueFile chooses the final file inside recordDir.
                    File outFile = FileUtils.getUniqueFile(recordDir, FileUtils.getFileBaseName(path) + "_compress.pdf");

                    q0_2 nio_1 = new q0_2(path);
                    u_2 doc_1 = new u_2(nio_1);

                    c1_2 options = new c1_2();
                    options.d(true);
                    options.c(9);
                    v0_2 nio_3 = new v0_2(outFile.getAbsolutePath(), options);
                    u_2 doc_2 = new u_2(nio_3);
                    doc_1.e0(1, doc_1.M0(), doc_2);
                    // The output document is closed before the source document.
                    doc_2.close();
                    doc_1.close();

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
        // Returns early without starting a new run when isResultOk reports true for encryptResult.
        if (isResultOk(encryptResult)) {
            return;
        }
        encryptResult.l(new JsonPayload(0));
        Observable
                .<String>create(emitter -> {
                    File inFile = new File(path);

                    String recordDir = StoragePaths.getPdfRecordDir();

                    File dir = new File(recordDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File outFile = FileUtils.getUniqueFile(recordDir, FileUtils.getFileBaseName(path) + "_encryption.pdf");

                    q0_2 nio_1 = new q0_2(path);
                    FileOutputStream nio_2 = new FileOutputStream(outFile);
                    b_2 encryptOptions = new b_2();
                    // getBytes uses the platform default charset to turn the password into bytes.
                    encryptOptions.e(password.getBytes(), null, 2068, 1);
                    // 加密
                    x_2.b(nio_1, nio_2, encryptOptions);
                    // The output stream is closed before the input.
                    nio_2.close();
                    nio_1.close();

                    emitter.onNext(outFile.getAbsolutePath());
                })
                .subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new EncryptObserver(this));

    }
}
