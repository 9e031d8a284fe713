package listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that lets a click through only when the previous one on the same listener
 * was at least {@link #MIN_INTERVAL_MS} ago, so a quick double tap does not run an action twice.
 */
public abstract class ClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL_MS = 500;

    private long lastClickTime = Long.MIN_VALUE / 2;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    /** Called for a click that passed the interval check. */
    public abstract void onViewClick(View v);
}
