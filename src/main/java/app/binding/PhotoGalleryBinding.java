/*
 * Holds typed references to the views of a photo-viewing layout with a ConstraintLayout root. The
 * layout holds a PhotoView, a RecyclerView, two BubbleSeekBar controls, a ProgressBar, and image
 * views, text views and containers. The class offers only bind, so the caller must inflate the
 * layout itself and pass in the root. bind finds every required child by ID, stops with a
 * NullPointerException at the first one absent, and passes the views to the constructor. The root
 * is stored twice, as rootView and overlayLayout, and getRoot returns it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.xw.repo.BubbleSeekBar;

/**
 * 包含照片查看控件 {@link PhotoView} 的布局的视图绑定类。
 */
public final class PhotoGalleryBinding implements ViewBinding {
    /** 根布局：约束布局容器 */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind fills this from R.id.bottom_container.
     */
    @NonNull
    public final LinearLayout headerLayout;
    /**
     * bind fills this from R.id.img_layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * bind fills leftLayout from R.id.import_layout and rightLayout from R.id.info_layout.
     */
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    /**
     * bind fills this from R.id.iv_back.
     */
    @NonNull
    public final ImageView backButton;
    /** 照片查看器控件 */
    @NonNull
    public final PhotoView photoView;
    /**
     * bind fills this from R.id.iv_import.
     */
    @NonNull
    public final ImageView shareButton;
    /**
     * bind fills this from R.id.iv_replace. The view at that ID must be a TextView or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView counterText;
    /**
     * bind fills footerLayout from R.id.layout_format and actionLayout from R.id.layout_quality.
     */
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final ProgressBar progressBar;
    /** 与根布局为同一视图 */
    @NonNull
    public final ConstraintLayout overlayLayout;
    /**
     * bind fills this from R.id.rv_format.
     */
    @NonNull
    public final RecyclerView listView;
    /**
     * bind fills speedSeekBar from R.id.seek_bar_px and volumeSeekBar from R.id.seek_bar_quality.
     * The layout must declare the library's BubbleSeekBar class at both IDs.
     */
    @NonNull
    public final BubbleSeekBar speedSeekBar;
    @NonNull
    public final BubbleSeekBar volumeSeekBar;
    /**
     * bind fills this from R.id.title_layout.
     */
    @NonNull
    public final ConstraintLayout toolbarLayout;

    /**
     * bind fills text1 through text10, in order, from tv_img_format, tv_img_name, tv_img_quality,
     * tv_img_wh, tv_import_tip, tv_origin_info, tv_px_tiny, tv_tiny_and_save, tv_tiny_info and
     * tv_title. The numbers reflect only that order.
     */
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text6;
    @NonNull
    public final TextView text7;
    @NonNull
    public final TextView text8;
    @NonNull
    public final TextView text9;
    @NonNull
    public final TextView text10;

