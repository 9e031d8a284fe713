/*
 * Plays a video whose path arrives as an intent extra and lets the user request compression of it
 * through VideoCompressVm. It observes the view model's state and shows the loading bar for type
 * 0. For type 1 or 2 it hides the bar and shows a short toast, and type 1 also opens
 * FileOprResultActivity with the resulting path. onCreate must read and check the path before
 * binding views, creating the view model and wiring listeners, because the listeners use all of
 * them.
 */
package com.peldevio.bisns.video;

import com.peldevio.file.R;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.banner.BannerHelper;

import listener.ClickListener;

import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.common.utils.ToastUtils;

import app.ui.BaseActivity;
import app.ui.JsonPayload;

import app.binding.VideoPlayBinding;

import java.io.File;

import app.pdf.model.PasswordHolder;
import app.pdf.model.PathHolder;

@Deprecated
public class VideoCompressActivity
        extends BaseActivity {
    public VideoPlayBinding binding;
    public VideoCompressVm viewModel;
    public String videoPath;

    /**
     * These static accessors let the anonymous listeners below reach the enclosing instance's view
     * model, path and loading helpers.
     */
    public static VideoCompressVm getViewModel(final VideoCompressActivity instance) {
        return instance.viewModel;
    }

    public static String getVideoPath(final VideoCompressActivity instance) {
        return instance.videoPath;
    }

    public static void hideLoading(final VideoCompressActivity activity) {
        activity.hideLoadingView();
    }

    public static void showLoading(final VideoCompressActivity activity) {
        activity.showLoadingView();
    }

    /**
     * Both loading helpers do nothing when binding is null instead of throwing.
     */
    private void hideLoadingView() {
        if (binding == null) {
            return;
        }
        binding.loadingBar.setVisibility(View.GONE);
    }

    private void bindListeners() {
        // Tapping the cover image acts as the back button.
        binding.coverImage.setOnClickListener(
                new ClickListener() {

                    @Override
                    public void onViewClick(final View v) {
                        VideoCompressActivity.this.onBackPressed();
                    }

                });
        binding.titleText.setOnClickListener(
                new ClickListener() {

                    @Override
                    public void onViewClick(final View v) {
                    }

                });

        // Registering the video view as a lifecycle observer lets it follow this activity's
        // lifecycle events once playback starts from the file URI below.
        getLifecycle().addObserver(binding.videoView);
        binding.videoView.play(
                Uri.fromFile(
                        new File(videoPath)));
        // The duration text starts compression. It wraps the current path in a PathHolder and
        // hands it to the view model, which ignores the request while isResultOk accepts the
        // current state.
        binding.durationText.setOnClickListener(
                new ClickListener() {

                    @Override
                    public void onViewClick(final View v) {
                        final PathHolder holder = new PathHolder();
                        holder.path = getVideoPath(VideoCompressActivity.this);
                        getViewModel(VideoCompressActivity.this).compressVideo(holder);
                    }

                });
    }

    private void setupViewModel() {
        // The factory builds VideoCompressVm with its no-argument constructor. ViewModelProvider
        // keeps one instance per owner, so an activity recreated after a configuration change gets
        // the same view model and state.
        viewModel = (VideoCompressVm) new ViewModelProvider(
                this,
                new ViewModelProvider.Factory() {

                    @Override
                    public <T extends ViewModel> T create(final Class<T> modelClass) {
                        return (T) new VideoCompressVm();
                    }

                }).get(VideoCompressVm.class);
        // With this activity as lifecycle owner, state is delivered only while the activity is
        // started, and the observer is removed on destroy.
        viewModel.getState().observe(
                this,
                new Observer() {

                    @Override
                    public void onChanged(final Object state) {
                        handleState((JsonPayload) state);
                    }

                    public void handleState(final JsonPayload state) {
                        // Types other than 0, 1 and 2 fall through the switch with no effect.
                        switch (state.getType()) {
                            case 0:
                                showLoading(VideoCompressActivity.this);
                                break;
                            case 1:
                                hideLoading(VideoCompressActivity.this);
                                ToastUtils.showShortMessage("压缩成功");
                                // The data of a type 1 state is the PasswordHolder built by
                                // Subscriber, whose password field holds the target file's
                                // absolute path.
                                final PasswordHolder payload = (PasswordHolder) state.getData();
                                FileOprResultActivity.startForSingleFile(
                                        VideoCompressActivity.this, payload.password, 6);
                                break;
                            case 2:
                                hideLoading(VideoCompressActivity.this);
                                ToastUtils.showShortMessage("压缩失败");
                                break;
                        }
                    }

                });
    }

    private void showLoadingView() {
        if (binding == null) {
            return;
        }
        binding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_compress_activity;
    }

    @Override
    public void hideCsjBannerView(final View prime) {
        BannerHelper.hideBanner(this, prime);
    }

    @Override
    public void hideHwBannerView(final View prime) {
        BannerHelper.onPause(this, prime);
    }

    @Override
    public String getPageName() {
        return getClass().getName();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a path the activity finishes at once, before any view or view model is set up.
        videoPath = getIntent().getStringExtra("extra_key_video_path");
        if (TextUtils.isEmpty(videoPath)) {
            finish();
            return;
        }
        binding = VideoPlayBinding.bind(findViewById(R.id.root_layout));
        setupViewModel();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageDestroy(final View prime) {
        BannerHelper.destroyBanner(this, prime);
    }

    @Override
    public void onPagePause(final View prime) {
        BannerHelper.pauseBanner(this, prime);
    }

    @Override
    public void onPageResume(final View prime) {
        BannerHelper.resumeBanner(this, prime);
    }

}
