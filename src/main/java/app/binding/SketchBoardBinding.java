package app.binding;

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

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout toolsLayout;
    @NonNull
    public final ProgressBar loadingBar;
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
    @NonNull
    public final ConstraintLayout bottomLayout;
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
        // Fields are assigned as given, with no checks. The argument order in bind must follow
        // this parameter list.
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
        // Used only to build the exception message for the first missing view.
        int id;

        // Lookups run in this order, and the first missing ID throws. Later IDs are not checked.
        // The search covers the children of rootView, not rootView itself. The same ID is used for
        // other views in other bindings here, which is harmless because each search is limited to
        // its own root.
        ImageView coverImage = ViewBindings.findChildViewById(rootView, 2131362184);
        if (coverImage == null) { id = 2131362184; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView titleText = ViewBindings.findChildViewById(rootView, 2131362214);
        if (titleText == null) { id = 2131362214; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        LinearLayout toolsLayout = ViewBindings.findChildViewById(rootView, 2131362352);
        if (toolsLayout == null) { id = 2131362352; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, 2131362371);
        if (loadingBar == null) { id = 2131362371; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView penButton = ViewBindings.findChildViewById(rootView, 2131362532);
        if (penButton == null) { id = 2131362532; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView eraserButton = ViewBindings.findChildViewById(rootView, 2131362533);
        if (eraserButton == null) { id = 2131362533; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView undoButton = ViewBindings.findChildViewById(rootView, 2131362534);
        if (undoButton == null) { id = 2131362534; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView redoButton = ViewBindings.findChildViewById(rootView, 2131362535);
        if (redoButton == null) { id = 2131362535; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView clearButton = ViewBindings.findChildViewById(rootView, 2131362536);
        if (clearButton == null) { id = 2131362536; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView saveButton = ViewBindings.findChildViewById(rootView, 2131362537);
        if (saveButton == null) { id = 2131362537; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView shareButton = ViewBindings.findChildViewById(rootView, 2131362538);
        if (shareButton == null) { id = 2131362538; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // findChildViewById's result is cast to SketchView on assignment. A view of another class
        // under this ID throws ClassCastException here, not a NullPointerException.
        SketchView sketchView = ViewBindings.findChildViewById(rootView, 2131362539);
        if (sketchView == null) { id = 2131362539; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, 2131362635);
        if (bottomLayout == null) { id = 2131362635; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // This ID is shared with lookups in other bindings here. Only the view under this root is
        // found.
        TextView hintText = ViewBindings.findChildViewById(rootView, 2131362827);
        if (hintText == null) { id = 2131362827; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The cast throws ClassCastException unless rootView is a ConstraintLayout. Several
        // arguments share a type, so a wrong order still compiles.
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
        // The layout always inflates with attachToRoot false, so the result is the layout root,
        // which bind needs. A non-null parent only supplies LayoutParams.
        View root = inflater.inflate(2131558550, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing ID throws with the view already added to
        // parent.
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
        return rootView;
    }
}
