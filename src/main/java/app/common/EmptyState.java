/*
 * Placeholder ad slot with one lazily created shared instance. Its ad key is read from a string
 * resource, reset does nothing, and it counts as expired whenever no ad object is set.
 */
package app.common;

import app.ads2.BaseAd;

import com.peldevio.bisns.R;
import com.peldevio.common.utils.AppContext;

/**
 * 空白广告位
 */
public class EmptyState extends BaseAd {

    public static volatile EmptyState instance;

    public static EmptyState getInstance() {
        if (instance == null) {
            synchronized (EmptyState.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new EmptyState();
                }
            }
        }
        return instance;
    }

    public EmptyState() {
        adKey = AppContext.getContext().getString(R.string.empty_state);
    }

    public void reset() {
        // do nothing
    }

    @Override
    public boolean isExpired() {
        return adObject == null;
    }
}
