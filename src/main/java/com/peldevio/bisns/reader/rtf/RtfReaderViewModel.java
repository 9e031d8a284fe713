/*
 * Runs the RTF-to-HTML conversion on an RxJava IO thread and publishes progress through
 * resultLiveData, which RtfReaderActivity observes. loadContent first sets the loading state
 * synchronously, then posts the converted HTML or the error as a new payload.
 */
package com.peldevio.bisns.reader.rtf;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DeviceUtils;

import java.io.File;

import app.ui.JsonPayload;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.rtf.RtfHtml;
import org.rtf.RtfParseException;
import org.rtf.RtfReader;

import scheduler.Schedulers;

/**
 * Converts the file off the main thread and posts JsonPayload values: 0 while loading, 1 with the
 * content, 2 on error.
 */
public class RtfReaderViewModel extends BaseAndroidViewModel {

    public final MutableLiveData<JsonPayload> resultLiveData = new MutableLiveData<>();

    public RtfReaderViewModel() {
        super(AppContext.getApplication());
    }

    public MutableLiveData<JsonPayload> getResultLiveData() {
        return resultLiveData;
    }

    public void loadContent(String path) {
        // Returns early while isResultOk reports true, so repeated refreshes do not start parallel
        // parses.
        if (isResultOk(resultLiveData)) return;
        // setValue rather than postValue delivers the loading state at once, which requires this
        // call to come from the main thread.
        resultLiveData.setValue(new JsonPayload(0));

        // Observable.create routes any exception thrown in subscribe, including RtfParseException,
        // to onError below.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws RtfParseException {
                File file = new File(path);
                RtfReader parser = new RtfReader();
                // When DeviceUtils.isSupported is false the file is never read, yet format is
                // still called on the root of the unparsed reader.
                if (DeviceUtils.isSupported()) {
                    parser.parse(file);
                }
                RtfHtml converter = new RtfHtml();
                String content = converter.format(parser.root, true);
                // A null result becomes an empty string so the payload data is never null, and the
                // activity then reports the open as failed.
                if(content == null){
                    content = "";
                }
                emitter.onNext(content);
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String content) {
                        resultLiveData.postValue(new JsonPayload(1, content));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure payload carries only the type code and no data.
                        resultLiveData.postValue(new JsonPayload(2));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }
}
