package tabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import java.util.List;

/** Opens a page in a custom tab of a browser that offers them; the callback hears when there is none or it fails. */
public class CustomTabHelper {
    /** The action of the service a browser offers custom tabs with. */
    public static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    public interface Callback {
        void onLaunchFailed(Activity activity, Uri uri);

        void onLaunchFallback(Activity activity, Uri uri);
    }

    public static void launch(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, Callback callback) {
        List<ResolveInfo> services = activity.getPackageManager()
                .queryIntentServices(new Intent(ACTION_CUSTOM_TABS_CONNECTION), 0);
        if (services.isEmpty()) {
            callback.onLaunchFallback(activity, uri);
            return;
        }
        customTabsIntent.intent.setPackage(services.get(0).serviceInfo.packageName);
        try {
            customTabsIntent.launchUrl(activity, uri);
        } catch (ActivityNotFoundException e) {
            callback.onLaunchFailed(activity, uri);
        }
    }
}
