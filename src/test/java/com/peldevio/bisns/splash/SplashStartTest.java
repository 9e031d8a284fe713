/*
 * Robolectric tests of the start of the app: the launcher intent must reach SplashActivity, which
 * shows PrivacyDialog until the user agrees. Agreeing stores the enter_agree preference, finishes
 * the splash and starts MainActivity with its four tab fragments, so a second launch skips the
 * dialog. Disagreeing finishes the splash, stores nothing and starts nothing. A dynamic shortcut
 * is resolved through the package manager to check that it opens the main screen on the tools tab.
 */
package com.peldevio.bisns.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Process;

import com.peldevio.R;
import com.peldevio.bisns.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.config2.PrefConstants;
import app.dialog.PrivacyDialog;
import app.files.home.HomeFragment;
import app.ui.popup.RecentFilesFragment;
import settings.SettingFragment;
import tools.ToolsFragment;

/** The start: privacy agreement on the first launch, then the main screen with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Before
    public void installed() {
        // As on a device: the app's uid maps to its package and there is a shared storage volume
        // (Environment.isExternalStorageManager reads both).
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        ShadowEnvironment.addExternalDir("emulated/0");
    }

    private Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest's launcher entry, so the assert checks that
        // this entry names the splash.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Runs work the splash posted, such as showing the dialog.
        ShadowLooper.idleMainLooper();
        return splash;
    }

    /**
     * Reads the stored agreement flag; it is false while never written, as on a fresh install.
     */
    private static boolean agreed() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PrefConstants.PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean("enter_agree", false);
    }

    @Test
    public void agreeOpensMainWithFourTabsAndIsRemembered() {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());

        // performClick runs the click listener directly, without touch dispatch.
        dialog.findViewById(R.id.tv_agree).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(agreed());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // Fragment order is tab order: home, recent files, tools, settings.
        assertEquals(4, main.fragments.size());
        assertTrue(main.fragments.get(0) instanceof HomeFragment);
        assertTrue(main.fragments.get(1) instanceof RecentFilesFragment);
        assertTrue(main.fragments.get(2) instanceof ToolsFragment);
        assertTrue(main.fragments.get(3) instanceof SettingFragment);
        assertEquals(4, main.binding.viewPager.getAdapter().getCount());
        // The home fragment has a view, so the pager created the first tab during setup.
        assertNotNull(main.homeFragment.getView());

        // A later launch goes straight on, without the dialog.
        ShadowDialog.reset();
        // The agreement stored earlier in this test still holds, so this launch must skip the
        // dialog.
        Activity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordsShortcutOpensTheMainScreenOnItsToolsTab() {
        launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        ShadowLooper.idleMainLooper();
        Context app = RuntimeEnvironment.getApplication();
        Intent shortcut = null;
        // Picks the dynamic shortcut with id id_file_record; shortcut stays null if none is
        // registered.
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if (info.getId().equals("id_file_record")) shortcut = info.getIntent();
        }
        // The launcher sends the shortcut's deep link as it is; the app's manifest routes it.
        ResolveInfo target = app.getPackageManager().resolveActivity(shortcut, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        // Naming the resolved class makes the intent explicit, so it can be used to build the
        // screen directly.
        shortcut.setClassName(app, target.activityInfo.name);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, shortcut).setup().get();
        ShadowLooper.idleMainLooper();
        // Index 2 is the tools tab; the tools fragment's recordType must also be 0.
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        assertEquals(0, main.toolsFragment.recordType);
    }

    @Test
    public void disagreeFinishesTheSplash() {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);

        dialog.findViewById(R.id.tv_disagree).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertFalse(agreed());
        // Disagreeing must start no other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
