package com.peldevio.bisns.reader.rtf;

import a2.e_2;
import a2.i_2;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DeviceUtils;

import java.io.File;

import r5.Resource;

import sa.j_2;
import sa.k_2;
import sa.l_2;
import sa.n_2;

import va.c_2;

/**
 * Converts the file off the main thread and posts Resource values: 0 while loading, 1 with the
 * content, 2 on error.
 */
public class RtfReaderViewModel extends BaseAndroidViewModel {

    public final MutableLiveData<Resource<String>> resultLiveData = new MutableLiveData<>();

    public RtfReaderViewModel() {
        super(AppContext.getApplication());
    }

    public MutableLiveData<Resource<String>> getResultLiveData() {
        return resultLiveData;
    }

    public void loadContent(String path) {
        // Returns early while isLoading reports true, so repeated refreshes do not start parallel
        // parses.
        if (isLoading(resultLiveData)) return;
        // setValue is synchronous and must be called on the main thread. It marks loading before
        // the work is scheduled.
        resultLiveData.setValue(new Resource<>(0));

        j_2.c(new l_2<String>() {
            @Override
            public void subscribe(k_2<String> emitter) throws z1.a_2 {
                File file = new File(path);
                i_2 parser = new i_2();
                // When isSupported() is false the file is never read, and conversion runs on the
                // parser's initial state.
                if (DeviceUtils.isSupported()) {
                    parser.e(file);
                }
                e_2 converter = new e_2();
                String content = converter.g(parser.f, true);
                // Never emits null. The activity reports "" as a failed open.
                if(content == null){
                    content = "";
                }
                // Only onNext is called here; onComplete is never triggered from this subscribe.
                emitter.onNext(content);
            }
        }).u(e8.a_2.b())
                .o(e8.a_2.a())
                .a(new n_2<String>() {
                    @Override
                    public void onNext(String content) {
                        // postValue works from any thread.
                        resultLiveData.postValue(new Resource<>(1, content));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors carry no data, only status 2.
                        resultLiveData.postValue(new Resource<String>(2));
                    }

                    @Override
                    public void onSubscribe(c_2 d) {

                    }
                });

    }
}
