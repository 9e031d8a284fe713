/*
 * Logs notification click, exposure and shown events through Analytics. Each event carries a
 * params map built from the notification type and an optional track object. Clicks with and
 * without track data share the event name "notification_click".
 */
package report;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.analytics.Analytics;

/**
 * Analytics events of the pop-up notification screens, tagged with the notification type and,
 * where the notification carries one, its track data.
 */
public class NotificationReporter {

    public static void reportClick(int type) {
        Analytics.logEventWithParams("notification_click", params(type, null));
    }

    public static void reportClickWithTrack(int type, JSONObject track) {
        Analytics.logEventWithParams("notification_click", params(type, track));
    }

    public static void reportExposure(int type) {
        Analytics.logEventWithParams("notification_exposure", params(type, null));
    }

    public static void reportShown(int type, JSONObject track) {
        Analytics.logEventWithParams("notification_shown", params(type, track));
    }

    /**
     * The track object is sent as a JSON string under "track" and left out when null, so
     * reportClick and reportExposure send only "type".
     */
    private static Map<String, Object> params(int type, JSONObject track) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        if (track != null) {
            params.put("track", track.toJSONString());
        }
        return params;
    }
}
