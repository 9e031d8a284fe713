/*
 * Holds typed references to the views of a player-style layout. The layout has a ViewPager2, two
 * BubbleSeekBar controls, two progress bars, text views, image views and containers, plus an
 * included sub-layout bound through FrameTextBinding. The class offers only bind, so the caller
 * inflates the layout and passes in its root. bind finds each required child by ID, throws a
 * NullPointerException naming the first absent one, binds the included subtree, casts the root and
 * calls the constructor. The root is stored as both rootView and playerView, and getRoot returns
 * it.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.xw.repo.BubbleSeekBar;

/**
 * 布局绑定类，持有布局中各个视图控件的引用。
 *
 * @see ViewBinding
 */
public final class VideoPlayerBinding implements ViewBinding {
    /** 根布局：约束布局容器 */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind fills this from R.id.bottom_container.
     */
    @NonNull
    public final LinearLayout headerView;
    /**
     * bind fills this from R.id.img_layout.
     */
    @NonNull
    public final ConstraintLayout contentView;
    /**
     * bind fills this from R.id.import_layout.
     */
    @NonNull
    public final LinearLayout titleBar;
    /** 通过 include 引入的子布局绑定 */
    @NonNull
    public final FrameTextBinding includeConfig;
    /**
     * bind fills titleIcon, lastMenuView and playButton from R.id.iv_add, R.id.iv_back and
     * R.id.iv_import, in that order.
     */
    @NonNull
    public final ImageView titleIcon;
    @NonNull
    public final ImageView lastMenuView;
    @NonNull
    public final ImageView playButton;
    /**
     * bind fills this from R.id.layout_quality.
     */
    @NonNull
    public final LinearLayout bottomView;
    /**
     * bind fills this from R.id.loading_layout.
     */
    @NonNull
    public final ConstraintLayout progressView;
    /**
     * bind fills progressBar from R.id.pb_loading and bufferBar from R.id.pb_loading_inner.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar bufferBar;
    /** 与根布局为同一视图 */
    @NonNull
    public final ConstraintLayout playerView;
    /**
     * bind fills speedBar from R.id.seek_bar_px and volumeBar from R.id.seek_bar_quality. Both IDs
     * must hold the library's BubbleSeekBar class.
     */
    @NonNull
    public final BubbleSeekBar speedBar;
    @NonNull
    public final BubbleSeekBar volumeBar;
    /**
     * bind fills this from R.id.title_layout.
     */
    @NonNull
    public final ConstraintLayout settingView;
    /**
     * bind fills the six text fields, in order, from tv_img_quality, tv_img_wh, tv_import_tip,
     * tv_loading, tv_tiny_and_save and tv_title.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nowDuration;
    @NonNull
    public final TextView allDuration;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView statusText;
    /**
     * bind fills this from R.id.vp_imgs. The layout must declare a ViewPager2 there, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ViewPager2 pageView;

    /**
     * 构造一个 {@link VideoPlayerBinding} 实例，包含所有视图引用。
     */
    public VideoPlayerBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinearLayout headerView,
        @NonNull ConstraintLayout contentView,
        @NonNull LinearLayout titleBar,
        @NonNull FrameTextBinding includeConfig,
        @NonNull ImageView titleIcon,
        @NonNull ImageView lastMenuView,
        @NonNull ImageView playButton,
        @NonNull LinearLayout bottomView,
        @NonNull ConstraintLayout progressView,
        @NonNull ProgressBar progressBar,
        @NonNull ProgressBar bufferBar,
        @NonNull ConstraintLayout playerView,
        @NonNull BubbleSeekBar speedBar,
        @NonNull BubbleSeekBar volumeBar,
        @NonNull ConstraintLayout settingView,
        @NonNull TextView titleText,
        @NonNull TextView nowDuration,
        @NonNull TextView allDuration,
        @NonNull TextView subtitleText,
        @NonNull TextView infoText,
        @NonNull TextView statusText,
        @NonNull ViewPager2 pageView
    ) {
        // The constructor copies its 23 references in parameter order without checks. rootView and
        // playerView share one object only because bind passes the root in both slots.
        this.rootView = rootView;
        this.headerView = headerView;
        this.contentView = contentView;
        this.titleBar = titleBar;
        this.includeConfig = includeConfig;
        this.titleIcon = titleIcon;
        this.lastMenuView = lastMenuView;
        this.playButton = playButton;
        this.bottomView = bottomView;
        this.progressView = progressView;
        this.progressBar = progressBar;
        this.bufferBar = bufferBar;
        this.playerView = playerView;
        this.speedBar = speedBar;
        this.volumeBar = volumeBar;
        this.settingView = settingView;
        this.titleText = titleText;
        this.nowDuration = nowDuration;
        this.allDuration = allDuration;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.statusText = statusText;
        this.pageView = pageView;
    }

    /**
     * 将传入的根视图绑定为 {@link VideoPlayerBinding}。
     *
     * @param rootView 待绑定的视图
     * @return 绑定后的实例，永不返回 {@code null}
     * @throws NullPointerException 如果任何必需的 ID 在布局中不存在
     */
    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        // id is assigned only on a failure path, so the message can name the resource that was not
        // found.
        int id;

        // Checks run top to bottom and the first missing ID throws, naming only that ID. The views
        // after it are not examined.
        LinearLayout headerView = ViewBindings.findChildViewById(rootView, R.id.bottom_container);
        if (headerView == null) { id = R.id.bottom_container; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, R.id.img_layout);
        if (contentView == null) { id = R.id.img_layout; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        LinearLayout titleBar = ViewBindings.findChildViewById(rootView, R.id.import_layout);
        if (titleBar == null) { id = R.id.import_layout; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The include's root is fetched as a plain View, so no cast happens here. It must still
        // exist under R.id.indicator_container, or this method throws before binding it.
        View includeView = ViewBindings.findChildViewById(rootView, R.id.indicator_container);
        if (includeView == null) { id = R.id.indicator_container; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }
        // The found subtree is passed to FrameTextBinding.bind, and its result is stored as
        // includeConfig. Nothing here catches, so any exception from that call passes out of this
        // bind.
        FrameTextBinding includeConfig = FrameTextBinding.bind(includeView);

        ImageView titleIcon = ViewBindings.findChildViewById(rootView, R.id.iv_add);
        if (titleIcon == null) { id = R.id.iv_add; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView lastMenuView = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (lastMenuView == null) { id = R.id.iv_back; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView playButton = ViewBindings.findChildViewById(rootView, R.id.iv_import);
        if (playButton == null) { id = R.id.iv_import; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        LinearLayout bottomView = ViewBindings.findChildViewById(rootView, R.id.layout_quality);
        if (bottomView == null) { id = R.id.layout_quality; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ConstraintLayout progressView = ViewBindings.findChildViewById(rootView, R.id.loading_layout);
        if (progressView == null) { id = R.id.loading_layout; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
        if (progressBar == null) { id = R.id.pb_loading; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ProgressBar bufferBar = ViewBindings.findChildViewById(rootView, R.id.pb_loading_inner);
        if (bufferBar == null) { id = R.id.pb_loading_inner; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The root is cast rather than looked up, after eleven ID checks that include the include.
        // A root of any other type throws ClassCastException here.
        ConstraintLayout playerView = (ConstraintLayout) rootView;

        BubbleSeekBar speedBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar_px);
        if (speedBar == null) { id = R.id.seek_bar_px; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        BubbleSeekBar volumeBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar_quality);
        if (volumeBar == null) { id = R.id.seek_bar_quality; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ConstraintLayout settingView = ViewBindings.findChildViewById(rootView, R.id.title_layout);
        if (settingView == null) { id = R.id.title_layout; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_img_quality);
        if (titleText == null) { id = R.id.tv_img_quality; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView nowDuration = ViewBindings.findChildViewById(rootView, R.id.tv_img_wh);
        if (nowDuration == null) { id = R.id.tv_img_wh; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView allDuration = ViewBindings.findChildViewById(rootView, R.id.tv_import_tip);
        if (allDuration == null) { id = R.id.tv_import_tip; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.tv_loading);
        if (subtitleText == null) { id = R.id.tv_loading; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView infoText = ViewBindings.findChildViewById(rootView, R.id.tv_tiny_and_save);
        if (infoText == null) { id = R.id.tv_tiny_and_save; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView statusText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (statusText == null) { id = R.id.tv_title; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // ViewPager2 is the last lookup. Reaching the constructor means all twenty-one ID checks
        // passed.
        ViewPager2 pageView = ViewBindings.findChildViewById(rootView, R.id.vp_imgs);
        if (pageView == null) { id = R.id.vp_imgs; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // playerView fills both the first parameter (rootView) and the thirteenth (playerView), so
        // the two fields reference the same ConstraintLayout.
        return new VideoPlayerBinding(
            playerView,
            headerView, contentView, titleBar, includeConfig,
            titleIcon, lastMenuView, playButton,
            bottomView, progressView, progressBar, bufferBar, playerView,
            speedBar, volumeBar, settingView,
            titleText, nowDuration, allDuration, subtitleText, infoText, statusText,
            pageView
        );
    }

    /**
     * 返回根视图（ConstraintLayout）。
     *
     * @return 根视图
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the object stored at construction, which after bind is also playerView.
        return rootView;
    }
}
