/*
 * Holds typed references to the views of the checkable_item layout, so callers do not repeat view
 * lookups. The inflate overloads build R.layout.checkable_item and pass its root to bind. bind
 * finds each required child by ID, throws at the first one that is absent, and passes the views to
 * the constructor. Every field is final and set once, and getRoot returns the root that bind
 * received. bind accepts only a ConstraintLayout root, because it casts the root before
 * constructing the instance.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 含复选框的列表项布局的视图绑定类。
 */
public final class CheckableItemBinding implements ViewBinding {
    /** 根布局：约束布局容器 */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind fills this from R.id.body_layout.
     */
    @NonNull
    public final LinearLayout headerLayout;
    /** 复选框 */
    @NonNull
    public final CheckBox checkBox;
    /**
     * bind fills this from R.id.content_layout, through the constructor parameter named
     * contentView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout detailLayout;
    /**
     * bind fills this from R.id.pb_loading.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * bind fills the six text fields, in declaration order, from tv_del_tip, tv_middle, tv_msg,
     * tv_negative, tv_positive and tv_title.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView durationText;

    /**
     * 构造一个 {@link CheckableItemBinding} 实例，包含所有视图引用。
     */
    public CheckableItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinearLayout headerLayout,
        @NonNull CheckBox checkBox,
        @NonNull ConstraintLayout contentView,
        @NonNull LinearLayout detailLayout,
        @NonNull ProgressBar progressBar,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView dateText,
        @NonNull TextView sizeText,
        @NonNull TextView statusText,
        @NonNull TextView durationText
    ) {
        // The constructor only stores references and does no lookups or null checks. The @NonNull
        // fields hold real views only when the caller, normally bind, has already found each one.
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.checkBox = checkBox;
        // The parameter named contentView is stored in the field contentLayout.
        this.contentLayout = contentView;
        this.detailLayout = detailLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.durationText = durationText;
    }

    /**
     * 将传入的根视图绑定为 {@link CheckableItemBinding}。
     *
     * @param rootView 待绑定的视图
     * @return 绑定后的实例，永不返回 {@code null}
     * @throws NullPointerException 如果任何必需的 ID 在布局中不存在
     */
    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        // id is assigned only just before a throw, so the message can name the missing resource.
        // On success it is never read.
        int id;

        // findChildViewById is generic, so its result is cast to LinearLayout on assignment. A
        // view with this ID but another type throws ClassCastException instead of reaching the
        // null branch.
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.body_layout);
        // The checks run in this order and the first absent ID throws. For example, if both
        // body_layout and tv_title were missing, the message would name only body_layout.
        if (headerLayout == null) { id = R.id.body_layout; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The field checkBox is filled from R.id.cb_recycle.
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.cb_recycle);
        if (checkBox == null) { id = R.id.cb_recycle; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (contentLayout == null) { id = R.id.content_layout; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, R.id.del_ing_layout);
        if (detailLayout == null) { id = R.id.del_ing_layout; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
        if (progressBar == null) { id = R.id.pb_loading; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_del_tip);
        if (titleText == null) { id = R.id.tv_del_tip; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.tv_middle);
        if (subtitleText == null) { id = R.id.tv_middle; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView dateText = ViewBindings.findChildViewById(rootView, R.id.tv_msg);
        if (dateText == null) { id = R.id.tv_msg; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView sizeText = ViewBindings.findChildViewById(rootView, R.id.tv_negative);
        if (sizeText == null) { id = R.id.tv_negative; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView statusText = ViewBindings.findChildViewById(rootView, R.id.tv_positive);
        if (statusText == null) { id = R.id.tv_positive; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The field durationText is filled from R.id.tv_title. This is the last check before
        // construction.
        TextView durationText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (durationText == null) { id = R.id.tv_title; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The cast requires the root itself to be a ConstraintLayout. Any other root type throws
        // ClassCastException here, after every child lookup has already succeeded.
        return new CheckableItemBinding((ConstraintLayout) rootView, headerLayout, checkBox, contentLayout,
            detailLayout, progressBar, titleText, subtitleText, dateText, sizeText,
            statusText, durationText);
    }

    /**
     * 加载布局并绑定 {@link CheckableItemBinding}，不附加到父容器。
     *
     * @param inflater {@link LayoutInflater} 用于加载布局文件
     * @return 绑定后的实例，永不返回 {@code null}
     */
    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the layout's root layout_ attributes
        // are not turned into LayoutParams.
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * 使用指定的父容器加载并绑定 {@link CheckableItemBinding}。
     *
     * <p>功能与 {@link #inflate(LayoutInflater)} 相同，但支持指定父容器和是否附加到父容器。</p>
     *
     * @param inflater {@link LayoutInflater} 用于加载布局文件
     * @param parent 父容器（可为 null）
     * @param attachToParent 是否将新创建的视图添加到父容器中
     * @return 绑定后的实例，永不返回 {@code null}
     */
    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is always false, even when attaching. With true, LayoutInflater.inflate
        // returns the parent rather than the new view. Inflating detached and then calling addView
        // keeps root pointing at the inflated tree, while a non-null parent still supplies the
        // layout params.
        View root = inflater.inflate(R.layout.checkable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated layout root, not the parent, which is what its
        // ConstraintLayout cast expects.
        return CheckableItemBinding.bind(root);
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
