/*
 * Small RxJava helpers: one disposes a subscription only while it is live, and one builds a
 * millisecond timer on the io scheduler that emits 1 on error.
 */
package app.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import scheduler.Schedulers;

public abstract class RxUtil {

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * onErrorReturn turns a failure into a single emitted 1 followed by completion, so subscribers
     * never get an error.
     */
    public static Observable timer(long ms) {
        return Observable.timer(ms, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> 1L);
    }

}
