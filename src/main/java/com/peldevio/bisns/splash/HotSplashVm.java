/*
 * Copies a content URI into a new temporary file in the app directory so that it can be opened as
 * a File. copyToTempFile publishes a loading payload. On an IO thread it resolves an extension,
 * creates the file, streams the URI's bytes into it and emits the file. TempFileObserver then
 * posts the file, or an error, into the result LiveData.
 */
package com.peldevio.bisns.splash;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.MutableLiveData;

import app.file.StoragePaths;

import app.ui.JsonPayload;
import app.util.DateFormats;
import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class HotSplashVm extends BaseAndroidViewModel {

    public final MutableLiveData resultLiveData = new MutableLiveData();

    public HotSplashVm() {
        super(AppContext.getApplication());
    }

    /**
     * Takes the extension from the provider's display name, lowercased after the last dot:
     * "Report.PDF" gives "pdf", while "notes" or "file." give null. It falls back to the MIME type
     * only when no display name is found.
     */
    public final String resolveExtension(Context context, Uri uri) {
        String result = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            return getMimeExtension(context, uri);
        }
        int index = result.lastIndexOf('.');
        if (index == -1 || index == result.length() - 1) {
            return null;
        }
        return result.substring(index + 1).toLowerCase();
    }

    /**
     * Maps the provider's MIME type to an extension with MimeTypeMap, for example image/png to
     * png; a missing or unknown type yields null.
     */
    public final String getMimeExtension(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String type = resolver.getType(uri);
        if (type == null) {
            return null;
        }
        MimeTypeMap map = MimeTypeMap.getSingleton();
        return map.getExtensionFromMimeType(type);
    }

    public void copyToTempFile(Activity activity, Uri uri) {
        if (isResultOk(resultLiveData)) {
            return;
        }
        resultLiveData.setValue(new JsonPayload(0));
        Observable.create(emitter -> {
            String extension = resolveExtension(activity, uri);
            String path = StoragePaths.getAppDir();
            // The temp file name starts with temp_ and ends with an underscore, a timestamp from
            // DateFormats and the resolved extension; createTempFile adds a generated part between
            // them.
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            //创建一个临时文件
            File tempFile = File.createTempFile("temp_",
                    "_" + DateFormats.formatFileStampDash(System.currentTimeMillis()) + "." + extension,
                    dir);
            LogUtils.logVerbose("HotSplashVm", "tempFile: " + tempFile.getAbsolutePath());
            ContentResolver resolver = activity.getContentResolver();
            // Both streams close when the block ends, on error too; any exception thrown here
            // reaches TempFileObserver.onError, which posts type 2.
            try (InputStream inputStream = resolver.openInputStream(uri);
                 OutputStream outputStream = new FileOutputStream(tempFile)) {
                if (inputStream == null) {
                    throw new FileNotFoundException("Uri 无法打开输入流: " + uri);
                }
                byte[] buffer = new byte[2048];
                int length;
                // read returns -1 at the end of the stream; each pass writes only the bytes just
                // read into the 2048-byte buffer.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
            }
            emitter.onNext(tempFile);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TempFileObserver(this));
    }

    public MutableLiveData getResult() {
        return resultLiveData;
    }
}
