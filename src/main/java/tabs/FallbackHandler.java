package tabs;

import android.app.Activity;
import android.net.Uri;

/** Without a browser that offers custom tabs, the page is opened the way a failed launch opens it. */
public class FallbackHandler {
    public static void handle(CustomTabHelper.Callback callback, Activity activity, Uri uri) {
        callback.onLaunchFailed(activity, uri);
    }
}
