/*
 * Turns the separate signals that affect what the user sees, namely resume and pause, hidden state
 * and the user visible hint, into one pair of callbacks: onFragmentVisible and
 * onFragmentInvisible. A fragment counts as visible only when it is resumed, its hint is true and
 * it is not hidden. isLoaded records which callback fired last, so the two alternate. Changes of
 * hidden state or hint are also passed down to child fragments of this type.
 */
package com.peldevio.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * 通过onHiddenChanged、setUserVisibleHint及生命周期判断Fragment的显示与消失
 */
public class BaseLifecycleFragment extends Fragment {
    /**
     * 是否已经分发显示
     */
    public boolean isLoaded = false;

    /**
     * fragment是否已经隐藏
     */
    public boolean isHidden = false;

    /**
     * 是否为第一次加载fragment
     */
    public boolean isFirstLoad = true;

    /**
     * Set in onResume and cleared in onPause; read through isFragmentResumed.
     */
    public boolean resumed = false;

    /**
     * Set when the view is destroyed and not cleared in this class, so later visible callbacks
     * report that a view was destroyed at some point.
     */
    public boolean destroyedView = false;

    public boolean isVisibleToUser() {
        return isFragmentResumed() && getUserVisibleHint() && !isHidden;
    }

    public final boolean isFragmentResumed() {
        return resumed;
    }

    public void onFragmentVisible(boolean isFirstLoad, boolean destroyedView) {
    }

    public void onFragmentInvisible() {
    }

    public void setHiddenState(boolean hidden) {
        isHidden = hidden;
        updateVisibility(!hidden);

        // getChildFragmentManager() throws before the fragment is attached, so children are
        // reached only while it is added.
        if (isAdded()) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                // Children receive dispatchVisibility, not setHiddenState, so their own isHidden
                // stays as it was.
                if (fragment instanceof BaseLifecycleFragment) {
                    ((BaseLifecycleFragment) fragment).dispatchVisibility(!hidden);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLoaded = false;
        isHidden = false;
        isFirstLoad = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyedView = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setHiddenState(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateVisibility(true);
    }

    public final void dispatchVisibility(boolean visibility) {
        updateVisibility(visibility);
        if (isAdded()) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseLifecycleFragment) {
                    ((BaseLifecycleFragment) fragment).dispatchVisibility(visibility);
                }
            }
        }
    }

    public final void updateVisibility(boolean visibility) {
        // While isLoaded is true only a not-visible signal can fire the invisible callback, and a
        // repeated visible signal is ignored.
        if (isLoaded) {
            if (visibility) {
                return;
            }

            if (!isVisibleToUser()) {
                onFragmentInvisible();
                isLoaded = false;
            }
        } else {
            if (!visibility) {
                return;
            }
            // Example: the first onResume with the hint true and the fragment not hidden calls
            // onFragmentVisible(true, false), then sets isLoaded and clears isFirstLoad, so the
            // next show passes false.
            if (isVisibleToUser()) {
                onFragmentVisible(isFirstLoad, destroyedView);
                isLoaded = true;
                isFirstLoad = false;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint alone may not change the outcome: updateVisibility still requires the fragment
        // to be resumed and not hidden.
        dispatchVisibility(isVisibleToUser);
    }
}
