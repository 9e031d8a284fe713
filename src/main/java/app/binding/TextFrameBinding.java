package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 以 {@link FrameLayout} 为根布局的视图绑定类，包含五个文本控件。
 */
public final class TextFrameBinding implements ViewBinding {
    /** 根布局 */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * 构造一个 {@link TextFrameBinding} 实例，包含所有视图引用。
     *
     * @param rootView 根视图
     * @param titleText 标题文本
     * @param firstText 第一个文本控件
     * @param secondText 第二个文本控件
     * @param thirdText 第三个文本控件
     * @param fourthText 第四个文本控件
     */
    public TextFrameBinding(@NonNull FrameLayout rootView,
        @NonNull TextView titleText,
        @NonNull TextView firstText,
        @NonNull TextView secondText,
        @NonNull TextView thirdText,
        @NonNull TextView fourthText
    ) {
        // Fields are assigned as given, with no null or type checks. bind always passes its own
        // views here.
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * 将传入的根视图绑定为 {@link TextFrameBinding}。
     *
     * @param rootView 待绑定的视图
     * @return 绑定后的实例，永不返回 {@code null}
     * @throws NullPointerException 如果任何必需的 ID 在布局中不存在
     */
    @NonNull
    public static TextFrameBinding bind(@NonNull View rootView) {
        // Used only to build the exception message for the first missing view.
        int id;

        // Lookups run top to bottom, and the first null throws. Each search covers the children of
        // rootView, not rootView itself.
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (titleText == null) { id = R.id.tv_title; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView firstText = ViewBindings.findChildViewById(rootView, R.id.tv_agree);
        if (firstText == null) { id = R.id.tv_agree; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView secondText = ViewBindings.findChildViewById(rootView, R.id.tv_disagree);
        if (secondText == null) { id = R.id.tv_disagree; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView thirdText = ViewBindings.findChildViewById(rootView, R.id.tv_tip_content2);
        if (thirdText == null) { id = R.id.tv_tip_content2; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The same ID is also looked up by the other bindings in this package. Each lookup is
        // confined to its own root, so the views do not clash.
        TextView fourthText = ViewBindings.findChildViewById(rootView, R.id.tv_tip_content);
        if (fourthText == null) { id = R.id.tv_tip_content; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The cast throws ClassCastException unless rootView is a FrameLayout, which is the type
        // getRoot() returns.
        return new TextFrameBinding((FrameLayout) rootView, titleText, firstText, secondText, thirdText, fourthText);
    }

    /**
     * 加载布局并绑定 {@link TextFrameBinding}，不附加到父容器。
     *
     * @param inflater {@link LayoutInflater} 用于加载布局文件
     * @return 绑定后的实例，永不返回 {@code null}
     */
    @NonNull
    public static TextFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_* attributes on the inflated root produce no LayoutParams, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * 使用指定的父容器加载并绑定 {@link TextFrameBinding}。
     *
     * <p>功能与 {@link #inflate(LayoutInflater)} 相同，但支持指定父容器和是否附加到父容器。</p>
     *
     * @param inflater {@link LayoutInflater} 用于加载布局文件
     * @param parent 父容器（可为 null）
     * @param attachToParent 是否将新创建的视图添加到父容器中
     * @return 绑定后的实例，永不返回 {@code null}
     */
    @NonNull
    public static TextFrameBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent
    ) {
        // The layout always inflates with attachToRoot false, so the call returns the layout's own
        // root, which bind needs. A non-null parent still lets the root get LayoutParams for that
        // parent type.
        View root = inflater.inflate(R.layout.text_frame, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after addView, so a missing ID throws while the new view is already in
        // parent.
        return TextFrameBinding.bind(root);
    }

    /**
     * 返回根视图（FrameLayout）。
     *
     * @return 根视图
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
