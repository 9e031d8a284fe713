/*
 * Turns three signals into paired onVisible and onInvisible calls: resume and pause, hide and
 * show, and the user-visible hint. The fragment counts as visible only when it is resumed, its
 * hint is true and it is not hidden. updateLazyState uses loaded as a latch, so the two callbacks
 * alternate. Hide and hint changes are pushed down to child VisibilityFragments, each of which
 * repeats the check against its own state.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class VisibilityFragment extends Fragment {

    /**
     * True from an onVisible call until the next onInvisible call.
     */
    public boolean loaded = false;
    public boolean hidden = false;
    /**
     * True until the first onVisible call, and reset in onCreate.
     */
    public boolean firstLoad = true;
    public boolean resumed = false;
    /**
     * Set in onDestroyView and never reset here, so every onVisible after the first view is
     * destroyed receives true.
     */
    public boolean viewDestroyed = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.loaded = false;
        this.hidden = false;
        this.firstLoad = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewDestroyed = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
        updateLazyState(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        updateLazyState(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchUserVisibleHint(isVisibleToUser);
    }

    public boolean isVisibleToUser() {
        return isFragmentResumed() && getUserVisibleHint() && !this.hidden;
    }

    public final boolean isFragmentResumed() {
        return this.resumed;
    }

    public void onInvisible() {
    }

    public void onVisible(boolean firstLoad, boolean viewDestroyed) {
    }

    /**
     * Children get the hint path with !hidden, because a child's own hidden flag changes only
     * through its own onHiddenChanged.
     */
    public void dispatchHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        updateLazyState(!hidden);
        if (isAdded()) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment instanceof VisibilityFragment) {
                    ((VisibilityFragment) fragment).dispatchUserVisibleHint(!hidden);
                }
            }
        }
    }

    /**
     * Recurses down the tree. The isAdded guard is needed because getChildFragmentManager throws
     * when the fragment is not attached.
     */
    public final void dispatchUserVisibleHint(boolean visible) {
        updateLazyState(visible);
        if (isAdded()) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment instanceof VisibilityFragment) {
                    ((VisibilityFragment) fragment).dispatchUserVisibleHint(visible);
                }
            }
        }
    }

    // Calls onVisible/onInvisible only when the page's visible state actually changes
    public final void updateLazyState(boolean visible) {
        // Example: on resume with the hint true and not hidden, loaded is false and
        // isVisibleToUser() is true, so onVisible(true, false) runs and loaded becomes true. On
        // pause, resumed becomes false, so onInvisible runs and loaded is reset. The next resume
        // calls onVisible(false, false).
        if (!this.loaded) {
            if (visible && isVisibleToUser()) {
                onVisible(this.firstLoad, this.viewDestroyed);
                this.loaded = true;
                this.firstLoad = false;
            }
        } else if (!visible && !isVisibleToUser()) {
            onInvisible();
            this.loaded = false;
        }
    }
}
