package app.util;

import java.util.concurrent.TimeUnit;

import ld.l_2;
import od.b_2;

public abstract class RxUtil {

    /**
     * Null or already disposed handles are skipped, so repeated calls do nothing.
     */
    public static void dispose(b_2 disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static l_2 timer(long ms) {
        return l_2.timer(ms, TimeUnit.MILLISECONDS)
                .subscribeOn(da.a_2.b())
                .onErrorReturn(throwable -> 1L);
    }

}
