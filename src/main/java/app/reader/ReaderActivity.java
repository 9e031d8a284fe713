/*
 * Base screen for file readers: it reads a file path from the launching intent, sets up the title
 * bar, rotation button and banner hooks, and leaves view setup and loading to subclasses through
 * initViews and loadContent. onCreate keeps a fixed order: validate the path, lock portrait,
 * register for file events, initData, bind the title, initViews, check the file on disk,
 * loadContent(false), then register the shortcut receiver. While open, move, rename and delete
 * events keep the file field and title in step with the file system, and onDestroy undoes both
 * registrations.
 */
package app.reader;

import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.banner.BannerHelper;
import app.files.FileList;
import app.files.FilePair;
import app.files.ParamsHolder;
import listener.ClickListener;
import app.ui.BaseActivity;
import app.util.FileUiUtil;

import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.OrientationUtils;
import com.peldevio.common.utils.StatusBarUtils;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;
import com.peldevio.view.ReaderTitleView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ReaderActivity extends BaseActivity {

    /**
     * Set from the "jump_from" extra, or "other" when absent.
     */
    public String jumpFrom;

    /**
     * Current file; move and rename events replace it, so read it fresh instead of caching its
     * path.
     */
    public File file;
    public ReaderTitleView titleView;
    public ImageView backButton;
    public ViewGroup contentContainer;
    public void runDelayed(){
        handler.postDelayed(() -> {

        }, 300L);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both views are looked up in onCreate; before that, rotation changes only call super.
        if (contentContainer != null && titleView != null) {
            // Landscape hides the content container and title and uses a black status bar;
            // portrait restores them with the subclass's status bar color.
            if (OrientationUtils.isLandscape(this)) {
                contentContainer.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
                StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black), 0);
            } else {
                contentContainer.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
                StatusBarUtils.setStatusBarColor(this, getStatusBarColor(), 0);
            }
        }
    }
    /**
     * Subclasses override this to set their portrait status bar color; the base returns black.
     */
    public int getStatusBarColor() {
        return getResources().getColor(R.color.black);
    }

    public ShortcutReceiver shortcutReceiver;

    @Override
    public void onPagePause(View rootView) {
        // Banner lifecycle calls are delegated to BannerHelper with the page's root view.
        BannerHelper.pauseBanner(this, rootView);
    }
    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.hideBanner(this, view);
    }
    @Override
    public void hideHwBannerView(View view) {
        BannerHelper.onPause(this, view);
    }
    @Override
    public void onPageResume(View rootView) {
        BannerHelper.resumeBanner(this, rootView);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar is styled before super.onCreate and again after the title is bound, the
        // second time with getStatusBarColor.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black), 0);
        StatusBarUtils.setLightStatusBar(this);
        super.onCreate(savedInstanceState);
        // Without extras or a non-empty path the screen closes before the receiver is registered,
        // so onDestroy finds shortcutReceiver null.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        String filePath = getIntent().getStringExtra("key_ext_file_path");
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }
        restoreOrientation();
        jumpFrom = getIntent().getExtras().getString("jump_from", "other");
        file = new File(filePath);
        // 注册事件总线，监听文件重命名、移动、删除事件，保证页面上显示的文件无误
        EventBus.getDefault().register(this);
        initData();
        titleView = findViewById(R.id.title_container);
        bindTitle();
        StatusBarUtils.setStatusBarColor(this, getStatusBarColor(), 0);
        backButton = findViewById(R.id.iv_screen_rotation);
        // This button toggles screen orientation rather than going back.
        backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                FileUiUtil.toggleOrientation(ReaderActivity.this);
            }
        });
        // ad_layout is the container that onConfigurationChanged hides in landscape.
        contentContainer = findViewById(R.id.ad_layout);
        initViews();
        File file = new File(filePath);
        // Checked after initViews, so a missing path or a non-regular file closes the screen with
        // a toast after views exist but before loadContent runs, and the shortcut receiver is
        // never registered.
        if (!file.exists() || !file.isFile()) {
            ToastUtils.showShortResource(R.string.file_cannot_open);
            finish();
            return;
        }
        loadContent(false);
        // 监听快捷方式的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ShortcutReceiver.ACTION_SHORTCUT);
        shortcutReceiver = new ShortcutReceiver();
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(shortcutReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(shortcutReceiver, intentFilter);
        }
    }

    /**
     * Hook for subclasses, called after the file field is set and before any view lookup.
     */
    public void initData() {
    }

    /** Readers open upright; the rotation button switches to landscape from there. */
    public void restoreOrientation() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Shows the reader's loading indicator (R.id.pb_loading) while a task runs. */
    public void showProgress() {
        View progress = findViewById(R.id.pb_loading);
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing for layouts without R.id.pb_loading.
     */
    public void hideProgress() {
        View progress = findViewById(R.id.pb_loading);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    public abstract void initViews();

    /**
     * onCreate calls this once with false, after the file is confirmed to exist.
     */
    public abstract void loadContent(boolean change);

    private void bindTitle() {
        // Closing from the title goes through onBackPressed, so subclass back handling still
        // applies; this runs again after a move or rename to show the new file.
        titleView.bind(file, new ReaderTitleView.CloseListener() {
            @Override
            public void onClose() {
                onBackPressed();
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearKeepScreenOn();
        EventBus.getDefault().unregister(this);
        // Null when onCreate returned early, so the receiver is unregistered only if it was
        // registered.
        if (shortcutReceiver != null) {
            unregisterReceiver(shortcutReceiver);
        }
    }


    @Override
    public void onPageDestroy(View rootView) {
        super.onPageDestroy(rootView);
    }

    /**
     * MAIN thread mode runs these handlers on the UI thread, where bindTitle and finish touch the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(ParamsHolder event) {
        // params maps old absolute paths to new ones; only the entry for the current file is used,
        // and an empty target leaves the file unchanged.
        if (event == null || event.params == null || event.params.isEmpty()) return;
        for (String key : event.params.keySet()) {
            if (TextUtils.equals(key, file.getAbsolutePath())) {
                String targetPath = event.params.get(key);
                if (TextUtils.isEmpty(targetPath)) continue;
                file = new File(targetPath);
                // break stops after the first matching key.
                bindTitle();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FilePair event) {
        // File.equals compares abstract paths, so renames of other files are ignored.
        if (!event.source.equals(file)) return;
        file = event.target;
        bindTitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FileList event) {
        if (event == null || CollectionUtils.isEmpty(event.items)) return;
        // contains uses File.equals, so the screen closes only when the exact current path is in
        // the deleted list.
        if (event.items.contains(file)) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
