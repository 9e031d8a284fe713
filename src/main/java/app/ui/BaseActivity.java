/*
 * Base class for the app's activities: a subclass supplies a layout id and a page name, and
 * onCreate sets that layout as the content view. The lifecycle methods report page start and end
 * to MobclickAgent and Analytics under getPageName(), and pass the decor view to BannerHelper on
 * resume, pause and destroy. Storage permission results reach onStorageGranted from two paths: the
 * runtime permission dialog and the all-files-access check on Android 11+. onDestroy sets the
 * destroyed flag, then removes pending handler work and disposes the Rx subscriptions.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.bisns.main.MainActivity;
import com.peldevio.common.utils.StatusBarUtils;
import com.peldevio.view.audio.AudioPlayView;
import com.umeng.analytics.MobclickAgent;

import app.adsdk.AdManager;
import app.analytics.Analytics;
import app.banner.BannerCallback;
import app.banner.BannerConfig;
import app.banner.BannerHelper;
import app.dialog.LoadingDialog;
import app.files.home.HomeFragment;
import app.navigation.ActivityLauncher;
import app.util.NavigationUtils;
import app.util.StoragePermissions;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity implements BannerCallback {
    /**
     * Tracks whether setKeepScreenOn last added the keep-screen-on flag or clearKeepScreenOn last
     * removed it.
     */
    public boolean keepScreenOn;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity;
     * onDestroy removes every callback still queued on it.
     */
    public Handler handler = new Handler();
    /**
     * Disposed in onDestroy; by RxJava's rules, anything added after that is disposed at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public View bannerView;
    public LoadingDialog loadingDialog;
    /**
     * Set first in onDestroy; volatile, so threads other than the one running onDestroy see the
     * write.
     */
    public volatile boolean destroyed;

    /**
     * Holds the last color given to setNavigationBarColor2, or 0 if it was never called.
     */
    public int navigationBarColor = 0;

    /**
     * Returns early and leaves keepScreenOn unchanged when the activity has no window.
     */
    public void clearKeepScreenOn() {
        if (getWindow() == null) {
            return;
        }
        // 128 = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        getWindow().clearFlags(128);
        this.keepScreenOn = false;
    }

    /**
     * Used as the analytics page key in onResume and onPause, and as the default for getJumpFrom.
     */
    public abstract String getPageName();

    /** The page name handed to the next screen as its "jump_from" extra. */
    public String getJumpFrom() {
        return getPageName();
    }

    /**
     * The progress bar is always hidden. The dialog is dismissed and dropped only when it is
     * showing and storage permission is held; otherwise the reference is kept for a later call,
     * such as the one in onResume.
     */
    public void dismissLoading() {
        hideProgressBar();
        if (this.loadingDialog != null && this.loadingDialog.isShowing() && StoragePermissions.hasStoragePermission()) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    /**
     * Shows the progress bar of the layout (R.id.progressBar) while work runs; dismissLoading hides
     * it again.
     */
    public void showLoading() {
        showProgressBar();
    }

    /**
     * Shared by onActivityResult and onRequestPermissionsResult, so both grant paths run the same
     * steps: hide loading, log the grant, raise HomeFragment.refreshPending.
     */
    public void onStorageGranted() {
        dismissLoading();
        Analytics.logStorageGranted();
        HomeFragment.refreshPending = true;
    }

    public abstract int getLayoutId();

    public void hideProgressBar() {
        // The bar is looked up inside the content frame; a layout without R.id.progressBar makes
        // this a no-op. 8 is View.GONE.
        ProgressBar progressBar = (ProgressBar) ((FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content)).findViewById(R.id.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
    }

    public void showAdBanner(Activity activity, View view, BannerConfig bannerConfig) {
        BannerHelper.showAdBanner(this, activity, view, bannerConfig);
    }

    public boolean shouldHandleNewIntent() {
        return true;
    }

    /**
     * When true, onBackPressed starts MainActivity after the normal back handling if the app
     * reports that MainActivity is not open.
     */
    public boolean isMainOnBackEnabled() {
        return true;
    }

    /**
     * Returning true makes onCreate ask AdManager to load an interstitial ad.
     */
    public boolean shouldTrackStartup() {
        return false;
    }

    public void setKeepScreenOn() {
        if (getWindow() == null) {
            return;
        }
        getWindow().addFlags(128);
        this.keepScreenOn = true;
    }


    /**
     * Sizes the navigationBanner view to the navigation bar height and shows it (0 is VISIBLE)
     * when a navigation bar exists; otherwise it hides it (8 is GONE). The height is written into
     * the existing layout params object.
     */
    public void updateBottomBanner() {
        View view = findViewById(R.id.navigationBanner);
        if (view == null) {
            return;
        }
        if (NavigationUtils.hasNavigationBar(this)) {
            view.setVisibility(0);
            int navigationBarHeight = NavigationUtils.getNavigationBarHeight(this);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = navigationBarHeight;
            return;
        }
        view.setVisibility(8);
    }

    @Override
    public void showCsjBanner(Activity activity, View view, BannerConfig bannerConfig) {
        BannerHelper.showCsjBanner(this, activity, view, bannerConfig);
    }

    /**
     * Stores the color before applying it, so navigationBarColor matches the window.
     */
    public void setNavigationBarColor2(int color) {
        this.navigationBarColor = color;
        getWindow().setNavigationBarColor(color);
    }

    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.hideCsjBannerView(this, view);
    }

    @Override
    public void hideHwBannerView(View view) {
        BannerHelper.hideHwBannerView(this, view);
    }

    public void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    /**
     * The field is assigned even when the view is missing, so a null bannerView means the layout
     * has no bannerLayout. When present, the view is shown and its height set to the status bar
     * height.
     */
    public void initBannerView() {
        View view = findViewById(R.id.bannerLayout);
        this.bannerView = view;
        if (view == null) {
            return;
        }
        view.setVisibility(0);
        ViewGroup.LayoutParams layoutParams = this.bannerView.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
    }

    public void showProgressBar() {
        ProgressBar progressBar = (ProgressBar) ((FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content)).findViewById(R.id.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(0);
        }
    }

    /**
     * For this request code, only the all-files-access state is checked, and only on Android 11
     * (R) or later; resultCode is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1118481 is the storage permission request code
        if (requestCode == 1118481 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            onStorageGranted();
        }
    }

    /**
     * A visible audio player (visibility 0) consumes the back press by being hidden. Otherwise
     * normal back handling runs first, then MainActivity is started if isMainOnBackEnabled() is
     * true and the app reports it not open.
     */
    @Override
    public void onBackPressed() {
        AudioPlayView audioPlayView = (AudioPlayView) ((FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content)).findViewById(R.id.audio_player_id);
        if (audioPlayView != null && audioPlayView.getVisibility() == 0) {
            audioPlayView.setVisibility(8);
            return;
        }
        super.onBackPressed();
        if (isMainOnBackEnabled()) {
            if (!MainApp.getInstance().isMainActivityOpen()) {
                MainActivity.start(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view is set before a subclass's onCreate continues past super.onCreate, so
        // its findViewById calls find the layout's views.
        setContentView(getLayoutId());
        if (shouldTrackStartup()) {
            AdManager.getInstance().loadInterstitialAd();
        }
    }

    @Override
    public void onDestroy() {
        // The flag is raised before cleanup so code that checks it stops treating the activity as
        // live. Banners are destroyed while the decor view still exists, and super.onDestroy runs
        // last.
        this.destroyed = true;
        clearKeepScreenOn();
        onPageDestroy(getWindow().getDecorView());
        this.handler.removeCallbacksAndMessages(null);
        this.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // By default, every new intent delivered to a running instance is passed to
        // ActivityLauncher.openFileFromIntent.
        if (shouldHandleNewIntent()) {
            ActivityLauncher.openFileFromIntent(this, intent);
        }
    }

    public void onPageDestroy(View view) {
        BannerHelper.onPageDestroy(this, view);
    }

    public void onPagePause(View view) {
        BannerHelper.onPagePause(this, view);
    }

    public void onPageResume(View view) {
        BannerHelper.onPageResume(this, view);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page with the same name that onResume started, so getPageName() must return the
        // same value across both calls.
        MobclickAgent.onPageEnd(getPageName());
        onPagePause(getWindow().getDecorView());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request gives empty grantResults and is ignored; the first permission must
        // be WRITE_EXTERNAL_STORAGE, and grantResults[0] == 0 is PERMISSION_GRANTED.
        if (requestCode == 1118481 && grantResults.length > 0 && permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (grantResults[0] == 0) {
                onStorageGranted();
            } else {
                Analytics.logStorageDenied();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any loading indicator left from before the pause is cleared first; the dialog clears
        // only if storage permission is held.
        dismissLoading();
        MobclickAgent.onPageStart(getPageName());
        Analytics.logEventSimple(getPageName());
        onPageResume(getWindow().getDecorView());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showHwBanner(Activity activity, View view, BannerConfig bannerConfig) {
        BannerHelper.showHwBanner(this, activity, view, bannerConfig);
    }
}
