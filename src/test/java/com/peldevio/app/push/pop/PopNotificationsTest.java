/*
 * Builds each pop-up notification activity from an intent carrying its extras, checks the text it
 * shows, clicks its button and follows the launch it starts. installed maps the app's uid to its
 * package and adds an external storage directory before each test. openedBy skips intents that are
 * not view intents and checks that the view intent resolves to HotSplashActivity. It then builds
 * that splash, agrees to the privacy dialog and returns the screen the splash opens next.
 */
package com.peldevio.app.push.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.widget.TextView;

import com.peldevio.R;
import com.peldevio.bisns.analysis.AnalysisActivity;
import com.peldevio.bisns.main.MainActivity;
import com.peldevio.bisns.splash.HotSplashActivity;
import com.peldevio.common.utils.DeviceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.filetype.FileTypes;

/** Pop-up notifications: each shows what its extras say and its button opens the app where it names. */
@RunWith(RobolectricTestRunner.class)
public class PopNotificationsTest {

    /**
     * The Robolectric application for the current test, used for intents and package lookups.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void installed() {
        // Maps the test process's uid to the app's package, so lookups of the app by uid find it.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        // Gives code that reads external storage a directory to use.
        ShadowEnvironment.addExternalDir("emulated/0");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The app opened by the pop-up's launch link, after the user agrees to the privacy terms. */
    private Intent openedBy(android.app.Activity pop) {
        // getNextStartedActivity pops intents in start order, so each loop turn discards one
        // earlier intent until the view intent is reached.
        Intent launch = shadowOf(pop).getNextStartedActivity();
        // closing the pop-up also goes back to the main screen when it is not open
        while (launch != null && !Intent.ACTION_VIEW.equals(launch.getAction())) {
            launch = shadowOf(pop).getNextStartedActivity();
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(HotSplashActivity.class.getName(), info.activityInfo.name);
        HotSplashActivity hot = Robolectric.buildActivity(HotSplashActivity.class, launch).setup().get();
        // The splash waits for the privacy agreement. Idling then runs the posted navigation so
        // the next started activity can be read.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(hot).getNextStartedActivity();
    }

    @Test
    public void analysisPopUpShowsTheCountAndOpensTheCleanList() {
        // Count 7 is expected to show as-is. Analyze type 4 chooses the duplicate-files wording
        // and is passed on as analysis_type.
        Intent intent = new Intent(app, PopAnalysisNotificationActivity.class)
                .putExtra(PopAnalysisNotificationActivity.keyFileCount, 7)
                .putExtra(PopAnalysisNotificationActivity.keyTotalLength, 4096L)
                .putExtra(PopAnalysisNotificationActivity.keyAnalyzeType, 4);
        PopAnalysisNotificationActivity pop = Robolectric.buildActivity(PopAnalysisNotificationActivity.class, intent).setup().get();
        assertEquals("7", text(pop, R.id.count_view));
        assertEquals("Duplicate files detected", text(pop, R.id.description_view));

        pop.findViewById(R.id.action_button).performClick();
        // Clicking the action finishes the pop-up straight away, before the app is opened.
        assertTrue(pop.isFinishing());
        Intent next = openedBy(pop);
        assertEquals(AnalysisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("analysis_type", -1));
        // is_to_clear_directly is what makes AnalysisActivity start the clean list at once, as
        // StorageAnalysisTest's bubble test checks.
        assertTrue(next.getBooleanExtra("is_to_clear_directly", false));
    }

    @Test
    public void largeFilesPopUpShowsTheSizeAndItsShare() {
        // The share text depends on the total external size. With a total of 0 it is "--%", and
        // otherwise the test expects "1%" for these 2048 bytes.
        long total = DeviceUtils.getExternalTotalSize();
        Intent intent = new Intent(app, PopLargeFilesNotificationActivity.class)
                .putExtra(PopAnalysisNotificationActivity.keyFileCount, 3)
                .putExtra(PopAnalysisNotificationActivity.keyTotalLength, 2048L)
                .putExtra(PopAnalysisNotificationActivity.keyAnalyzeType, 1);
        PopLargeFilesNotificationActivity pop = Robolectric.buildActivity(PopLargeFilesNotificationActivity.class, intent).setup().get();
        // The size is expected in FileTypes.formatSize's format, e.g. the text formatSize gives
        // for 2048.
        assertEquals(FileTypes.formatSize(2048L), pop.binding.tvSize.getText().toString());
        assertEquals(total == 0 ? "--%" : "1%", pop.binding.tvTitle2.getText().toString());

        // The skip button still opens the analysis, with type 1 passed through as analysis_type.
        pop.binding.buttonSkip.performClick();
        Intent next = openedBy(pop);
        assertEquals(AnalysisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("analysis_type", -1));
    }

    @Test
    public void newFilePopUpNamesTheTypeAndOpensTheApp() {
        // The type named in the title is expected to come from the path's .pdf extension.
        Intent intent = new Intent(app, PopNewFileNotifyActivity.class).putExtra("new_file_path", "/sdcard/Download/report.pdf");
        PopNewFileNotifyActivity pop = Robolectric.buildActivity(PopNewFileNotifyActivity.class, intent).setup().get();
        assertTrue(pop.binding.titleText.getText().toString().startsWith("PDF file detected"));

        pop.binding.actionText.performClick();
        Intent next = openedBy(pop);
        // Unlike the other two pop-ups, this one leads to MainActivity rather than the analysis
        // screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
