/*
 * Base fragment for a refreshable file list: subclasses supply the layout and title, and it builds
 * a FileListAdapter, wires the back and sort buttons, and keeps rows in step with rename, delete,
 * favourite and move events from EventBus. onViewCreated fixes the order: setupExtra, then
 * initViews finds views and creates the adapter, then the base class runs, then the fragment
 * registers for events and sets up the toolbar. Sorting runs off the main thread through RxJava
 * and hands the result back to submitList on the main thread. The single pending Disposable is
 * cancelled when a new sort starts and when the view is destroyed. Selection queries read each
 * item's scanned flag.
 */
package app.filelist2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.files.CacheFileInfo;
import app.files.FileList;
import app.files.FilePair;
import app.files.ParamsHolder;
import app.files2.FileItem;
import app.filelist.FileListAdapter;
import app.filetype.FileTypes;
import app.util.FileHelper;
import app.util.FileUiUtil;
import com.peldevio.R;
import com.peldevio.bisns.media.img.prev.ImgPreviewActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DeviceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import listener.ClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;

import com.peldevio.view.pop.sort.SortMenusPop;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recyclerrefresh.RefreshListFragment;

import scheduler.Schedulers;

public abstract class FileListFragment extends RefreshListFragment<FileListAdapter> {

    /**
     * The current sort choice is passed to SortMenusPop when it opens and to
     * FileTypes.createFileComparator; resetSort restores these starting values, 1 and 2, on each
     * refresh.
     */
    public int sortType = 1;
    public int sortOrder = 2;

    public RecyclerView recyclerView;

    /**
     * When true, initToolbar turns off swipe refresh and the adapter is put in select mode; it
     * must be set before initViews runs, for example in setupExtra.
     */
    public boolean disableRefresh;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Subscription of the sort in progress, if any; cancelLoad disposes it.
     */
    public Disposable disposable;

    /**
     * Absolute path to scroll to once; scrollToPendingFile consumes it and then clears it.
     */
    public String pendingPath;

    /**
     * Copied to the adapter only when initViews creates it, so later changes to this field do not
     * reach the adapter.
     */
    public boolean multiSelect;


    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public FileListAdapter createAdapter() {
        // Hands back the adapter that initViews assigned instead of building a new one; before
        // initViews runs, this is whatever the inherited field holds.
        return (FileListAdapter) adapter;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return swipeRefresh;
    }

    /**
     * Empty hook that onViewCreated calls first, before any view is looked up, so a subclass can
     * set disableRefresh or multiSelect here for initViews to read.
     */
    public void setupExtra() {

    }

