/*
 * Exercises three pages reached from Settings: a feedback dialog posting to a local feedback
 * server, the manual opening in the in-app browser, and the contact page exporting an image and
 * starting a share. Each test builds a bare host Activity and calls the page's entry point. It
 * then takes the started Intent from the host's shadow and builds the next screen from it. The
 * feedback and contact tests poll for files or started activities with short sleeps, because that
 * work finishes off the test thread.
 */
package com.peldevio.bisns.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import com.google.gson.JsonParser;
import com.peldevio.R;
import com.peldevio.app.browser.BrowserActivity;
import com.peldevio.bisns.main.setting.follow.ContactUsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.dialog.FeedbackDialog;
import app.navigation.ActivityLauncher;
import feedbackserver.FeedbackServer;

/** Jobs 46, 48, 49: the pages the Settings tab opens (feedback, manual, contact us). */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    /**
     * A fresh folder per test, deleted afterwards, used as the feedback store so files from
     * another test cannot satisfy the wait below.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A plain Activity run through create, start and resume, used only as the Context that
     * launches pages; Robolectric records what it starts instead of running it.
     */
    private Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        // The server is started before the dialog so the submit has something listening; the
        // finally block stops it even when an assertion fails.
        FeedbackServer server = FeedbackServer.start(FeedbackServer.DEFAULT_PORT, tmp.newFolder("feedback"));
        try {
            FeedbackDialog dialog = new FeedbackDialog(host());
            dialog.show();
            dialog.binding.secondInput.setText("slow");
            dialog.binding.firstInput.setText("me@example.org");
            // Asserts the send view is enabled once both inputs hold text, before it is clicked.
            assertTrue(dialog.binding.hintView.isEnabled());
            dialog.binding.hintView.performClick();
            File stored = new File(server.getStore(), "feedback-1.json");
            // The upload completes off the test thread, so this polls every 50 ms for up to 600
            // tries, about 30 s; a file that does not exist yet has length 0, so the loop keeps
            // waiting.
            for (int i = 0; i < 600 && stored.length() == 0; i++) {
                Thread.sleep(50);
            }
            // The stored file is JSON whose content field is expected to begin with the second
            // input, a newline, then the first input; startsWith allows anything the dialog
            // appends after them.
            String content = JsonParser.parseString(new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("content").getAsString();
            assertTrue(content, content.startsWith("slow\nme@example.org"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void manualOpensInTheInAppBrowser() {
        Activity host = host();
        ActivityLauncher.openManual(host);
        // Takes the Intent the host asked to start, then asks the package manager which activity
        // class it resolves to.
        Intent next = shadowOf(host).getNextStartedActivity();
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
        assertEquals(BrowserActivity.class.getName(), target.activityInfo.name);
        // The browser is built from that same Intent, so its extras alone decide the loaded page
        // and the title.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
        WebView webView = browser.binding.webView;
        // The WebView shadow records the last URL passed to load, so the address is checked
        // without any network access.
        assertEquals("http://app.example/manual.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(browser.getString(R.string.user_manual), browser.binding.titleText.getText().toString());
    }

    @Test
    public void contactUsExportsTheBundledImage() throws Exception {
        Activity host = host();
        ContactUsActivity.start(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, next).setup().get();
        contact.findViewById(R.id.tv_save).performClick();
        // The export is expected in the cache directory, named after the app_name string with a
        // .jpg suffix.
        File exported = new File(contact.getCacheDir(), contact.getString(R.string.app_name) + ".jpg");
        Intent share = null;
        // Saving and sharing run asynchronously, so each 50 ms pass drains the main looper and
        // checks again for a started share Intent, up to 600 passes.
        for (int i = 0; i < 600 && share == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            share = shadowOf(contact).getNextStartedActivity();
        }
        assertNotNull(share);
        assertTrue(exported.length() > 0);
    }
}
