/*
 * File-list page for one FileType tab inside a multi-select picker. newInstance stores the tab as
 * the "tab" argument, and setupExtra reads it back. The per-type file lists live in a FileSelectVm
 * obtained from the activity's ViewModelProvider, so tabs in the same activity read the same map.
 * If the hosting activity implements FileSelectListener, it hears about tab updates and reload
 * requests. refreshList shows this tab's list once both the listener and the list exist, and
 * onFilesRemoved prunes deleted files from the shared list.
 */
package app.fileselect;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.peldevio.R;
import com.peldevio.bisns.cmn.file_selector.FileSelectVm;
import com.peldevio.common.utils.CollectionUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import androidx.collection.ArrayMap;
import app.filelist.FileListAdapter;
import app.filelist2.FileListFragment;
import app.files2.FileItem;

public class FileSelectFragment extends FileListFragment {
    public FileType tab;
    public FileSelectVm viewModel;
    public FileSelectListener listener;

    @Override
    public void setupExtra() {
        super.setupExtra();
        // Pull-to-refresh is off; refreshList drives the swipe indicator only as a loading
        // spinner.
        disableRefresh = true;
        multiSelect = true;
        if (getArguments() != null) {
            this.tab = (FileType) getArguments().getSerializable("tab");
        }
    }

    @Override
    public void onFilesRemoved(List list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        ArrayMap filesByType = this.viewModel.getFilesByType();
        if (filesByType == null) {
            return;
        }
        List list2 = (List) filesByType.get(this.tab);
        if (CollectionUtils.isNotEmpty(list2)) {
            Iterator it = list2.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FileItem fileItem = (FileItem) it.next();
                File file = fileItem.file;
                // Matching is by File equality through list.contains. Each match leaves both the
                // shared FileItem list and the caller's list, and the loop stops once the caller's
                // list is empty. Example: removing [a, b] from [x, a, y, b, z] leaves [x, y, z]
                // and ends at b without visiting z.
                if (list.contains(file)) {
                    it.remove();
                    list.remove(file);
                    if (list.isEmpty()) {
                        break;
                    }
                }
            }
        }
        return;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_file_select;
    }

    @Override
    public String getPageName() {
        return "fm_file_select";
    }

    @Override
    public String getTitle() {
        return null;
    }

    public static FileSelectFragment newInstance(FileType fileType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tab", fileType);
        FileSelectFragment fileSelectFragment = new FileSelectFragment();
        fileSelectFragment.setArguments(bundle);
        return fileSelectFragment;
    }

    @Override
    public void updateTitleCount(int i) {
        FileSelectListener fileSelectListener = this.listener;
        if (fileSelectListener != null) {
            // The count argument is not passed on; the host learns only which tab changed.
            fileSelectListener.onTabChanged(this.tab);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FileSelectListener) {
            this.listener = (FileSelectListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Keyed to the activity; the factory only runs when that activity has no FileSelectVm yet.
        this.viewModel = (FileSelectVm) new ViewModelProvider(getActivity(), new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class cls) {
                return new FileSelectVm();
            }
        }).get(FileSelectVm.class);
        this.swipeRefresh.setRefreshing(false);
        ((FileListAdapter) this.adapter).setListener(new FileListAdapter.ActionListener() {
            @Override
            public void onAction() {
                if (FileSelectFragment.this.listener != null) {
                    FileSelectFragment.this.listener.onRefreshRequested();
                }
            }
        });
    }

    public boolean isFilteredTab() {
        // Every tab except ALL_DOC counts as filtered, and only filtered tabs show the spinner
        // while waiting for data.
        return this.tab != FileType.ALL_DOC;
    }

    public void refreshList() {
        List<FileItem> list;
        if (this.listener != null) {
            ArrayMap filesByType = this.viewModel.getFilesByType();
            if (filesByType == null) {
                return;
            }
            // A missing list means this tab has no data yet: filtered tabs start the spinner,
            // while ALL_DOC leaves the view as it is.
            if ((list = (List) filesByType.get(this.tab)) == null) {
                if (isFilteredTab()) {
                    this.swipeRefresh.setRefreshing(true);
                    return;
                }
                return;
            }
            if (isFilteredTab()) {
                this.swipeRefresh.setRefreshing(true);
            }
            submitList(list);
            // Posted to the handler, so the spinner is cleared in a later message, after
            // submitList has run.
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    FileSelectFragment.this.swipeRefresh.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void onVisible(boolean z, boolean z2) {
        super.onVisible(z, z2);
        // A populated adapter is not reloaded; when z is false it only redraws its rows. An empty
        // adapter falls through to refreshList.
        if (CollectionUtils.isNotEmpty(((FileListAdapter) this.adapter).getData())) {
            if (!z) {
                ((FileListAdapter) this.adapter).notifyDataSetChanged();
            }
            return;
        }
        refreshList();
    }
}