    /**
     * 构造一个 {@link PhotoGalleryBinding} 实例，包含所有视图引用。
     */
    public PhotoGalleryBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinearLayout headerLayout,
        @NonNull ConstraintLayout contentLayout,
        @NonNull LinearLayout leftLayout,
        @NonNull LinearLayout rightLayout,
        @NonNull ImageView backButton,
        @NonNull PhotoView photoView,
        @NonNull ImageView shareButton,
        @NonNull TextView counterText,
        @NonNull LinearLayout footerLayout,
        @NonNull LinearLayout actionLayout,
        @NonNull ProgressBar progressBar,
        @NonNull ConstraintLayout overlayLayout,
        @NonNull RecyclerView listView,
        @NonNull BubbleSeekBar speedSeekBar,
        @NonNull BubbleSeekBar volumeSeekBar,
        @NonNull ConstraintLayout toolbarLayout,
        @NonNull TextView text1,
        @NonNull TextView text2,
        @NonNull TextView text3,
        @NonNull TextView text4,
        @NonNull TextView text5,
        @NonNull TextView text6,
        @NonNull TextView text7,
        @NonNull TextView text8,
        @NonNull TextView text9,
        @NonNull TextView text10
    ) {
        // The constructor copies its 27 references in parameter order and enforces nothing between
        // them. rootView and overlayLayout are the same object only when bind builds the instance.
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.backButton = backButton;
        this.photoView = photoView;
        this.shareButton = shareButton;
        this.counterText = counterText;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.progressBar = progressBar;
        this.overlayLayout = overlayLayout;
        this.listView = listView;
        this.speedSeekBar = speedSeekBar;
        this.volumeSeekBar = volumeSeekBar;
        this.toolbarLayout = toolbarLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
    }

    /**
     * 将传入的根视图绑定为 {@link PhotoGalleryBinding}。
     *
     * @param rootView 待绑定的视图
     * @return 绑定后的实例，永不返回 {@code null}
     * @throws NullPointerException 如果任何必需的 ID 在布局中不存在
     */
    @NonNull
    public static PhotoGalleryBinding bind(@NonNull View rootView) {
        // Holds an ID only long enough to build the exception message.
        int id;

        // Every lookup below follows one pattern: find the child by ID, and if it is absent,
        // resolve the ID's resource name and throw. The first missing view in this order ends the
        // method, so the message names that one ID.
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_container);
        if (headerLayout == null) { id = R.id.bottom_container; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.img_layout);
        if (contentLayout == null) { id = R.id.img_layout; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, R.id.import_layout);
        if (leftLayout == null) { id = R.id.import_layout; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, R.id.info_layout);
        if (rightLayout == null) { id = R.id.info_layout; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (backButton == null) { id = R.id.iv_back; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // Assigning the generic result to PhotoView casts it, so the layout must use PhotoView at
        // R.id.iv_img. A plain ImageView there throws ClassCastException, not the missing-view
        // NullPointerException.
        PhotoView photoView = ViewBindings.findChildViewById(rootView, R.id.iv_img);
        if (photoView == null) { id = R.id.iv_img; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView shareButton = ViewBindings.findChildViewById(rootView, R.id.iv_import);
        if (shareButton == null) { id = R.id.iv_import; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView counterText = ViewBindings.findChildViewById(rootView, R.id.iv_replace);
        if (counterText == null) { id = R.id.iv_replace; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.layout_format);
        if (footerLayout == null) { id = R.id.layout_format; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, R.id.layout_quality);
        if (actionLayout == null) { id = R.id.layout_quality; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // R.id.pb_loading is also used by other bindings. Each lookup is limited to the children
        // of this rootView, so IDs shared across layouts do not clash here.
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
        if (progressBar == null) { id = R.id.pb_loading; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The root is cast directly rather than looked up. The cast runs after the eleven child
        // checks above, so a root of another type fails with ClassCastException only once those
        // children are found.
        ConstraintLayout overlayLayout = (ConstraintLayout) rootView;

        RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.rv_format);
        if (listView == null) { id = R.id.rv_format; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The two BubbleSeekBar lookups cast to that library type in the same way as the PhotoView
        // lookup.
        BubbleSeekBar speedSeekBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar_px);
        if (speedSeekBar == null) { id = R.id.seek_bar_px; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        BubbleSeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar_quality);
        if (volumeSeekBar == null) { id = R.id.seek_bar_quality; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
        if (toolbarLayout == null) { id = R.id.title_layout; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView text1 = ViewBindings.findChildViewById(rootView, R.id.tv_img_format);
        if (text1 == null) { id = R.id.tv_img_format; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView text2 = ViewBindings.findChildViewById(rootView, R.id.tv_img_name);
        if (text2 == null) { id = R.id.tv_img_name; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView text3 = ViewBindings.findChildViewById(rootView, R.id.tv_img_quality);
        if (text3 == null) { id = R.id.tv_img_quality; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView text4 = ViewBindings.findChildViewById(rootView, R.id.tv_img_wh);
        if (text4 == null) { id = R.id.tv_img_wh; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView text5 = ViewBindings.findChildViewById(rootView, R.id.tv_import_tip);
        if (text5 == null) { id = R.id.tv_import_tip; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView text6 = ViewBindings.findChildViewById(rootView, R.id.tv_origin_info);
        if (text6 == null) { id = R.id.tv_origin_info; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView text7 = ViewBindings.findChildViewById(rootView, R.id.tv_px_tiny);
        if (text7 == null) { id = R.id.tv_px_tiny; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView text8 = ViewBindings.findChildViewById(rootView, R.id.tv_tiny_and_save);
        if (text8 == null) { id = R.id.tv_tiny_and_save; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView text9 = ViewBindings.findChildViewById(rootView, R.id.tv_tiny_info);
        if (text9 == null) { id = R.id.tv_tiny_info; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // tv_title is the last check. Reaching the constructor means all 25 child lookups
        // succeeded.
        TextView text10 = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (text10 == null) { id = R.id.tv_title; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // overlayLayout is passed in both the first and the thirteenth positions, which is how
        // rootView and overlayLayout come to reference the same ConstraintLayout.
        return new PhotoGalleryBinding(overlayLayout, headerLayout, contentLayout, leftLayout, rightLayout,
            backButton, photoView, shareButton, counterText, footerLayout, actionLayout, progressBar,
            overlayLayout, listView, speedSeekBar, volumeSeekBar, toolbarLayout,
            text1, text2, text3, text4, text5, text6, text7, text8, text9, text10);
    }

    /**
     * 返回根视图（ConstraintLayout）。
     *
     * @return 根视图
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored at construction, which after bind is also overlayLayout.
        return rootView;
    }
}
