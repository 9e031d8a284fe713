/*
 * Launches the app the way the system does and prints the visible text on screen. start asks the
 * package manager for the launch intent, loads the named class as an Activity and builds it
 * through its whole lifecycle. It then drains the main looper so work posted during startup runs.
 * Finally it passes the window's root view, and that of the latest dialog if it is still showing,
 * to print, which walks each view tree depth first.
 */
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does: the launcher activity named in the manifest, then prints the text
 * the screen shows (the activity's window, then a dialog shown over it).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and the first layout. Passing the launch intent gives
        // the activity the same action and component the launcher would.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs anything posted to the main looper during startup, such as a dialog shown
        // from a Handler, before the screen is read.
        ShadowLooper.idleMainLooper();

        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        // getLatestDialog returns null when no dialog was shown and still returns a dismissed one,
        // hence both checks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // Returning on a non-visible view skips its whole subtree, so text inside hidden
        // containers is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        // Children are visited in index order, so text prints in the order the views were added.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
