package app.analytics;

import com.peldevio.common.utils.AppContext;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Sends analytics events through MobclickAgent.
 */
public abstract class Analytics {

    public static void logEvent(String event) {
        var context = AppContext.getContext();
        MobclickAgent.onEvent(context, event);
    }

    /**
     * params is a raw Map and is handed to MobclickAgent unchanged.
     */
    public static void logEventWithParams(String event, Map params) {
        var context = AppContext.getContext();
        MobclickAgent.onEvent(context, event, params);
    }

    /**
     * Same call as logEvent: the event is sent with no parameters.
     */
    public static void logEventSimple(String event) {
        var context = AppContext.getContext();
        MobclickAgent.onEvent(context, event);
    }

    /**
     * A page became visible. MobclickAgent's page calls take the page name only, so params are
     * not sent.
     */
    public static void onPageStart(String page, Map params) {
        MobclickAgent.onPageStart(page);
    }

    /**
     * The page went away after durationMs of being shown; MobclickAgent times the page itself
     * from onPageStart.
     */
    public static void onPageEnd(String page, long durationMs, Map params) {
        MobclickAgent.onPageEnd(page);
    }

    public static void logStorageDenied() {
        logEvent("pmn_storage_denied");
    }

    public static void logStorageGranted() {
        logEvent("pmn_storage_granted");
    }

    public static void logNetGuideShow() {
        logEvent("net_guide_show");
    }

    public static void logUpgradeShow() {
        logEvent("upgrade_show");
    }

    public static void logUpgradeClick() {
        logEvent("upgrade_click");
    }

}
