/*
 * Covers the in-app browser and the custom-tab deep link, checking routing through the manifest
 * rather than naming activities directly. The first test opens BrowserActivity through its start
 * helper, takes the interface registered as AndroidMethod from the shadow WebView and calls it
 * with JSON requests. Answers come back both as the return value and as a javascript: URL loaded
 * into the page. The second test registers a fake service for the custom-tabs connection action,
 * opens the filemanager link and inspects the browser intent it hands over.
 */
package com.peldevio.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mi.sdk.hybird.method.JsToAndroidBridge;
import com.peldevio.app.browser.customtab.CustomTabActivity;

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

import app.util.AppInfoUtils;
import tabs.CustomTabHelper;
import webview.LinkInfo;

/** The in-app browser shows the app's page whose script calls the app, and the custom-tab link hands a page to a browser. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String localPage() throws Exception {
        // Writes a page whose script calls the bridge and returns its file: URI, an address other
        // than the app's page.
        File page = tmp.newFile("page.html");
        Files.write(page.toPath(), "<script>AndroidMethod.callNative('{}')</script>".getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(page).toString();
    }

    /** Resolves the implicit intent through the manifest, as Android would. */
    private static Intent resolved(Intent intent, Class<?> expected) {
        // Flags 0 resolve through the manifest's intent filters. The assert compares the chosen
        // activity's class name with the expected one.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(expected.getName(), info.activityInfo.name);
        return intent;
    }

    @Test
    public void pageCallsTheBridgeAndGetsItsAnswer() throws Exception {
        String url = "http://app.example/manual.html";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserActivity.start(caller, LinkInfo.LinkInfoBuilder.create().url(url).title("Page").newWindow(true).build());
        // The intent is taken from the caller's started-activity queue and must resolve to
        // BrowserActivity before it is used.
        Intent intent = resolved(shadowOf(caller).getNextStartedActivity(), BrowserActivity.class);

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        android.webkit.WebView webView = browser.binding.webView;
        // The shadow records the last URL handed to the WebView, so this shows the app's page was
        // loaded unchanged.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        JsToAndroidBridge bridge = (JsToAndroidBridge) shadowOf(webView).getJavascriptInterface("AndroidMethod");
        // The request carries actionId 7, the action and the page callback name. The direct answer
        // echoes actionId 7 with response code 200.
        JSONObject answer = JSON.parseObject(bridge.callNative(
                "{\"actionId\":7,\"action\":\"getAppInfo\",\"method\":\"onAppInfo\",\"args\":{}}"));
        assertEquals(7, answer.getIntValue("actionId"));
        assertEquals(200, answer.getJSONObject("response").getIntValue("code"));
        // The page callback is posted to the main looper and appears as the last loaded URL only
        // after idling.
        ShadowLooper.idleMainLooper();
        String js = shadowOf(webView).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:onAppInfo('"));
        // Cuts the "javascript:onAppInfo('" prefix and the two trailing characters "')", so
        // "javascript:onAppInfo('{…}')" leaves the JSON "{…}".
        JSONObject info = JSON.parseObject(js.substring("javascript:onAppInfo('".length(), js.length() - 2));
        assertEquals(String.valueOf(AppInfoUtils.getVersionCode()), info.getString("appVersionCode"));

        // A method the bridge does not have is answered with 404; closePage finishes the screen.
        assertEquals(404, JSON.parseObject(bridge.callNative("{\"actionId\":8,\"action\":\"nothing\"}"))
                .getJSONObject("response").getIntValue("code"));
        // closePage takes effect through the main looper, hence the idle before checking
        // isFinishing.
        bridge.callNative("{\"actionId\":9,\"action\":\"closePage\"}");
        ShadowLooper.idleMainLooper();
        assertTrue(browser.isFinishing());

        // A link to any other address opens a blank page, so no outside page gets the bridge.
        BrowserActivity.start(caller, LinkInfo.LinkInfoBuilder.create().url(localPage()).title("Page").newWindow(true).build());
        // A second BrowserActivity is built from the next queued intent. For the file: page, its
        // WebView's last load is about:blank instead.
        BrowserActivity other = Robolectric.buildActivity(BrowserActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("about:blank", shadowOf(other.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void customTabLinkHandsTheLocalPageToTheBrowser() throws Exception {
        String url = localPage();
        // A service answering the custom-tabs connection action makes this package visible as a
        // custom-tabs browser. The opened tab is expected to target it.
        ComponentName tabs = new ComponentName("org.example.browser", "org.example.browser.TabsService");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(tabs);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(tabs, new IntentFilter(CustomTabHelper.ACTION_CUSTOM_TABS_CONNECTION));

        Uri link = new Uri.Builder().scheme("filemanager").authority("com.peldevio.file").path("/custom_tab")
                .appendQueryParameter("url", url).build();
        Intent intent = resolved(new Intent(Intent.ACTION_VIEW, link), CustomTabActivity.class);
        CustomTabActivity activity = Robolectric.buildActivity(CustomTabActivity.class, intent).setup().get();

        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(url, tab.getDataString());
        assertEquals("org.example.browser", tab.getPackage());
        // EXTRA_SESSION's presence shows the intent was built as a custom tab, not as a plain view
        // intent.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        // It closes itself half a second later (RxJava's delay runs on its own timer thread).
        for (int i = 0; i < 600 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
        }
        // Fails if the activity has not finished after 600 polls of 50 ms (30 s). The loop only
        // sleeps and does not idle the main looper.
        assertTrue(activity.isFinishing());
    }
}