    public void initViews() {
        View layout = getView();
        if (layout == null) {
            return;
        }
        swipeRefresh = layout.findViewById(R.id.refresh_layout);
        recyclerView = layout.findViewById(R.id.rv_file_list);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Starts with an empty list; data is filled in later, for example by showPageData or
        // submitList.
        adapter = new FileListAdapter(new ArrayList(), getPageName());
        ((FileListAdapter) adapter).setSelectMode(disableRefresh);
        ((FileListAdapter) adapter).setMultiSelect(multiSelect);

        ((FileListAdapter) adapter).setOnItemChildClickListener(
                new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Looks up the clicked item by position in the adapter's current data
                        // list.
                        List items = ((FileListAdapter) FileListFragment.this.adapter).getData();
                        FileItem item = (FileItem) items.get(position);
                        // Only taps on body_layout are handled; other child views do nothing here.
                        switch (view.getId()) {
                            case R.id.body_layout: {
                                // For an image, the preview gets every image in the list, in list
                                // order, starting at the clicked one: items [a.jpg, b.txt, c.png]
                                // with c.png clicked give the paths of a.jpg and c.png, with index
                                // 1.
                                if (FileTypes.isImage(item.file)) {
                                    ArrayList<String> files = new ArrayList<>();
                                    Iterator iterator = items.iterator();

                                    while (iterator.hasNext()) {
                                        FileItem item2 = (FileItem) iterator.next();
                                        if (FileTypes.isImage(item2.file)) {
                                            files.add(item2.file.getAbsolutePath());
                                        }
                                    }
                                    ImgPreviewActivity.start(getActivity(), files, files.indexOf(item.file.getAbsolutePath()));
                                } else {
                                    // Files of any other type are opened through
                                    // FileUiUtil.openFile.
                                    FileUiUtil.openFile(getActivity(), item);
                                }
                                break;
                            }
                        }
                    }
                });
    }

    public void initToolbar() {
        View layout = getView();
        if (layout == null) {
            return;
        }
        initBannerView();
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(getTitle());
        }
        ImageView backView = layout.findViewById(R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
        }
        ImageView sortView = layout.findViewById(R.id.iv_sort);
        if (sortView != null) {
            sortView.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The popup opens on the current sortType and sortOrder, and a pick re-sorts
                    // through sortItems, which also stores the new choice.
                    SortMenusPop popupWindow = new SortMenusPop(getActivity(), sortType, sortOrder);
                    popupWindow.setListener(new SortMenusPop.MenuListener() {
                        @Override
                        public void onMenuItemClick(int type, int order) {
                            sortItems(type, order);
                        }
                    });
                    popupWindow.showAsDropDown(sortView);
                }
            });
        }
        // Refresh is enabled unless disableRefresh is set; swipeRefresh must already be assigned
        // by initViews, which onViewCreated runs first.
        if (disableRefresh) {
            swipeRefresh.setEnabled(false);
        } else {
            swipeRefresh.setEnabled(true);
        }
    }

    /**
     * Hook that returns true by default; when it returns false, deletions do not update the title
     * count.
     */
    public boolean isSortable() {
        return true;
    }

    public void scrollToPendingFile() {
        if (TextUtils.isEmpty(pendingPath)) {
            return;
        }
        List items = ((FileListAdapter) adapter).getData();
        // Finds the first item whose absolute path equals pendingPath, then turns its data index
        // into the scroll position through FileUiUtil.addCount.
        for (int i = 0; i < items.size(); i++) {
            File file = ((FileItem) items.get(i)).file;
            if (file != null && TextUtils.equals(file.getAbsolutePath(), pendingPath)) {
                int position = FileUiUtil.addCount(adapter, i);
                // Posted to the handler, so the scroll runs later from its queue instead of inside
                // this call.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
                        // Only a LinearLayoutManager or a subclass such as GridLayoutManager is
                        // scrolled; any other manager leaves the list where it is.
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                            // Puts the row a quarter of the screen height below the top edge, so a
                            // 2400px screen gives an offset of 600px.
                            int offset = (int) (((float) DeviceUtils.getScreenHeight()) / 4.0f);
                            manager.scrollToPositionWithOffset(position, offset);
                        }
                    }
                });
                break;
            }
        }
        // Cleared whether or not a match was found, so each path is tried only once.
        pendingPath = null;
    }

    /**
     * Linear search in list order that returns the first match; File.equals compares path names,
     * so the same file written as a different path will not match.
     */
    public FileItem findItemByFile(File file) {
        if (file == null) {
            return null;
        }
        List items = ((FileListAdapter) adapter).getData();
        if (CollectionUtils.isNotEmpty(items)) {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                FileItem item = (FileItem) iterator.next();
                File file2 = item.file;
                if (file2 != null && file2.equals(file)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Counts the items whose scanned flag is set; returns 0 when there is no adapter.
     */
    public int countSelected() {
        int count = 0;
        if (adapter == null) {
            return 0;
        }
        Iterator iterator = ((FileListAdapter) adapter).getData().iterator();
        while (iterator.hasNext()) {
            FileItem item = (FileItem) iterator.next();
            if (item.scanned) {
                count++;
            }
        }
        return count;
    }

    public List getScannedFiles() {
        List items = getSelectedFiles();
        // Returns null rather than an empty list when nothing is scanned. getSelectedFiles never
        // returns null.
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }
        // Maps each selected item to its File, keeping list order.
        List files = new ArrayList<>();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            FileItem item = (FileItem) iterator.next();
            files.add(item.file);
        }
        return files;
    }

    /**
     * First item in list order with scanned set, or null if there is none or no adapter.
     */
    public FileItem getFirstSelected() {
        if (adapter == null) {
            return null;
        }
        Iterator iterator = ((FileListAdapter) adapter).getData().iterator();
        while (iterator.hasNext()) {
            FileItem item = (FileItem) iterator.next();
            if (item.scanned) {
                return item;
            }
        }
        return null;
    }

    /**
     * Always returns a list, which is empty when there is no adapter or nothing is scanned.
     */
    public List getSelectedFiles() {
        List result = new ArrayList<>();
        if (adapter != null) {
            Iterator iterator = ((FileListAdapter) adapter).getData().iterator();
            while (iterator.hasNext()) {
                FileItem item = (FileItem) iterator.next();
                if (item.scanned) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    @Override
    public void showPageData(List list, int nextPage) {
        // Load-more stays off unless a subclass overrides isLoadMoreEnabled.
        super.showPageData(list, nextPage);
        ((FileListAdapter) adapter).getLoadMoreModule().setEnableLoadMore(isLoadMoreEnabled());
    }

    /**
     * Replaces the adapter's items with the given list; null empties it.
     */
    public void submitList(List items) {
        if (adapter == null) {
            return;
        }
        ((FileListAdapter) adapter).setList(items);
    }

    public void setPendingPath(String path) {
        pendingPath = path;
    }

    public abstract int getLayoutId();

    public abstract String getTitle();

    /**
     * Hook called after a delete event has removed matching items; it receives the event's full
     * file list, including files that were not in this list.
     */
    public void onFilesRemoved(List items) {
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void requestData(boolean isRefresh) {
        super.requestData(isRefresh);
        // After the base request, a refresh also restores the default sort, so the sort popup
        // opens on the defaults again.
        if (isRefresh) {
            resetSort();
        }
    }

    public void updateTitleCount(int count) {
        View layout = getView();
        if (layout == null) {
            return;
        }
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            return;
        }
        // A title of Photos with a count of 12 gives Photos (12).
        tvTitle.setText(getTitle() + " (" + count + ")");
    }

    public void resetSort() {
        sortType = 1;
        sortOrder = 2;
    }

    /**
     * The sort runs on a high-priority scheduler, and submitList runs on the main thread.
     */
    public void sortItems(int type, int order) {
        // The choice is stored before any early return, so the next popup shows it even when there
        // is nothing to sort.
        sortType = type;
        sortOrder = order;
        if (adapter == null) {
            return;
        }
        final List items = ((FileListAdapter) adapter).getData();
        // A list with zero or one item needs no sorting.
        if (items.size() <= 1) {
            return;
        }
        // Disposes any sort still running, so its result cannot replace this one.
        cancelLoad();
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                LinkedHashMap<Integer, FileItem> positions = new LinkedHashMap<>();
                ArrayList<File> unsorted = new ArrayList();
                for (int i = 0; i < items.size(); i++) {
                    FileItem item = (FileItem) items.get(i);
                    // Checked items are set aside with their current index; every other item that
                    // has a file goes into the list to be sorted.
                    if (item.checked) {
                        positions.put(i, item);
                    } else {
                        File file = item.file;
                        if (file != null) {
                            unsorted.add(file);
                        }
                    }

                }
                Collections.sort(unsorted, FileTypes.createFileComparator(type, order));
                // Unchecked entries are rebuilt from their sorted files through
                // FileHelper.toFileItems.
                List result = FileHelper.toFileItems(unsorted);
                // The LinkedHashMap keeps the loop's ascending index order, so each insert lands
                // at its old index. For example, with A and C checked in [A, B, C, D], and B and D
                // sorted to [D, B], the result becomes [A, D, B] and then [A, D, C, B].
                Iterator<Integer> iterator = positions.keySet().iterator();
                while (iterator.hasNext()) {
                    int position = (Integer) iterator.next();
                    // An index past the end is skipped, which can happen when items without a file
                    // were left out above.
                    if (position <= result.size()) {
                        result.add(position, positions.get(position));
                    }
                }
                emitter.onNext(result);
            }
        }).subscribeOn(Schedulers.highPriority()).observeOn(Schedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that cancelLoad can stop this sort.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        // Runs on the main thread and swaps the adapter's list for the sorted one.
                        onListReady((List) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void onListReady(List fileItems) {
                        FileListFragment.this.submitList(fileItems);
                    }
                });


    }

    public void cancelLoad() {
        // Does nothing when no sort is running or it was already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the subclass layout without attaching it, because the fragment manager adds the
        // returned view.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order matters: setupExtra sets flags that initViews reads, initViews assigns
        // recyclerView, swipeRefresh and adapter before the base class's onViewCreated, and
        // initToolbar needs swipeRefresh.
        setupExtra();
        initViews();
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the event handlers run only while
        // the view exists.
        EventBus.getDefault().register(this);
        initToolbar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Stops a pending sort so its result is not delivered after the view is destroyed.
        cancelLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FilePair filePair) {
        if (adapter == null) {
            return;
        }
        // Looks up the row holding the renamed file; if the old file is not in this list, the
        // event is ignored.
        FileItem item = findItemByFile(filePair.source);
        if (item == null) {
            return;
        }
        // The item is updated in place, so the list order does not change.
        item.file = filePair.target;
        int index = ((FileListAdapter) adapter).getData().indexOf(item);
        if (index < 0) {
            return;
        }
        // Adapter positions count header views before data, so data index 3 with one header
        // becomes position 4.
        index += ((FileListAdapter) adapter).getHeaderLayoutCount();
        ((FileListAdapter) adapter).notifyItemChanged(index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FileList fileList) {
        if (adapter == null || fileList == null) {
            return;
        }
        if (CollectionUtils.isEmpty(fileList.items)) {
            return;
        }
        // Each deleted file removes its item if present, and setScanned records whether any
        // removed item was scanned.
        Iterator i = fileList.items.iterator();
        boolean setScanned = false;
        while (i.hasNext()) {
            File file = (File) i.next();
            FileItem item = findItemByFile(file);
            if (item != null) {
                setScanned = setScanned || item.scanned;
                ((FileListAdapter) adapter).remove(item);
            }
        }
        // Called even when none of the deleted files were in this list.
        onFilesRemoved(fileList.items);
        if (isSortable()) {
            updateTitleCount(((FileListAdapter) adapter).getData().size());
        }
        // notifyListener is called only when a scanned item was removed.
        if (setScanned) {
            ((FileListAdapter) adapter).notifyListener();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileFavorEvent(CacheFileInfo cacheFileInfo) {
        if (adapter == null || cacheFileInfo == null) {
            return;
        }
        FileItem item = findItemByFile(cacheFileInfo.file);
        if (item == null) {
            return;
        }
        int index = ((FileListAdapter) adapter).getData().indexOf(item);
        if (index < 0) {
            return;
        }
        // The header offset works as in the rename handler; cacheFileInfo goes as a RecyclerView
        // payload, so the row can take a partial update.
        index += ((FileListAdapter) adapter).getHeaderLayoutCount();
        ((FileListAdapter) adapter).notifyItemChanged(index, cacheFileInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(ParamsHolder paramsHolder) {
        // The params map links each old path to its new path; its keys are copied to an array
        // before the loop.
        if (adapter == null || paramsHolder == null || paramsHolder.params == null || paramsHolder.params.isEmpty()) {
            return;
        }
        Object[] paths = paramsHolder.params.keySet().toArray();
        for (Object path : paths) {
            String filePath = (String) path;
            FileItem item = findItemByFile(new File(filePath));
            if (item == null) {
                continue;
            }
            String target = (String) paramsHolder.params.get(filePath);
            // Entries with an empty target are skipped, leaving the item unchanged.
            if (TextUtils.isEmpty(target)) {
                continue;
            }
            item.file = new File(target);
            // indexOf cannot be negative here, because the item came from this same data list.
            int index = ((FileListAdapter) adapter).getData().indexOf(item);
            index += ((FileListAdapter) adapter).getHeaderLayoutCount();
            ((FileListAdapter) adapter).notifyItemChanged(index);
        }
    }
}
