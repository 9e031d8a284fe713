/*
 * Lists audio files found by AudioFileListViewModel in a RecyclerView and keeps that list in step
 * with file events posted on the default EventBus. Loading starts in onCreate and runs again on
 * pull-to-refresh or after a sort choice in SortOrderPopup. The view model's state drives the
 * refresh spinner, the count label and the adapter contents. Move, rename and delete events change
 * the adapter's items in place instead of rescanning. Tapping an item's body opens it through
 * FileTypes with this page's name as the source, and thumbnails for visible rows are prefetched
 * whenever scrolling stops.
 */
package com.peldevio.bisns.media.audio;

import com.peldevio.file.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.banner.BannerHelper;
import app.binding.ImageListBinding2;
import listener.ClickListener;
import app.ui.decoration.PinnedSectionItemDecoration;
import app.files2.FileItem;
import app.files2.OtherLabel;
import app.filelist.FileListAdapter;
import app.files.FileList;
import app.files.FilePair;
import app.files.ParamsHolder;
import app.filetype.FileTypes;
import app.popup.SortOrderPopup;
import app.ui.BaseActivity;
import app.ui.JsonPayload;
import app.util.FileUiUtil;

import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class AudioFileListActivity extends BaseActivity {

    private ImageListBinding2 binding;
    private AudioFileListViewModel viewModel;
    private FileListAdapter adapter;

    private boolean firstResume = true;
    private boolean refreshing;

    /**
     * Current sort choice, 0 at start. It preselects the popup and is passed to every load.
     */
    private int sortOrder = 0;

    @Override
    public int getLayoutId() {
        return R.layout.audio_file_list_activity;
    }

    @Override
    public String getPageName() {
        return "ac_list_audio";
    }

    @Override
    public void hideCsjBannerView(View bannerViewAd) {
        BannerHelper.hideBanner(this, bannerViewAd);
    }

    @Override
    public void hideHwBannerView(View bannerViewAd) {
        BannerHelper.onPause(this, bannerViewAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageListBinding2.bind(findViewById(R.id.root_layout));

        // Registered before the first load and unregistered in onDestroy, so the three @Subscribe
        // handlers run only while this screen exists.
        EventBus.getDefault().register(this);

        // initViewModel can run before initViews creates the adapter, because LiveData delivers to
        // this observer only once the activity is started.
        initViewModel();
        initViews();

        loadAudioList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(ParamsHolder p) {
        // The params map each old absolute path to a new path; a null holder or an empty map is
        // ignored.
        if (p == null) {
            return;
        }
        Map<String, String> params = p.params;
        if (params == null || params.isEmpty()) {
            return;
        }
        Set<String> keys = params.keySet();
        List<FileItem> data = adapter.getData();
        // Every item is checked against every key without breaking, so all items that share an old
        // path are updated. An empty new path leaves the item unchanged.
        for (String oldFilePath : keys) {
            for (int i = 0; i < data.size(); i++) {
                FileItem item = data.get(i);
                if (item.file != null && TextUtils.equals(item.file.getAbsolutePath(), oldFilePath)) {
                    String newFilePath = params.get(oldFilePath);
                    if (!TextUtils.isEmpty(newFilePath)) {
                        item.file = new File(newFilePath);
                        // Adapter positions include header views, so data index 3 with one header
                        // is notified at position 4.
                        adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FilePair p) {
        List<FileItem> existingData = adapter.getData();
        if (CollectionUtils.isNotEmpty(existingData)) {
            for (int i = 0; i < existingData.size(); i++) {
                FileItem fileItem = existingData.get(i);
                // Only the first unchecked, valid item whose File equals the source is renamed.
                // File.equals compares path names, so the same file written as a different path
                // does not match.
                if (!fileItem.checked && !fileItem.invalid && p.source.equals(fileItem.file)) {
                    fileItem.file = p.target;
                    adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FileList fl) {
        if (fl == null || fl.items == null) {
            return;
        }
        List<FileItem> existingData = adapter.getData();
        if (CollectionUtils.isNotEmpty(existingData)) {
            // Walking from the end means that removing an item never shifts an index that has not
            // been visited yet.
            for (int i = existingData.size() - 1; i >= 0; i--) {
                FileItem fileItem = existingData.get(i);
                // Checked and invalid items are kept even when their file is in the deleted list.
                if (!fileItem.checked && !fileItem.invalid && fl.items.contains(fileItem.file)) {
                    adapter.remove(fileItem);
                }
            }
        }
    }

    @Override
    public void onPageResume(View bannerViewAd) {
        BannerHelper.resumeBanner(this, bannerViewAd);
    }

    @Override
    public void onPagePause(View bannerViewAd) {
        BannerHelper.pauseBanner(this, bannerViewAd);
    }

    @Override
    public void onPageDestroy(View bannerViewAd) {
        BannerHelper.destroyBanner(this, bannerViewAd);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.firstResume = false;
    }

    private void initViews() {
        binding.imageFirst.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        binding.imageSecond.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                SortOrderPopup popup = new SortOrderPopup(AudioFileListActivity.this, sortOrder);
                popup.setListener(new SortOrderPopup.OrderListener() {
                    @Override
                    public void onOrderSelected(int order) {
                        sortOrder = order;
                        // The popup only reports the choice; this listener stores it and starts a
                        // reload with the new order.
                        loadAudioList();
                    }
                });
                popup.showAsDropDown(binding.imageSecond);
            }
        });

        binding.refreshLayout.setOnRefreshListener(() -> {
            refreshing = true;
            loadAudioList();
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Prefetching only when scrolling settles avoids work for rows that pass by
                // quickly.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadVisibleThumbnails();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The adapter starts with no data; the list arrives later from the audioListState
        // observer.
        binding.recyclerView.setAdapter(adapter = new FileListAdapter(null, getPageName()));
        binding.recyclerView.addItemDecoration(new PinnedSectionItemDecoration.PinnedSectionBuilder(-99).build());

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter helper, View view, int position) {
                FileItem item = (FileItem) adapter.getData().get(position);
                // Only taps on the body view open the file; clicks on other child views fall
                // through.
                if (view.getId() == R.id.body_layout) {
                    openAudioFile(item);
                }
            }
        });
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // ViewModelProvider calls this only when it has no stored instance for this
                // activity.
                return (T) new AudioFileListViewModel();
            }
        }).get(AudioFileListViewModel.class);
        // Registering the view model as a lifecycle observer lets it receive this activity's
        // lifecycle callbacks.
        getLifecycle().addObserver(viewModel);

        viewModel.getAudioListState().observe(this, o -> {
            JsonPayload payload = (JsonPayload) o;
            switch (payload.getType()) {
                case 0:
                    // Type 0 is set whenever a load starts, so the spinner also shows for loads
                    // that were not started by a pull.
                    binding.refreshLayout.setRefreshing(true);
                    break;
                case 1:
                    refreshing = false;
                    binding.refreshLayout.setRefreshing(false);
                    List<FileItem> audios = (List<FileItem>) payload.getData();
                    if (audios != null) {
                        // Only items with a file are counted. Seven items, two of which have a
                        // null file, give a label ending in (5).
                        int count = 0;
                        for (FileItem item : audios) {
                            if (item.file != null) {
                                count++;
                            }
                        }
                        binding.emptyText.setText(getString(R.string.audio) + " (" + count + ")");
                    }
                    // A null list is still passed on and clears the adapter. On type 2 the
                    // previous list stays in place.
                    adapter.setList(audios);
                    break;
                case 2:
                    binding.refreshLayout.setRefreshing(false);
                    break;
            }
        });
    }

    private void loadAudioList() {
        viewModel.loadAudioList(sortOrder);
    }

    private void openAudioFile(FileItem item) {
        // A missing file only produces a toast; an existing item that is not a plain file is not
        // opened.
        if (!item.exists()) {
            ToastUtils.showShortResource(R.string.file_not_exist);
            return;
        }
        if (item.isFile()) {
            OtherLabel fl = new OtherLabel();
            // This page's name is passed as the source label for the open.
            fl.name = getPageName();
            FileTypes.openFileWithSource(this, item.file, fl);
        }
    }

    public void loadVisibleThumbnails() {
        // Passes prefetching for the list's rows to FileUiUtil, tagged with this page's name.
        FileUiUtil.prefetchItemTypes(binding.recyclerView, getPageName());
    }
}
