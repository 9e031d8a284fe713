/*
 * Produces the contact QR image in two forms on a background scheduler. prepareImage decodes it
 * and hands the bitmap to FileUtils for the gallery, and saveImage writes it as a JPEG into the
 * app cache directory. Each method records progress in its own LiveData as a JsonPayload type: 0
 * when started, 1 on success and 2 on error. Results arrive on the main thread. Each method starts
 * with an isResultOk check on its own state and returns early when that check passes. Only
 * saveState is exposed, so prepareImage tells the user about success only through a toast.
 */
package com.peldevio.bisns.main.setting.follow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.MutableLiveData;

import app.file.FileUtils;
import scheduler.Schedulers;
import app.ui.JsonPayload;

import com.peldevio.MainApp;
import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.ToastUtils;
import com.qq.e.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public class ContactUsVm extends BaseAndroidViewModel {

    private final MutableLiveData<JsonPayload> saveState = new MutableLiveData<>();
    /**
     * Private with no getter; the only reader is the isResultOk guard in prepareImage.
     */
    private final MutableLiveData<JsonPayload> prepareState = new MutableLiveData<>();

    public ContactUsVm() {
        super(MainApp.getInstance());
    }

    public MutableLiveData<JsonPayload> getSaveState(){
        return saveState;
    }

    public void prepareImage() {
        if (isResultOk(prepareState)) {
            return;
        }
        // Set synchronously before the background work starts, so the state already reads 0 while
        // the save is running.
        prepareState.setValue(new JsonPayload(0));

        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                FileUtils.saveBitmapToGallery(BitmapFactory.decodeResource(MainApp.getInstance().getResources(), R.raw.contact_us_qr));
                // Emits only after saveBitmapToGallery returns; anything thrown there reaches
                // onError through Observable.create instead.
                emitter.onNext(Boolean.TRUE);
            }
        }).subscribeOn(Schedulers.highPriority()).observeOn(Schedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean b) {
                prepareState.setValue(new JsonPayload(1));
                ToastUtils.showShortResource(R.string.save_success);
            }

            @Override
            public void onError(Throwable e) {
                prepareState.setValue(new JsonPayload(2));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void saveImage() {
        if (isResultOk(saveState)) {
            return;
        }
        saveState.setValue(new JsonPayload(0));

        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws IOException {
                File cacheDir = MainApp.getInstance().getCacheDir();
                if (!cacheDir.exists()) {
                    cacheDir.mkdir();
                }

                // The name is the app_name string plus .jpg. If app_name resolves to Demo, the
                // file is cacheDir/Demo.jpg. Every call reuses that name, and FileOutputStream
                // truncates any earlier copy.
                String str_folderName = MainApp.getInstance().getString(R.string.app_name) + ".jpg";
                File file = new File(cacheDir, str_folderName);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                Bitmap bitmap = BitmapFactory.decodeResource(MainApp.getInstance().getResources(), R.raw.contact_us_qr);

                // 压缩bitmap到输出流中
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                // An IOException from opening or writing the stream escapes subscribe.
                // Observable.create routes it to onError, which posts type 2.
                emitter.onNext(file);
            }
        }).subscribeOn(Schedulers.highPriority()).observeOn(Schedulers.mainThread()).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(File file) {
                // postValue queues the payload for the main thread, where the activity's observer
                // opens the file.
                saveState.postValue(new JsonPayload(1, file));
            }

            @Override
            public void onError(Throwable e) {
                saveState.postValue(new JsonPayload(2));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
