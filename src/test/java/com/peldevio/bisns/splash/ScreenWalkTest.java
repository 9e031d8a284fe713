/*
 * Robolectric walk of the app on a 360 by 740 dp screen with native graphics, so views are
 * measured and placed as on a device. After the privacy dialog, it selects each of the four tabs
 * and taps each clickable control on the current tab. After every tap it checks any dialog, pop-up
 * or newly started screen that appeared. check() walks a view tree and adds each problem as a line
 * of text to faults instead of failing at once, so one run reports every problem through the
 * single assertion at the end. hit() follows touch dispatch to find which view a tap at a
 * control's middle would reach.
 */
package com.peldevio.bisns.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldevio.R;
import com.peldevio.bisns.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app on a phone of 360 by 740 dp, followed by touch from the start: the privacy dialog, the four
 * main tabs, and each screen, dialog and pop-up that a tile or row of a tab opens. On each of them
 * every control (a clickable view, or a text that shows) has a size, lies on the screen, and a touch
 * at its middle reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * Fault messages, one per bad control; JUnit makes a new instance per test, so the list starts
     * empty.
     */
    private final List<String> faults = new ArrayList<>();

    @Before
    public void installed() {
        Context app = RuntimeEnvironment.getApplication();
        // Maps the app's uid to its package and sets the all-files-access app op to allowed for
        // it, so a storage access check made through app ops passes.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.addExternalDir("emulated/0");
    }

    /**
     * The screens the walk opens start scans whose results their scanners keep; later tests in this
     * sandbox scan their own storage.
     */
    @After
    public void forgetScans() {
        filescan.FileScanner.instance = null;
        app.scanner.FileScanner.instance = null;
        scan.FileScanner.instance = null;
        scan2.FileScanner.instance = null;
        app.video.scan.VideoFileScanner.instance = null;
    }

    private static String name(View view) {
        // Labels a view by its resource entry name, or by its class name when it has no id,
        // followed by its text in quotes if it is a TextView.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view.getId() == View.NO_ID) return view.getClass().getSimpleName() + text;
        return view.getResources().getResourceEntryName(view.getId()) + text;
    }

    /**
     * Views that scroll their content; a child inside one may lie off the screen without that
     * being a fault.
     */
    private static boolean scrolls(View view) {
        return view instanceof RecyclerView || view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof HorizontalScrollView || view instanceof AbsListView;
    }

    /** The clickable view a finger at (x, y) of the window lands on: the last drawn, deepest one. */
    private static View hit(View view, int x, int y) {
        // A view that is not visible, and so all of its children, catches no touch.
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The point is tested against the view's rectangle in the window, with the right and
        // bottom edges excluded.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, since later children are drawn on top and get
            // the touch first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        // A view that is not clickable returns null, so the search goes on with earlier siblings
        // and then with the parent itself.
        return view.isClickable() ? view : null;
    }

    private static Rect inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Whether a later child is an opaque page over all of the group (a fragment pushed on a back stack). */
    private static boolean coveredByLaterPage(ViewGroup group, int index) {
        for (int i = index + 1; i < group.getChildCount(); i++) {
            View page = group.getChildAt(i);
            // A later child counts as a covering page only if it is visible, has a fully opaque
            // background and is exactly the group's size.
            if (page.getVisibility() == View.VISIBLE && page.getBackground() != null
                    && page.getBackground().getOpacity() == PixelFormat.OPAQUE
                    && page.getWidth() == group.getWidth() && page.getHeight() == group.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /** Checks the view and its children; shown is the part of the window a scrolling parent shows. */
    private void check(String screen, View root, View view, Rect shown, boolean scrolled) {
        // Hidden views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // A TextView counts as a control only when its text is not empty.
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        Rect rect = inWindow(view);
        if (view.isClickable() || text) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(screen + ": " + name(view) + " is 0 px");
            } else if (!scrolled && (rect.left < 0 || rect.top < 0 || rect.right > root.getWidth() + 1
                    || rect.bottom > root.getHeight() + 1)) {
                faults.add(screen + ": " + name(view) + " is off the screen");
            } else if (view.isClickable() && shown.contains(rect.centerX(), rect.centerY())) {
                View top = hit(root, rect.centerX(), rect.centerY());
                View up = top;
                while (up != null && up != view) up = up.getParent() instanceof View ? (View) up.getParent() : null;
                if (up == null) faults.add(screen + ": " + name(view) + " is under " + (top == null ? "nothing" : name(top)));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            Rect inside = new Rect(shown);
            // intersect cuts the shown area down to the scrolling view's rectangle; if they do not
            // overlap, nothing inside counts as shown.
            if (scrolls(view) && !inside.intersect(rect)) inside.setEmpty();
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A pager shows only its current page.
                if (view instanceof ViewPager && child.getLeft() != view.getScrollX()) continue;
                // Children hidden under a later opaque, full-size page are skipped.
                if (coveredByLaterPage(group, i)) continue;
                check(screen, root, child, inside, scrolled || scrolls(view));
            }
        }
    }

    private void check(String screen, View root) {
        // Idles first so pending layout and posted work are done before the views are measured.
        ShadowLooper.idleMainLooper();
        // The whole root counts as shown, and no scrolling parent lies above it.
        check(screen, root, root, new Rect(0, 0, root.getWidth(), root.getHeight()), false);
    }

    /** A finger down and up at the middle of the view, sent to its window. */
    private static void tap(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The middle of the view in window coordinates; the events go to the root, which passes
        // them down as a real touch would.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Runs what the click posted, such as showing a dialog or starting an activity.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Collects the visible clickable views depth first, each parent before its children; hidden
     * subtrees are skipped.
     */
    private static List<View> clickables(View view, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view.isClickable()) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) clickables(group.getChildAt(i), found);
        }
        return found;
    }

    @Test
    public void everyScreenFromTheStartFitsAPhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // On the first launch the splash shows the privacy dialog; its decor view is the root that
        // is checked.
        View privacy = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        check("privacy dialog", privacy);
        tap(privacy, privacy.findViewById(R.id.tv_agree));
        // The next activity is only recorded, so the main screen is built from the intent the
        // splash started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        View window = main.getWindow().getDecorView();

        Set<String> opened = new HashSet<>();
        for (int tab = 0; tab < 4; tab++) {
            // The tab controls are the clickable views under magic_indicator in tree order; the
            // assertEquals below confirms that tapping entry tab selects pager page tab.
            List<View> tabs = clickables(main.findViewById(R.id.magic_indicator), new ArrayList<>());
            tap(window, tabs.get(tab));
            assertEquals(tab, main.binding.viewPager.getCurrentItem());
            check("tab " + tab, window);
            // Only the controls of the current tab's fragment are tapped.
            View page = ((Fragment) main.fragments.get(tab)).getView();
            for (View control : clickables(page, new ArrayList<>())) {
                int[] at = new int[2];
                control.getLocationInWindow(at);
                // Controls whose bottom edge lies below the window are skipped, since their middle
                // may not be on the screen.
                if (at[1] + control.getHeight() > window.getHeight()) continue;
                // Clears the recorded dialogs so one left from an earlier tap is not taken for
                // this tap's dialog.
                ShadowDialog.reset();
                String label = "tab " + tab + " > " + name(control);
                tap(window, control);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    check(label + " dialog", dialog.getWindow().getDecorView());
                    dialog.dismiss();
                }
                // The latest pop-up recorded for the application is checked and dismissed only
                // while it still shows.
                PopupWindow popup = shadowOf(app).getLatestPopupWindow();
                if (popup != null && popup.isShowing()) {
                    check(label + " pop-up", popup.getContentView().getRootView());
                    popup.dismiss();
                }
                Intent next = shadowOf(main).getNextStartedActivity();
                // opened.add returns false for a class already seen, so each screen class is built
                // and checked once, the first time a control starts it.
                if (next != null && next.getComponent() != null && opened.add(next.getComponent().getClassName())) {
                    Activity screen = Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                    check(label + " > " + screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
                    screen.finish();
                }
                ShadowLooper.idleMainLooper();
            }
        }
        // The message lists every fault, one per line, so a single failure reports them all.
        assertEquals(String.join("\n", faults), 0, faults.size());
    }
}
