/*
 * Runs archive extraction off the main thread and publishes its progress and outcome through one
 * LiveData of JsonPayload. Each of the four extract methods follows the same steps. It skips the
 * work when isResultOk accepts the current state, and otherwise posts type 0. It then builds an
 * Observable that creates a folder under the unzip record directory, extracts into it and emits
 * the folder's path. That Observable is zipped with a timer and delivered on the main thread to
 * the matching observer, which posts type 1, 2 or 4. An exception thrown during extraction reaches
 * that observer's onError.
 */
package com.peldevio.bisns.reader.unzip;

import androidx.lifecycle.MutableLiveData;

import app.file.FileUtils;
import app.file.StoragePaths;
import rar.RarExtractor;
import app.util.RxUtil;
import scheduler.Schedulers;
import app.ui.JsonPayload;
import app.zip.ZipExtractor;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

public class UnzipVM extends BaseAndroidViewModel {
    /**
     * One state shared by all extractions and observed by UnzipActivity; the observers write it
     * with postValue and the extract methods write it with setValue.
     */
    private final MutableLiveData<JsonPayload> state = new MutableLiveData();

    public UnzipVM() {
        super(AppContext.getApplication());
    }

    /**
     * Returned as a raw type, so callers cast each value to JsonPayload.
     */
    public MutableLiveData getState() {
        return state;
    }

