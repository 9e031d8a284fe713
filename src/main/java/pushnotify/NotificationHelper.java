package pushnotify;

import android.app.NotificationManager;
import android.content.Context;

import com.peldevio.common.utils.AppContext;

import java.util.HashMap;
import java.util.Map;

import app.analytics.Analytics;

/**
 * The system notifications behind the pop-up notification screens, by id.
 */
public class NotificationHelper {

    /** Removes the notification with this id from the status bar. */
    public static void cancel(int id) {
        NotificationManager manager = (NotificationManager) AppContext.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    /** The notification with this id was acted on. */
    public static void recordClick(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        Analytics.logEventWithParams("notification_click", params);
    }
}
