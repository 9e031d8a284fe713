/*
 * Adds two behaviours to the file-list fragment: it forwards adapter events to the callback with
 * the current selection count, and it shows or hides a progress bar looked up in the host
 * activity, not in the fragment's own view.
 */
package app.fragment;

import android.view.View;

import app.filelist.FileListAdapter;

import app.filelist2.BaseFileListFragment;

import com.peldevio.bisns.R;

public abstract class BaseListFragment extends BaseFileListFragment {
    @Override
    public void initToolbar() {
        super.initToolbar();
        var self = this;
        ((FileListAdapter) adapter).setListener(() -> {
            if (callback != null) callback.onSortChanged(self.countSelected());
        });
    }

    /** Shows the picker page's progress bar (R.id.pb_loading_data) while a PDF task runs. */
    public void showLoading() {
        setLoadingVisible(true);
    }

    public void hideLoading() {
        setLoadingVisible(false);
    }

    private void setLoadingVisible(boolean visible) {
        // Does nothing while the fragment is detached or if the activity has no such view.
        View progress = getActivity() == null ? null : getActivity().findViewById(R.id.pb_loading_data);
        if (progress != null) {
            progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