    public void extractSevenZip(final String path) {
        // Does not start again once the inherited isResultOk check passes for state.
        if (isResultOk(state)) return;
        // LiveData.setValue must run on the main thread, so these methods must be called from it,
        // as UnzipActivity does.
        state.setValue(new JsonPayload(0));
        Observable source = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws IOException {
                File archiveFile = new File(path);
                File baseDir = StoragePaths.getUnzipRecordDir();
                String baseName = FileUtils.getFileBaseName(path);
                // The folder comes from FileUtils.getUniqueFile, given the record directory and
                // the archive's base name; its path is what the observer later publishes.
                File targetDir = FileUtils.getUniqueFile(baseDir, baseName);
                if (!targetDir.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    targetDir.mkdirs();
                }
                String newPath = targetDir.getAbsolutePath();

                try (SevenZFile sevenZFile = new SevenZFile(archiveFile)) {
                    SevenZArchiveEntry entry;
                    while ((entry = sevenZFile.getNextEntry()) != null) {
                        // Entry names are resolved under targetDir, and the canonical paths below
                        // resolve any .. segments before the prefix check.
                        File newFile = new File(targetDir, entry.getName());
                        // 防止路径穿越攻击
                        if (!newFile.getCanonicalPath().startsWith(targetDir.getCanonicalPath())) {
                            // The thrown IOException ends the stream with an error, which
                            // SevenZObserver turns into type 2; files written before it stay on
                            // disk.
                            throw new IOException("恶意条目路径: " + entry.getName());
                        }
                        if (entry.isDirectory()) {
                            //noinspection ResultOfMethodCallIgnored
                            newFile.mkdirs();
                        } else {
                            File parent = newFile.getParentFile();
                            if (parent != null && !parent.exists()) {
                                //noinspection ResultOfMethodCallIgnored
                                parent.mkdirs();
                            }
                            try (FileOutputStream fos = new FileOutputStream(newFile)) {
                                byte[] buffer = new byte[4096];
                                int len;
                                // SevenZFile.read returns only the current entry's data and gives
                                // -1 at its end, so each file receives only its own bytes.
                                while ((len = sevenZFile.read(buffer)) != -1) {
                                    fos.write(buffer, 0, len);
                                }
                                fos.flush();
                            }
                        }
                    }
                }
                // Emitted only after every entry is written; the value is the folder, not a file.
                emitter.onNext(newPath);
            }
        })
                .subscribeOn(Schedulers.highPriority());
        // zip waits for both the timer and the extraction and keeps only the path, so the progress
        // state lasts at least until the timer fires, even for tiny archives; an extraction error
        // ends the zip at once.
        Observable.zip(RxUtil.timer(1600L), source,
                        (t1, t2) -> t2)
                .observeOn(Schedulers.mainThread())
                .subscribe(new SevenZObserver(this));
    }

    public void extractRar(final String path) {
        if (isResultOk(state)) return;
        state.setValue(new JsonPayload(0));
        Observable source = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> subscriber) {
                File baseDir = StoragePaths.getUnzipRecordDir();
                String baseName = FileUtils.getFileBaseName(path);
                File targetDir = FileUtils.getUniqueFile(baseDir, baseName);
                if (!targetDir.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    targetDir.mkdirs();
                }
                String newPath = targetDir.getAbsolutePath();
                // RarExtractor does all the work, and anything it throws becomes type 2 in
                // RarObserver.
                RarExtractor.extract(path, targetDir.getAbsolutePath());
                subscriber.onNext(newPath);
            }
        })
                .subscribeOn(Schedulers.highPriority());
        Observable.zip(RxUtil.timer(1600L), source,
                        (t1, t2) -> t2)
                .observeOn(Schedulers.mainThread())
                .subscribe(new RarObserver(this));
    }

    public void extractTar(final String path) {
        if (isResultOk(state)) return;
        state.setValue(new JsonPayload(0));
        Observable source = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> subscriber) throws IOException {
                File baseDir = StoragePaths.getUnzipRecordDir();
                String baseName = FileUtils.getFileBaseName(path);
                File targetDir = FileUtils.getUniqueFile(baseDir, baseName);
                if (!targetDir.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    targetDir.mkdirs();
                }
                String newPath = targetDir.getAbsolutePath();
                try (TarArchiveInputStream archiveInputStream = new TarArchiveInputStream(new FileInputStream(path))) {
                    int len;
                    byte[] buffer = new byte[4096];
                    TarArchiveEntry entry;
                    while ((entry = (TarArchiveEntry) archiveInputStream.getNextEntry()) != null) {
                        final String fileName = entry.getName();
                        // Built from newPath, the same folder as targetDir, so the check below
                        // compares paths under the same root.
                        final File newFile = new File(newPath, fileName);
                        // 防止路径穿越攻击
                        if (!newFile.getCanonicalPath().startsWith(targetDir.getCanonicalPath())) {
                            throw new IOException("恶意条目路径: " + fileName);
                        }
                        if (entry.isDirectory()) {
                            newFile.mkdirs();
                        } else {
                            // A tar can list a file without an entry for its folder, so the parent
                            // folders are created first.
                            newFile.getParentFile().mkdirs();
                            try (FileOutputStream outputStream = new FileOutputStream(newFile)) {
                                // read returns only the current entry's bytes, and the loop stops
                                // at 0 or -1.
                                while ((len = archiveInputStream.read(buffer)) > 0) {
                                    outputStream.write(buffer, 0, len);
                                }
                                outputStream.flush();
                            }
                        }
                    }
                }
                subscriber.onNext(newPath);
            }
        })
                .subscribeOn(Schedulers.highPriority());
        Observable.zip(RxUtil.timer(1600L), source,
                        (t1, t2) -> t2)
                .observeOn(Schedulers.mainThread())
                .subscribe(new TarObserver(this));
    }

    public void extractWithPassword(final String path, final String password) {
        if (isResultOk(state)) return;
        state.setValue(new JsonPayload(0));
        Observable source = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> subscriber) throws ZipException {
                File baseDir = StoragePaths.getUnzipRecordDir();
                String baseName = FileUtils.getFileBaseName(path);
                File targetDir = FileUtils.getUniqueFile(baseDir, baseName);
                if (!targetDir.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    targetDir.mkdirs();
                }
                String newPath = targetDir.getAbsolutePath();
                // UnzipActivity passes an empty password for archives it found unencrypted, or
                // when the encryption check threw.
                ZipExtractor.extract(path, targetDir.getAbsolutePath(), password);
                subscriber.onNext(newPath);
            }
        })
                .subscribeOn(Schedulers.highPriority());
        Observable.zip(RxUtil.timer(1600L), source,
                        (t1, t2) -> t2)
                .observeOn(Schedulers.mainThread())
                .subscribe(new PasswordAwareObserver(this));
    }
}
