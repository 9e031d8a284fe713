/*
 * Plays one local video file taken from the launching Intent's data URI and offers file actions on
 * it. onCreate sets up the status bar, keep-screen-on, EventBus registration, the view model and
 * the views, then starts playback and requests an interstitial load. PlayerListener calls back
 * into showControls, hideControls and toggleOrientation, while the header and action views open
 * more-options, delete, rename, open-with and favourite actions on currentFile. EventBus handlers
 * keep currentFile in step with favourite, rename, delete and move events. They either restart
 * playback at the same position through reloadFile or finish the screen when the file is deleted.
 */
package com.peldevio.bisns.media.video.play;

import app.files.CacheFileInfo;
import app.files.FileList;
import app.files.FilePair;
import app.files.ParamsHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.file.FileOpenUtils;
import app.file.FileUtils;
import app.file.more.FileMoreDialog;
import app.navigation.ActivityLauncher;
import store.FolderStore;
import app.binding.VideoItemBinding;
import app.ui.BaseActivity;
import app.adsdk.AdManager;
import app.banner.BannerHelper;

import com.peldevio.R;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.StatusBarUtils;

import listener.ClickListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayActivity extends BaseActivity {

    private static final String TAG = "VideoPlayActivity";

    public VideoItemBinding binding;
    public File currentFile;
    public VideoPlayViewModel viewModel;

    public static void launch(Context host, File file) {
        if (file == null || host == null) {
            return;
        }
        Intent intent = new Intent(host, VideoPlayActivity.class);
        intent.setData(Uri.fromFile(file));
        if (host instanceof Activity) {
            ActivityLauncher.putJumpFrom(((Activity) host), intent);
        }
        host.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_activity;
    }

    @Override
    public String getPageName() {
        return "ac_video_play";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a data URI the method stops here, so binding, currentFile and viewModel stay
        // null, EventBus is not registered and nothing plays.
        if (getIntent() == null || getIntent().getData() == null) {
            return;
        }

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black), 0);
        StatusBarUtils.setTransparentStatusBar(this);

        // Paired with clearKeepScreenOn in onDestroy.
        setKeepScreenOn();

        Uri videoUri = getIntent().getData();
        // Only the URI path is kept; currentFile is the identity every EventBus handler below
        // compares against.
        currentFile = new File(videoUri.getPath());

        // The four @Subscribe handlers below are delivered on the main thread; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        setNavigationBarColor2(getResources().getColor(R.color.colorPrimary));

        // Both must run after currentFile is set, because initViews reads its name and hands it to
        // the click handlers.
        initViewModel();
        initViews();

        // Playback starts only after initViews has attached the listener and the lifecycle
        // observer to the player view.
        binding.videoPlayView.play(Uri.fromFile(currentFile));

        AdManager.getInstance().loadInterstitialAd();
    }

    private void initViewModel() {
        // The factory ignores modelClass and always builds VideoPlayViewModel. ViewModelProvider
        // returns the instance it already holds for this activity, if there is one, instead of
        // calling the factory.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public ViewModel create(@NonNull Class modelClass) {
                return new VideoPlayViewModel();
            }
        }).get(VideoPlayViewModel.class);

        // The view model then receives this activity's lifecycle events.
        getLifecycle().addObserver(viewModel);
    }

    private void initViews() {

        // Binds to the video_container view inside the layout returned by getLayoutId.
        binding = VideoItemBinding.bind(findViewById(R.id.video_container));

        // The player view follows the activity lifecycle as an observer.
        getLifecycle().addObserver(binding.videoPlayView);

        binding.videoPlayView.setListener(new PlayerListener(this));

        binding.imageView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });

        binding.textView.setText(currentFile.getName());
        binding.imageView2.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Each click handler reads currentFile at click time, so after reloadFile these
                // actions target the renamed or moved file.
                FileMoreDialog.newInstance(currentFile.getAbsolutePath()).show(getSupportFragmentManager(), "FileMoreDialogFragment");
            }
        });
        binding.appCompatTextView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                FileUtils.confirmDelete(VideoPlayActivity.this, currentFile, null);
            }
        });
        binding.appCompatTextView2.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                FileUtils.showRenameDialog(VideoPlayActivity.this, currentFile, null);
            }
        });
        binding.appCompatTextView3.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                FileOpenUtils.openFile(VideoPlayActivity.this, currentFile);
            }
        });

        /// 收藏状态相关
        refreshFavoriteState();
        // The checkbox is set from FolderStore before this listener is attached, so that initial
        // setChecked writes nothing back. Later toggles add currentFile to FolderStore or remove
        // it.
        binding.appCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton ctrl, boolean isChecked) {
                if (isChecked) {
                    FolderStore.getInstance().addFolder(currentFile, null);
                } else {
                    FolderStore.getInstance().removeFolder(currentFile, null);
                }
            }
        });
    }

    public final void hideControls() {
        binding.constraintLayout2.setVisibility(View.GONE);
        binding.linearLayout.setVisibility(View.GONE);
    }

    public final void showControls() {
        binding.constraintLayout2.setVisibility(View.VISIBLE);
        binding.linearLayout.setVisibility(View.VISIBLE);
    }

    public final void toggleOrientation() {
        // Any requested orientation other than landscape, including unspecified, switches to
        // landscape. From landscape it switches to portrait, since the inner test always passes
        // there. For example: unspecified → landscape → portrait → landscape.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void hideHwBannerView(View bannerView) {
        // The banner hooks forward to BannerHelper with this activity; hideHwBannerView maps to
        // onPause, while hideCsjBannerView maps to hideBanner.
        BannerHelper.onPause(this, bannerView);
    }

    @Override
    public void hideCsjBannerView(View bannerView) {
        BannerHelper.hideBanner(this, bannerView);
    }

    @Override
    public void onPageDestroy(View bannerView) {
        BannerHelper.destroyBanner(this, bannerView);
    }

    @Override
    public void onPageResume(View bannerView) {
        BannerHelper.resumeBanner(this, bannerView);
    }

    @Override
    public void onPagePause(View bannerView) {
        BannerHelper.pauseBanner(this, bannerView);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LogUtils.logVerbose(TAG, ">>> onConfigurationChanged");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the keep-screen-on flag and the EventBus registration taken in onCreate.
        clearKeepScreenOn();

        EventBus.getDefault().unregister(this);
    }

    private void refreshFavoriteState() {
        // Returns quietly when called before views are bound or without a file.
        if (binding == null || currentFile == null) {
            return;
        }
        // Membership is looked up by absolute path, while the event handler below compares File
        // objects.
        boolean contains = FolderStore.getInstance().contains(currentFile.getAbsolutePath());
        binding.appCompatCheckBox.setChecked(contains);
    }

    /**
     * 当文件收藏事件发生时
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileFavorEvent(CacheFileInfo event) {
        if (event == null || event.file == null) {
            return;
        }
        // File.equals compares pathnames, so the event must name the same path as currentFile.
        if (event.file.equals(currentFile)) {
            refreshFavoriteState();
        }
    }

    /**
     * 当文件重命名事件发生时
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FilePair event) {
        if (event == null || event.target == null) {
            return;
        }
        // Only a rename of the current file is followed; the player switches to the target and
        // keeps the current position.
        if (event.source != null && event.source.equals(currentFile)) {
            reloadFile(event.target);
        }
    }

    /**
     * 当文件删除事件发生时
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FileList event) {
        if (event == null) {
            return;
        }
        // The screen closes only when the deleted list holds currentFile; a null or empty list is
        // ignored.
        if (!CollectionUtils.isEmpty(event.items) && event.items.contains(currentFile)) {
            finish();
        }
    }

    /**
     * 当文件移动事件发生时
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(ParamsHolder event) {
        if (event == null || event.params == null || event.params.isEmpty()) {
            return;
        }
        // Keys are old absolute paths and values are new paths, as in the map
        // FileMoveCopyVm.moveFiles posts. For example, key /a/v.mp4 with value /b/v.mp4 reloads
        // /b/v.mp4 when that key matches currentFile.
        for (String key : event.params.keySet()) {
            if (TextUtils.equals(key, currentFile.getAbsolutePath())) {
                String newPath = event.params.get(key);
                if (!TextUtils.isEmpty(newPath)) {
                    reloadFile(new File(newPath));
                }
                // Stops at the first match; an empty new path leaves currentFile unchanged.
                return;
            }
        }
    }

    private void reloadFile(File file) {
        // currentFile is updated even when binding is null, so later events and clicks use the new
        // path.
        currentFile = file;
        if (binding == null) {
            return;
        }
        binding.textView.setText(file.getName());

        /// 恢复播放进度
        long offset = binding.videoPlayView.getCurPlayPos();
        // The position is read from the running player before playFrom restarts it on the new URI;
        // for example, 42000 read here is passed unchanged as the start offset.
        binding.videoPlayView.playFrom(Uri.fromFile(currentFile), offset);
    }

}
