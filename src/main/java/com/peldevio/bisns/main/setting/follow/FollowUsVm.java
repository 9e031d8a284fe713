/*
 * Backs FollowUsActivity with two jobs, each of which decodes the contact_us_qr raw resource into
 * a bitmap. One saves the bitmap to the photo album; the other writes it as a JPEG into the cache
 * directory for sharing. Each job has its own LiveData of Resource, set to status 0 on start, 1 on
 * success and 2 on error. Each job returns early while isLoading reports its state, so a second
 * tap during a job starts nothing. The work runs inside subscribe callbacks chained with
 * RxSchedulers.io() and RxSchedulers.main(), and the observer's onNext or onError writes the final
 * status.
 */
package com.peldevio.bisns.main.setting.follow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.MainApp;
import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.file.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import fileutil.FileOperations;

import resource.Resource;

import sa.j_2;
import sa.k_2;
import sa.l_2;
import sa.n_2;

import va.c_2;

import rxutil.RxSchedulers;

import com.peldevio.common.utils.ToastUtils;

public class FollowUsVm extends BaseAndroidViewModel {
    /**
     * Album save status; it also serves as the guard that blocks a second save while one is
     * pending.
     */
    public final MutableLiveData<Resource<Boolean>> saveState = new MutableLiveData<>();
    /**
     * Share-file status, carrying the written File as data on success; FollowUsActivity observes
     * it through getFileResult.
     */
    public final MutableLiveData<Resource<File>> fileResult = new MutableLiveData<>();

    public FollowUsVm() {
        // The application comes from MainApp.getInstance() because the factory in FollowUsActivity
        // creates this view model with no arguments.
        super(MainApp.getInstance());
    }

    /**
     * 将显示在页面上的图片保存到相册
     */
    public void saveImageToAlbum() {
        if (isLoading(saveState)) {
            return;
        }

        // Status 0 is set before the work starts, so a repeated click is rejected by the check
        // above.
        saveState.setValue(new Resource<>(0));

        j_2.c(new l_2<Boolean>() {
            @Override
            public void subscribe(k_2<Boolean> emitter) {
                // The raw QR resource is decoded again on each save and passed to FileOperations.
                FileOperations.saveBitmapToAlbum(BitmapFactory.decodeResource(MainApp.getInstance().getResources(), R.raw.contact_us_qr));
                emitter.onNext(Boolean.TRUE);
            }
        }).u(RxSchedulers.io())
                .o(RxSchedulers.main())
                .a(new n_2<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Success sets status 1 and confirms with a saved_to_album toast; failure
                        // only sets status 2.
                        saveState.setValue(new Resource<>(1));
                        ToastUtils.show(R.string.saved_to_album);
                    }

                    @Override
                    public void onError(Throwable e) {
                        saveState.setValue(new Resource<>(2));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(c_2 d) {

                    }
                });
    }

    public MutableLiveData<Resource<File>> getFileResult() {
        return fileResult;
    }

    /**
     * 将图片保存到缓存目录，用于分享
     */
    public void saveImageForShare() {
        if (isLoading(fileResult)) {
            return;
        }

        fileResult.setValue(new Resource<>(0));
        j_2.c(new l_2<File>() {
            @Override
            public void subscribe(k_2<File> emitter) throws IOException {
                File dir = MainApp.getInstance().getCacheDir();
                if (!dir.exists()) {
                    dir.mkdir();
                }

                // The name is the app_name string plus .jpg, so every share writes to the same
                // path and replaces the previous file.
                String filename = MainApp.getInstance().getString(com.qq.e.R.string.app_name) + ".jpg";
                File file = new File(dir, filename);
                FileOutputStream outputStream = new FileOutputStream(file);
                Bitmap bitmap = BitmapFactory.decodeResource(MainApp.getInstance().getResources(), R.raw.contact_us_qr);
                // JPEG at quality 100, the top of the 0 to 100 range. The stream is flushed and
                // closed before the file is emitted, so the share target reads complete data.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                emitter.onNext(file);
            }
        }).u(RxSchedulers.io())
                .o(RxSchedulers.main())
                .a(new n_2<File>() {
                    @Override
                    public void onSubscribe(c_2 d) {

                    }

                    @Override
                    public void onNext(File file) {
                        // postValue rather than setValue, so delivery lands on the main thread
                        // whichever thread calls it; the File travels with status 1.
                        fileResult.postValue(new Resource<>(1, file));
                    }

                    @Override
                    public void onError(Throwable e) {
                        fileResult.postValue(new Resource<>(2));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
