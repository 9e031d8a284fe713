/*
 * Shows images grouped into date sections in a vertical list, fed by a view model whose list and
 * count LiveData drive the adapter and a host callback. Selection lives in each ImageItem's
 * checked flag inside the adapter's sections; the fragment reads and clears those flags and relays
 * changes to a host that implements SelectionListener. EventBus delete events edit the view
 * model's file list, while rename events patch the displayed items in place. The bus is registered
 * in onViewCreated, before the view model and decorations are set up, and unregistered in
 * onDestroyView.
 */
package com.peldevio.bisns.media.img.date;

import imagedate.ImageDateSection;
import imagedate.ImageItem;
import imagedate.ImageSelectionCallback;
import imagedate.SelectionListener;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldevio.base.list.BaseListFragment;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.file.databinding.FragmentImgByDateBinding;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import fileevent.FileDeleteEvent;
import fileevent.FileRenameEvent;
import fileevent.FilesDeleteEvent;
import resource.Resource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class ImgByDateFragment extends BaseListFragment<ImgByDateAdapter> {
    /**
     * Assigned in onCreateView; the decorations, refresh layout and recycler view accessors all
     * read it, so they need the view to exist.
     */
    public FragmentImgByDateBinding binding;
    public ImgByDateViewModel viewModel;
    /**
     * Set only when the attached context implements SelectionListener and cleared on detach, so
     * every use null-checks it.
     */
    public SelectionListener listener;

    @Override
    public ImgByDateAdapter createAdapter() {
        return new ImgByDateAdapter(getPageName());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof SelectionListener) {
            listener = (SelectionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Collects the file of each checked item across visible, non-placeholder sections, in section
     * then item order. Returns null, not an empty list, when the adapter does not exist yet.
     * Example: section A with 2 of 3 checked, a placeholder, then section B with 1 checked gives
     * three files.
     */
    public List<File> getSelectedFiles() {
        if (adapter == null) return null;
        List<File> selectedFiles = new ArrayList<>();
        List<ImageDateSection> sections = adapter.getData();
        for (ImageDateSection section : sections) {
            if (!section.isPlaceholder && !section.isHidden) {
                List<ImageItem> items = section.items;
                // Sections whose item list is null or empty are skipped, so the inner loop never
                // iterates over null.
                if (CollectionUtils.isEmpty(items)) continue;
                for (ImageItem item : items) {
                    if (item.checked) selectedFiles.add(item.file);
                }
            }
        }

        return selectedFiles;
    }

    /**
     * Adds an 8dp bottom gap under every non-header row and a pinned-header decoration for view
     * type -99.
     */
    public final void initDecorations() {
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Converted to pixels once per decoration, not on every layout pass.
            public final int padding = DensityUtils.dip2px(AppContext.getContext(), 8.0F);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Views being removed or not yet bound report NO_POSITION, so the adapter is never
                // queried with it.
                if (position == RecyclerView.NO_POSITION) return;
                int viewType = adapter.getItemViewType(position);
                // -99 is the pinned header view type
                if (viewType != -99) {
                    outRect.bottom = padding;
                }
            }
        });
        binding.recyclerView.addItemDecoration(
                new PinnedHeaderItemDecoration.Builder(-99).create()
        );
    }


    /**
     * The factory ignores modelClass and always builds ImgByDateViewModel, so the cast holds only
     * for that class. It must run after the view exists, because getViewLifecycleOwner throws
     * before then.
     */
    public final void initViewModel() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @NotNull
            @Override
            public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                return (T) new ImgByDateViewModel();
            }
        }).get(ImgByDateViewModel.class);
        // Bound to the fragment's own lifecycle, while the LiveData observers below follow the
        // view lifecycle and stop when the view is destroyed.
        getLifecycle().addObserver(viewModel);

        viewModel.getItemsLiveData().observe(getViewLifecycleOwner(), this::handleListState);
        viewModel.getIndexLiveData().observe(getViewLifecycleOwner(), this::handleIndexState);
    }


    public boolean isSelectMode() {
        return adapter.isSelectMode();
    }

    /**
     * Leaving select mode clears the checked flag on items in visible, non-placeholder sections
     * before the adapter switches, so getSelectedFiles then finds none there. Entering select mode
     * keeps existing flags.
     */
    public void setSelectMode(boolean isSelectMode) {
        if (!isSelectMode) {
            List<ImageDateSection> sections = adapter.getData();
            for (ImageDateSection section : sections) {
                if (!section.isPlaceholder && !section.isHidden) {
                    List<ImageItem> items = section.items;
                    if (CollectionUtils.isEmpty(items)) continue;
                    for (ImageItem item : items) {
                        item.checked = false;
                    }
                }
            }
        }

        adapter.setSelectMode(isSelectMode);
    }

    private void handleIndexState(Resource countResource) {
        // Only a loaded count reaches the host; loading and failed states are ignored, and nothing
        // is sent without a listener.
        if (countResource.getStatus() == 1) {
            if (listener != null) listener.onCountChanged((Integer) countResource.getData());
        }
    }

    // Status: 0 loading, 1 loaded, 2 failed
    private void handleListState(Resource listResource) {
        switch (listResource.getStatus()) {
            case 0:
                // Only a user-started refresh hides the load-more footer; other loads leave it as
                // it is.
                if (isRefreshFromUser) {
                    hideLoadMore();
                }
                break;
            case 2:
                // On failure only the spinner stops, and the current list stays on screen.
                binding.swipeRefresh.setRefreshing(false);
                break;
            case 1:
                binding.swipeRefresh.setRefreshing(false);
                // Unchecked cast: loaded data is taken to be the section list from the view model.
                List<ImageDateSection> sections = (List<ImageDateSection>) listResource.getData();
                setData(sections);
                break;
        }
    }


    @Override
    public void setDataWithOffset(List data, int offset) {
        super.setDataWithOffset(data, offset);
        // After the base class applies the data, the load-more module's v is called with false
        // again, repeating the call made in onViewCreated.
        adapter.getLoadMoreModule().v(false);
    }

    @Override
    public void requestPage(boolean isFirst) {
        super.requestPage(isFirst);
        // Only the first page triggers a reload; later page requests do nothing beyond the base
        // class.
        if (isFirst) viewModel.reload();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void onFragmentVisible(boolean isFragmentVisible, boolean viewChanged) {
        super.onFragmentVisible(isFragmentVisible, viewChanged);
        if (isFragmentVisible) {
            scrollToTopAndRefresh();
        }
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeRefresh;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentImgByDateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so events stop reaching this fragment
        // once its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileDeleteEvent(FileDeleteEvent event) {
        File file = event.file;
        // Removes the file by File.equals and hands the list back through setFiles. Nothing
        // happens when the list is null or empty.
        List<File> files = viewModel.getFiles();
        if (CollectionUtils.isNotEmpty(files)) {
            files.remove(file);
            viewModel.setFiles(files);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FilesDeleteEvent event) {
        List<File> files = viewModel.getFiles();
        // Returns early when either list is null or empty. Otherwise it removes every deleted file
        // and calls setFiles once, after the loop, not once per file.
        if (CollectionUtils.isEmpty(files)) return;
        List<File> deleted = event.files;
        if (CollectionUtils.isEmpty(deleted)) return;
        for (File file : deleted) {
            files.remove(file);
        }

        viewModel.setFiles(files);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FileRenameEvent event) {
        File old = event.oldFile;
        File newFile = event.newFile;
        // In each section the first item whose file equals the old one gets the new file. Its row
        // is refreshed at section index plus header count, with the event as payload. Example: a
        // match in section 2 with one header refreshes position 3. The break only ends the inner
        // loop, so every section is scanned, hidden and placeholder ones included.
        List<ImageDateSection> sections = adapter.getData();
        if (CollectionUtils.isNotEmpty(sections)) {
            for (int i = 0; i < sections.size(); i++) {
                ImageDateSection section = sections.get(i);
                List<ImageItem> items = section.items;
                if (CollectionUtils.isEmpty(items)) continue;
                for (ImageItem item : items) {
                    if (old.equals(item.file)) {
                        item.file = newFile;
                        adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount(), event);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the bus registers first, and initViewModel needs the view lifecycle
        // owner, which exists only from here on.
        EventBus.getDefault().register(this);
        initViewModel();
        initDecorations();
        // Checking an item sends the whole section list to the view model's updateSelection; other
        // selection changes are passed to the host listener when one is attached.
        adapter.setSelectListener(new ImageSelectionCallback() {
            @Override
            public void onSelectionChanged() {
                if (listener != null) listener.onSelectionChanged();
            }

            @Override
            public void onItemChecked(ImageItem item) {
                viewModel.updateSelection(adapter.getData());
            }
        });
        // Both x and v on the load-more module are set to false before any data arrives.
        adapter.getLoadMoreModule().x(false);
        adapter.getLoadMoreModule().v(false);
    }
}
