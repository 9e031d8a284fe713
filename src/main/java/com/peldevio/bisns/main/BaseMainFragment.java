package com.peldevio.bisns.main;

import android.content.Context;

import androidx.annotation.NonNull;

import com.peldevio.base.BaseFragment;

import app.base2.FragmentListener;

/**
 * 首页 Tab 子页基类。
 *
 * <p>在 onAttach 中把实现了 {@link FragmentListener} 的宿主保存下来，供子类与宿主通信。</p>
 */

public abstract class BaseMainFragment extends BaseFragment {


    /**
     * 宿主实现的回调。
     *
     * <p>宿主未实现该接口或已解绑时为 null。</p>
     */
    public FragmentListener callback;

    /**
     * 绑定到宿主时获取 callback 引用。
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host does not implement FragmentListener, callback stays null, so subclasses must
        // null-check it before every use.
        if (context instanceof FragmentListener) {
            this.callback = (FragmentListener) context;
        }
    }

    /**
     * 解绑时置空，避免继续持有宿主引用。
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.callback = null;
    }

    /**
     * The visibility callbacks of BaseLifecycleFragment in one: shown (isInitCall on the first
     * show) or hidden.
     */
    public void onVisibilityChanged(boolean isVisible, boolean isInitCall) {
    }

    @Override
    public void onFragmentVisible(boolean firstLoad, boolean destroyedView) {
        super.onFragmentVisible(firstLoad, destroyedView);
        onVisibilityChanged(true, firstLoad);
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        onVisibilityChanged(false, false);
    }
    
    
}
