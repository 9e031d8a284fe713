package imgdate;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.SwipeRecyclerBinding;
import app.files.FileList;
import app.files.FilePair;
import app.files.ParamsHolder;
import app.media.FileListCallback;
import app.media.SectionFileItem;
import app.media.SectionStatus;
import app.media.SelectionListener;
import app.ui.JsonPayload;
import app.ui.decoration.PinnedSectionItemDecoration;

import com.peldevio.bisns.media.img.date.ImgByDateViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prefs.PrefsHelper;

import recyclerrefresh.RefreshListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Lists images grouped into date sections, with a select mode. Item files are kept in step with
 * move, rename and delete events from EventBus.
 */
public class ImgByDateFragment extends RefreshListFragment<ImgAdapter> {

    public SelectionListener listener;
    public int fileScope;
    public SwipeRecyclerBinding binding;
    public ImgByDateViewModel viewModel;

    public ImgByDateFragment() {
        // Placeholder until onViewCreated reads the stored scope.
        fileScope = 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = SwipeRecyclerBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding.getRoot();
    }

    /**
     * Returns the first item whose absolute path equals path, or null when there is no data or no
     * match.
     */
    private SectionFileItem findItemByPath(String path) {
        List<SectionStatus> sections = adapter.getData();
        if (CollectionUtils.isEmpty(sections)) {
            return null;
        }
        for (int i = 0; i < sections.size() ; i++) {
            List<SectionFileItem> items = sections.get(i).items;
            if (!CollectionUtils.isEmpty(items)) {
                for (SectionFileItem item : items) {
                    if (item.file != null && TextUtils.equals(item.file.getAbsolutePath(), path)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    private void initItemDecoration() {
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 8 dp is converted to pixels once, when the decoration is created.
            public final int bottomOffset = DensityUtils.dpToPx(AppContext.getContext(), 8.0f);

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                int position = recyclerView.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) return;
                // -99 is the section header type, which gets no bottom spacing
                if (getDecorAdapter(ImgByDateFragment.this).getItemViewType(position) != -99) {
                    rect.bottom = bottomOffset;
                }
            }
        });
        // The pinned header uses the same -99 type as the spacing rule above, so the two must
        // change together.
        binding.recyclerView.addItemDecoration(new PinnedSectionItemDecoration.PinnedSectionBuilder(-99).build());
    }

    private void initViewModel() {
        viewModel = (ImgByDateViewModel) new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class modelClass) {
                return new ImgByDateViewModel();
            }

            @Override
            public ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
                return ViewModelProvider.Factory.super.create(modelClass, extras);
            }
        }).get(ImgByDateViewModel.class);
        getLifecycle().addObserver(viewModel);
        // Type 0 shows the spinner only for a new query. Types 1 and 2 both stop it, and only type
        // 1 carries a section list.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), (given) -> {
             JsonPayload payload = (JsonPayload) given;
             switch(payload.getType()) {
                 case 0:
                     if (isNewQuery) {
                         startRefreshing();
                     }
                     break;
                 case 1:
                     binding.refreshLayout.setRefreshing(false);
                     List<SectionStatus> list = (List<SectionStatus>) payload.getData();
                     if (listener != null) {
                         // The host receives the total item count across all sections before the
                         // list is shown.
                         listener.onItemMoved(countItems(list));
                     }
                     this.showPageData(list);
                     break;
                 case 2:
                     binding.refreshLayout.setRefreshing(false);
                     break;
             }
        });
        viewModel.getCountState().observe(getViewLifecycleOwner(), (given) -> {
            JsonPayload payload = (JsonPayload) given;
            // Only type 1 carries a count, as an Integer; other types are ignored.
            if (payload.getType() == 1 && listener != null) {
                listener.onItemSelected((Integer) payload.getData());
            }
        });
    }

    private void loadImages() {
        viewModel.loadByDate(fileScope, isNewQuery);
    }

    public String getPageName() {
        return "fm_img_list";
    }

    public void showPageData(List data, int total) {
        // isEmptyViewEnabled always returns false here, so load-more stays disabled after every
        // page.
        super.showPageData(data, total);
        ((ImgAdapter) adapter).getLoadMoreModule().setEnableLoadMore(isEmptyViewEnabled());
    }

    public void disableRefresh() {
        // Does nothing while no view is inflated.
        if (binding == null) {
            return;
        }
        binding.refreshLayout.setEnabled(false);
    }

    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    /**
     * Re-enables pull-to-refresh and leaves select mode. Only sections that are neither failed nor
     * completed are cleared, the same sections getSelectedPaths reads.
     */
    public void resetSelection() {
        if (binding == null) {
            return;
        }
        binding.refreshLayout.setEnabled(true);
        List<SectionStatus> sections = adapter.getData();
        for (SectionStatus section : sections) {
            if (!section.isFailed) {
                if (!section.isCompleted) {
                    List<SectionFileItem> items = section.items;
                    if (!CollectionUtils.isEmpty(items)) {
                        for (SectionFileItem item : items) {
                            item.selected = false;
                        }
                    }
                }
            }
        }
        adapter.setEditMode(false);
    }

    public int getFileScope() {
        return fileScope;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    /**
     * Sums item counts over all sections. A null list gives 0, and sections with null items add
     * nothing. Example: sections of 3, null and 5 items give 8.
     */
    public final int countItems(List<SectionStatus> list) {
        if (list == null) {
            return 0;
        }
        int count = 0;
        Iterator<SectionStatus> it = list.iterator();
        while (it.hasNext()) {
            SectionStatus sectionStatus = (SectionStatus) it.next();
            if (sectionStatus.items != null && sectionStatus.items.size() != 0) {
                count += sectionStatus.items.size();
            }
        }
        return count;
    }

    public ImgAdapter createAdapter() {
        return new ImgAdapter(getPageName());
    }

    /**
     * Returns null before the adapter exists. Despite the name, the entries are the selected File
     * objects, in section order.
     */
    public List getSelectedPaths() {
        if (adapter == null) {
            return null;
        }
        List paths = new ArrayList();
        for (SectionStatus section : (List<SectionStatus>) adapter.getData()) {
            if (!section.isFailed) {
                if (!section.isCompleted) {
                    List<SectionFileItem> items = section.items;
                    if (!CollectionUtils.isEmpty(items)) {
                        for (SectionFileItem item : items) {
                            if (item.selected) {
                                paths.add(item.file);
                            }
                        }
                    }
                }
            }
        }
        return paths;
    }

    public boolean isSelecting() {
        return adapter.getEditMode();
    }

    public RecyclerView.LayoutManager getLayoutManager2() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Only a refresh reloads images; other requests go only to the superclass.
     */
    public void requestData(boolean isRefreshing) {
        super.requestData(isRefreshing);
        if (isRefreshing) {
            loadImages();
        }
    }

    /**
     * Reloads right away with the new scope, then stores it.
     */
    public void setFileScope(int fileScope) {
        this.fileScope = fileScope;
        loadImages();
        PrefsHelper.putInt("scope_file_img", this.fileScope);
    }

    public boolean isEmptyViewEnabled() {
        return false;
    }

    /**
     * listener is set only if the host implements SelectionListener and is cleared in onDetach, so
     * every use checks for null.
     */
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof SelectionListener) {
            listener = (SelectionListener) activity;
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in onViewCreated. EventBus throws if the same subscriber is
        // registered twice, so the two calls must stay matched.
        EventBus.getDefault().unregister(this);
    }

    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(ParamsHolder event) {
        if (event != null) {
            Map<String, String> map = event.params;
            if (map != null) {
               if (! map.isEmpty()) {
                   Iterator<String> it = map.keySet().iterator();
                   while (it.hasNext()) {
                       String path = (String) it.next();
                       SectionFileItem item = findItemByPath(path);
                       if (item != null) {
                           String newPath = (String) map.get(path);
                           if (!TextUtils.isEmpty(newPath)) {
                               item.file = new File(newPath);
                           }
                       }
                   }
               }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FilePair filePair) {
        File source = filePair.source;
        File target = filePair.target;
        List<SectionStatus> sections = ((ImgAdapter) adapter).getData();
        if (CollectionUtils.isNotEmpty(sections)) {
            for (int i = 0; i < sections.size(); i ++) {
                SectionStatus section = sections.get(i);
                if (! CollectionUtils.isEmpty(section.items)) {
                    for (SectionFileItem item : section.items) {
                        // Stops at the first match within a section but keeps checking the other
                        // sections.
                        if (source.equals(item.file)) {
                            item.file = target;
                            // The position is the header count plus the section index, and
                            // filePair is passed as the change payload.
                            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i, filePair);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FileList fileList) {
        // Deleted files are removed in place from the view model's date group list, then the
        // sections are rebuilt from it. Nothing happens if either list is empty.
        List<File> fileGroups = viewModel.getDateGroups();
        if (!CollectionUtils.isEmpty(fileGroups) && !CollectionUtils.isEmpty(fileList.items)) {
            for (File item : fileList.items) {
                fileGroups.remove(item);
            }
            viewModel.loadFromList(fileGroups);
            return;
        }

    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Registered once per view here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        fileScope = PrefsHelper.getInt("scope_file_img");
        // Must run after the view exists, since the observers are bound to the view lifecycle
        // owner.
        initViewModel();
        initItemDecoration();
        ((ImgAdapter) adapter).setListener(new FileListCallback() {
            @Override
            public void onSelectionStarted() {
                // Pull-to-refresh stays off while selecting; resetSelection turns it back on.
                disableRefresh();
                if (getListener(ImgByDateFragment.this) != null) {
                    getListener(ImgByDateFragment.this).onConfirm();
                }
            }

            @Override
            public void onSelectionChanged() {
                // The new count comes back through the count state observed in initViewModel.
                getViewModel(ImgByDateFragment.this).countSelected(getFragmentAdapter(ImgByDateFragment.this).getData());
            }
        });
    }

    public void onVisible(boolean z, boolean z2) {
        super.onVisible(z, z2);
        // Refreshes each time this is called with the first flag true.
        if (z) {
            refresh();
        }
    }

    public static SelectionListener getListener(ImgByDateFragment fragment) {
        return fragment.listener;
    }

    public static ImgByDateViewModel getViewModel(ImgByDateFragment fragment) {
        return fragment.viewModel;
    }

    public static ImgAdapter getFragmentAdapter(ImgByDateFragment fragment) {
        return (ImgAdapter) fragment.adapter;
    }

    public static ImgAdapter getDecorAdapter(ImgByDateFragment fragment) {
        return (ImgAdapter) fragment.adapter;
    }

}
