/*
 * Holds typed references to the views of the sketch_board layout: a SketchView drawing surface,
 * image buttons, a title, a progress bar and containers. inflate builds R.layout.sketch_board and
 * passes its root to bind. bind finds each required child by ID and throws a NullPointerException
 * at the first one absent. It then casts the root to ConstraintLayout and calls the constructor.
 * All fields are final and set once, and getRoot returns the root that bind received.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.bisns.drawing_board.SketchView;

/**
 * 包含画板控件 {@link SketchView} 的布局的视图绑定类。
 */
public final class SketchBoardBinding implements ViewBinding {
    /** 根布局：约束布局容器 */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind fills this from R.id.iv_back.
     */
    @NonNull
    public final ImageView coverImage;
    /**
     * bind fills this from R.id.iv_save. The view at that ID must be a TextView or a subclass for
     * bind to succeed.
     */
    @NonNull
    public final TextView titleText;
    /**
     * bind fills this from R.id.opr_container.
     */
    @NonNull
    public final LinearLayout toolsLayout;
    /**
     * bind fills this from R.id.pb_loading_data.
     */
    @NonNull
    public final ProgressBar loadingBar;
    /**
     * bind fills each button field from a fixed ID: penButton from sketch_bg, eraserButton from
     * sketch_erase, undoButton from sketch_eraser, redoButton from sketch_photo, clearButton from
     * sketch_redo, saveButton from sketch_stroke and shareButton from sketch_undo.
     */
    @NonNull
    public final ImageView penButton;
    @NonNull
    public final ImageView eraserButton;
    @NonNull
    public final ImageView undoButton;
    @NonNull
    public final ImageView redoButton;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final ImageView saveButton;
    @NonNull
    public final ImageView shareButton;
    /** 画板控件 */
    @NonNull
    public final SketchView sketchView;
    /**
     * bind fills this from R.id.title_layout.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;
    /**
     * bind fills this from R.id.tv_title.
     */
    @NonNull
    public final TextView hintText;

    /**
     * 构造一个 {@link SketchBoardBinding} 实例，包含所有视图引用。
     */
    public SketchBoardBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView coverImage,
        @NonNull TextView titleText,
        @NonNull LinearLayout toolsLayout,
        @NonNull ProgressBar loadingBar,
        @NonNull ImageView penButton,
        @NonNull ImageView eraserButton,
        @NonNull ImageView undoButton,
        @NonNull ImageView redoButton,
        @NonNull ImageView clearButton,
        @NonNull ImageView saveButton,
        @NonNull ImageView shareButton,
        @NonNull SketchView sketchView,
        @NonNull ConstraintLayout bottomLayout,
        @NonNull TextView hintText
    ) {
        // The constructor stores its fifteen references as given and does no lookups or checks.
        // bind is the path that makes each field match the layout.
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.toolsLayout = toolsLayout;
        this.loadingBar = loadingBar;
        this.penButton = penButton;
        this.eraserButton = eraserButton;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.clearButton = clearButton;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.sketchView = sketchView;
        this.bottomLayout = bottomLayout;
        this.hintText = hintText;
    }

    /**
     * 将传入的根视图绑定为 {@link SketchBoardBinding}。
     *
     * @param rootView 待绑定的视图
     * @return 绑定后的实例，永不返回 {@code null}
     * @throws NullPointerException 如果任何必需的 ID 在布局中不存在
     */
    @NonNull
    public static SketchBoardBinding bind(@NonNull View rootView) {
        // id is assigned only on a failure path, to name the missing resource in the exception.
        int id;

        // Lookups run in the order below and the first absent ID throws with that ID's resource
        // name. Views after it are not checked.
        ImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (coverImage == null) { id = R.id.iv_back; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.iv_save);
        if (titleText == null) { id = R.id.iv_save; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        LinearLayout toolsLayout = ViewBindings.findChildViewById(rootView, R.id.opr_container);
        if (toolsLayout == null) { id = R.id.opr_container; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, R.id.pb_loading_data);
        if (loadingBar == null) { id = R.id.pb_loading_data; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView penButton = ViewBindings.findChildViewById(rootView, R.id.sketch_bg);
        if (penButton == null) { id = R.id.sketch_bg; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView eraserButton = ViewBindings.findChildViewById(rootView, R.id.sketch_erase);
        if (eraserButton == null) { id = R.id.sketch_erase; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView undoButton = ViewBindings.findChildViewById(rootView, R.id.sketch_eraser);
        if (undoButton == null) { id = R.id.sketch_eraser; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView redoButton = ViewBindings.findChildViewById(rootView, R.id.sketch_photo);
        if (redoButton == null) { id = R.id.sketch_photo; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView clearButton = ViewBindings.findChildViewById(rootView, R.id.sketch_redo);
        if (clearButton == null) { id = R.id.sketch_redo; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView saveButton = ViewBindings.findChildViewById(rootView, R.id.sketch_stroke);
        if (saveButton == null) { id = R.id.sketch_stroke; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView shareButton = ViewBindings.findChildViewById(rootView, R.id.sketch_undo);
        if (shareButton == null) { id = R.id.sketch_undo; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The generic lookup casts to SketchView on assignment, so the layout must declare that
        // custom class at R.id.sketch_view.
        SketchView sketchView = ViewBindings.findChildViewById(rootView, R.id.sketch_view);
        if (sketchView == null) { id = R.id.sketch_view; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
        if (bottomLayout == null) { id = R.id.title_layout; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView hintText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (hintText == null) { id = R.id.tv_title; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The root cast requires a ConstraintLayout root. It runs only after all fourteen child
        // lookups pass.
        return new SketchBoardBinding((ConstraintLayout) rootView, coverImage, titleText, toolsLayout, loadingBar,
            penButton, eraserButton, undoButton, redoButton, clearButton, saveButton, shareButton,
            sketchView, bottomLayout, hintText);
    }

    /**
     * 使用指定的父容器加载并绑定 {@link SketchBoardBinding}。
     *
     * @param inflater {@link LayoutInflater} 用于加载布局文件
     * @param parent 父容器（可为 null）
     * @param attachToParent 是否将新创建的视图添加到父容器中
     * @return 绑定后的实例，永不返回 {@code null}
     */
    @NonNull
    public static SketchBoardBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is always false. With true, LayoutInflater.inflate would return the parent
        // instead of the new view, and bind would then search and cast the wrong root.
        View root = inflater.inflate(R.layout.sketch_board, parent, false);
        // parent is dereferenced only in this branch, so a null parent works only together with
        // attachToParent false.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated layout root itself, which is what its ConstraintLayout cast
        // expects.
        return SketchBoardBinding.bind(root);
    }

    /**
     * 返回根视图（ConstraintLayout）。
     *
     * @return 根视图
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the object stored at construction, which after bind is the same view bind cast.
        return rootView;
    }
}
