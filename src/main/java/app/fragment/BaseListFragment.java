package app.fragment;

import app.filelist.FileListAdapter;

import app.filelist2.BaseFileListFragment;

public abstract class BaseListFragment extends BaseFileListFragment {
    @Override
    public void initToolbar() {
        super.initToolbar();
        // The adapter must be a FileListAdapter. callback is checked on every call because it may
        // be unset.
        var self = this;
        ((FileListAdapter) adapter).setListener(() -> {
            if (callback != null) callback.onSortChanged(self.countSelected());
        });
    }
}
