/*
 * A short-lived Activity that opens the "url" query parameter of its launch URI in a Custom Tab.
 * If the tab cannot launch, it falls back to IntentLauncher.openUrl, and it shows a toast when
 * nothing can open the link. Whatever the outcome, onCreate ends by scheduling the Activity to
 * finish, so the screen only hands the link off.
 */
package com.peldevio.app.browser.customtab;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import com.peldevio.app.R;
import com.peldevio.base.BaseActivity;
import com.peldevio.common.utils.IntentLauncher;
import com.peldevio.common.utils.StringUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import tabs.CustomTabHelper;
import tabs.FallbackHandler;

public class CustomTabActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_customtab;
    }

    @Override
    public String getPageName() {
        return "custom_tab";
    }

    /**
     * Finishes 500 ms later on RxJava's default delay scheduler. Errors are ignored, so a failure
     * simply leaves the Activity open.
     */
    public final void finishAfterDelay() {
        Observable.just(true)
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getData() != null) {
            String param = getIntent().getData().getQueryParameter("url");
            // A valid URL gets a white toolbar with the page title and a close icon. A launch
            // failure retries through IntentLauncher, and a fallback goes to FallbackHandler,
            // where "this" is the Callback instance.
            if (StringUtils.isValid(param)) {
                final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().setToolbarColor(
                    Color.WHITE).setShowTitle(true).setCloseButtonIcon(BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_menu_close_clear_cancel)).build();

                CustomTabHelper.launch(this, customTabsIntent, Uri.parse(param),
                    new CustomTabHelper.Callback() {
                        @Override public void onLaunchFailed(Activity activity, Uri uri) {
                            if (uri != null &&
                                !IntentLauncher.openUrl(activity, uri.toString())) {
                                Toast.makeText(activity, R.string.toast_failed,
                                    Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override public void onLaunchFallback(Activity activity, Uri uri) {
                            FallbackHandler.handle(this, activity, uri);
                        }
                });
            } else {
                // A non-null URL that is not valid is still passed to IntentLauncher. A missing
                // parameter skips both the open and the toast.
                if (param != null &&
                    !IntentLauncher.openUrl(CustomTabActivity.this, param)) {
                    Toast.makeText(CustomTabActivity.this, R.string.toast_failed,
                        Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Runs on every path, including when the intent has no data, so the Activity always closes
        // itself.
        finishAfterDelay();
    }
}
