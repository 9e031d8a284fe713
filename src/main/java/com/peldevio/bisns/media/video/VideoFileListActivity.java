/*
 * Lists scanned videos grouped by folder: one header row per folder, followed by rows of files,
 * with a multi-select edit mode for opening, deleting, moving and menu actions. onCreate restores
 * the saved sort scope, registers for bus events, wires the view model's LiveData and then starts
 * a streamed load. Pull-to-refresh and the sort popup instead trigger a full reload that replaces
 * the list. Selection lives in the adapter's SectionFileItem flags, which getSelectedFiles gathers
 * for every action. Bus events for rename and move patch the adapter's items in place, while
 * delete prunes the view model's file map and then rebuilds the list.
 */
package com.peldevio.bisns.media.video;

import app.banner.BannerHelper;
import app.binding.DetailPanelBinding;
import listener.ClickListener;
import editmode.EditModeHelper;
import app.file.FileOpenUtils;
import app.file.FileUtils;
import app.files.FileList;
import app.files.FilePair;
import app.files.ParamsHolder;
import app.media.FileListCallback;
import app.media.SectionFileItem;
import app.media.SectionStatus;
import app.popup.SortOrderPopup;
import prefs.PrefsHelper;
import app.ui.JsonPayload;
import app.ui.decoration.PinnedSectionItemDecoration;
import app.videolist.VideoPickerAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.bisns.R;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.LogUtils;

import ui.pagelist.BasePageFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFileListActivity extends BasePageFragment {

    public VideoFileListViewModel viewModel;

    public DetailPanelBinding binding;

    public VideoPickerAdapter adapter;

    /**
     * Order chosen in the sort popup, passed to every load as the scan scope and persisted under
     * scope_file_video.
     */
    public int scope = 0;

    /**
     * Set on the first loaded row of the streamed load and never cleared, so that observer writes
     * the caption only once; the folder list observer rewrites it on every full load.
     */
    public boolean titleSet;

    /**
     * Launches this screen for a result with the given request code; does nothing when host is
     * null.
     */
    public static void start(Activity host, int requestCode) {
        if (null == host) {
            return;
        }
        Intent intent = new Intent(host, VideoFileListActivity.class);
        host.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_file_list_activity;
    }

    @Override
    public String getPageName() {
        return "ac_list_video";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailPanelBinding.bind(findViewById(R.id.detail_panel));
        // Restored before any load starts, so the first scan uses the last chosen order.
        scope = PrefsHelper.getInt("scope_file_video");
        EventBus.getDefault().register(VideoFileListActivity.this);

        // loadFiles runs only after initViewModel and bindListeners, so the observers and the
        // adapter that its payloads reach already exist.
        initViewModel();
        bindListeners();
        loadFiles();
    }

    @Override
    public void onPageResume(View v) {
        BannerHelper.onPageResume(this, v);
    }

    @Override
    public void onPagePause(View v) {
        BannerHelper.onPagePause(this, v);
    }

    @Override
    public void onPageDestroy(View v) {
        BannerHelper.onPageDestroy(this, v);
    }

    @Override
    public void hideCsjBannerView(View v) {
        BannerHelper.hideCsjBanner(this, v);
    }

    @Override
    public void hideHwBannerView(View v) {
        BannerHelper.hideHwBanner(this, v);
    }

    private void bindListeners() {
        binding.avatarOne.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });

        // Leaves edit mode and clears every selection flag, the same as back does in select mode.
        binding.avatarTwo.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                exitEditMode();
                setSelectable(false);
            }
        });

        binding.avatarThree.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The popup is given the current scope; choosing an order reloads the whole list
                // with it and then saves it.
                SortOrderPopup popup = new SortOrderPopup(VideoFileListActivity.this, scope);
                popup.setListener(new SortOrderPopup.OrderListener() {
                    @Override
                    public void onOrderSelected(int order) {
                        scope = order;
                        reloadFiles();
                        PrefsHelper.putInt("scope_file_video", scope);
                    }
                });
                popup.showAsDropDown(binding.avatarThree);
            }
        });
        // Pull-to-refresh does a full folder reload, which replaces the adapter list rather than
        // appending to it.
        binding.refresher.setOnRefreshListener(this::reloadFiles);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Converted from dp once, when the decoration is created, not on every layout pass.
            public final int bottomMargin = DensityUtils.dpToPx(AppContext.getContext(), 8.0F);

            @Override
            public void getItemOffsets(Rect outRect,
                                       View view,
                                       RecyclerView parent,
                                       RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Views being removed or not yet bound report NO_POSITION and keep zero offsets.
                if (position == RecyclerView.NO_POSITION) return;
                int itemType = adapter.getItemViewType(position);
                // section headers (view type -99) get no bottom spacing
                if (itemType == -99) {
                    return;
                }
                outRect.bottom = bottomMargin;
            }
        });
        // The spacing decoration above reads adapter only at layout time, so creating the adapter
        // after registering it is fine.
        adapter = new VideoPickerAdapter(getPageName());
        binding.list.setAdapter(adapter);
        // Built with the same view type, -99, that the spacing decoration treats as a section
        // header.
        binding.list.addItemDecoration(new PinnedSectionItemDecoration.PinnedSectionBuilder(-99).build());
        // Starting a selection switches the panels into edit mode; each later change recounts the
        // selected items over the adapter's full data.
        adapter.setListener(new FileListCallback() {
            @Override
            public void onSelectionStarted() {
                enterEditMode();
            }

            @Override
            public void onSelectionChanged() {
                viewModel.countSelected(adapter.getData());
            }
        });
        // Opens all selected files; does nothing when none are selected.
        binding.statusView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                List<File> list = getSelectedFiles();
                if (CollectionUtils.isEmpty(list)) {
                    return;
                }
                FileOpenUtils.openFiles(VideoFileListActivity.this, list);
            }
        });
        // Asks for confirmation before deleting the selected files.
        binding.titleView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                FileUtils.confirmDeleteList(VideoFileListActivity.this, getSelectedFiles(), null);
            }
        });
        // Both move buttons cast to ArrayList, which holds because getSelectedFiles builds an
        // ArrayList once the adapter exists; they differ only in the integer passed to the dialog,
        // 1 here and 0 below.
        binding.nameView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                ArrayList<File> list = (ArrayList<File>) getSelectedFiles();
                FileUtils.showMoveDialog(getSupportFragmentManager(), 1, FileUtils.toAbsolutePaths(list));
            }
        });
        binding.tagView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                ArrayList<File> list = (ArrayList<File>) getSelectedFiles();
                FileUtils.showMoveDialog(getSupportFragmentManager(), 0, FileUtils.toAbsolutePaths(list));
            }
        });
        // Shows the extra actions menu anchored to infoView for the selected files; exitEditMode
        // dismisses it.
        binding.infoView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                List<File> list = getSelectedFiles();
                EditModeHelper.showMenu(VideoFileListActivity.this, binding.infoView, list);
            }
        });
    }

    private void initViewModel() {
        // The factory builds the view model with its no-argument constructor, and
        // ViewModelProvider hands back the instance already held in this owner's store when there
        // is one.
        viewModel = new ViewModelProvider(this,
                new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) new VideoFileListViewModel();
                    }
                })
                .get(VideoFileListViewModel.class);
        // Registered so the view model receives this screen's lifecycle events.
        getLifecycle().addObserver(viewModel);
        // payload types: 0 = loading, 1 = loaded, 2 = failed
        viewModel.getFileItemsLiveData().observe(
                this,
                payload -> {
                    // Streamed load: each type 1 payload carries one SectionStatus row that is
                    // appended, so a folder of 7 files arrives as a header and then three rows,
                    // four appends in all.
                    JsonPayload jsonPayload = (JsonPayload) payload;
                    switch (jsonPayload.getType()) {
                        case 2:
                            binding.refresher.setRefreshing(false);
                            break;
                        case 1:
                            binding.refresher.setRefreshing(false);
                            // The count is taken from the whole file map, which loadItems fills
                            // before emitting its first row, so writing it once is enough.
                            if (!titleSet) {
                                binding.captionView.setText(getString(R.string.video) + " (" + viewModel.countFiles() + ")");
                                titleSet = true;
                            }
                            adapter.addData((SectionStatus) jsonPayload.getData());
                            break;
                        case 0:
                            binding.refresher.setRefreshing(true);
                            break;
                    }
                }
        );
        viewModel.getFolderListLiveData().observe(
                this,
                payload -> {
                    // Full reload or rebuild: a type 1 payload carries the whole section list,
                    // which replaces the adapter data, and the caption is recounted each time
                    // because a delete may have shrunk the map.
                    JsonPayload jsonPayload = (JsonPayload) payload;
                    switch (jsonPayload.getType()) {
                        case 2:
                            binding.refresher.setRefreshing(false);
                            break;
                        case 1:
                            binding.refresher.setRefreshing(false);
                            binding.captionView.setText(getString(R.string.video) + " (" + viewModel.countFiles() + ")");
                            List<SectionStatus> list = (List<SectionStatus>) jsonPayload.getData();
                            adapter.setList(list);
                            break;
                        case 0:
                            binding.refresher.setRefreshing(true);
                            break;
                    }
                }
        );
        // Only type 1 is handled; its data is the selected count as a boxed Integer, unboxed by
        // the cast below.
        viewModel.getCountState().observe(this, payload -> {
            JsonPayload jsonPayload = (JsonPayload) payload;
            switch (jsonPayload.getType()) {
                case 1:
                    int count = (int) jsonPayload.getData();
                    // With nothing selected, the prompt text returns and the mask is shown; any
                    // positive count hides the mask.
                    if (count == 0) {
                        binding.detailView.setText(getResources().getString(R.string.select_video));
                        binding.mask.setVisibility(View.VISIBLE);
                        break;
                    }
                    binding.detailView.setText(getResources().getString(R.string.selected_x_videos, String.valueOf(count)));
                    binding.mask.setVisibility(View.GONE);
                    break;
            }
        });
    }

    private boolean isSelectMode() {
        return adapter.getEditMode();
    }

    /**
     * Full reload: rescans with the current scope and replaces the list through folderListData.
     */
    public final void reloadFiles() {
        viewModel.loadFolders(scope);
    }

    /**
     * Initial streamed load; rows are appended one at a time through fileItemsData.
     */
    public final void loadFiles() {
        viewModel.loadItems(scope);
    }

    /**
     * Turning selection off first clears every file's selected flag, skipping sections marked
     * failed or completed and sections without items; turning it on only flips the adapter mode.
     */
    public void setSelectable(boolean selectable) {
        if (!selectable) {
            List<SectionStatus> sectionList = adapter.getData();
            for (SectionStatus section : sectionList) {
                if (section.isFailed || section.isCompleted) {
                    continue;
                }
                List<SectionFileItem> fileItemList = section.items;
                if (CollectionUtils.isEmpty(fileItemList)) {
                    continue;
                }
                for (SectionFileItem fileItem : fileItemList) {
                    fileItem.selected = false;
                }
            }
        }
        adapter.setEditMode(selectable);
    }

    /**
     * Swaps the bottom panel for the top edit panel and header, and disables pull-to-refresh so a
     * reload cannot replace the list while files are selected.
     */
    public final void enterEditMode() {
        binding.panel.setVisibility(View.GONE);
        binding.panelTop.setVisibility(View.VISIBLE);
        binding.header.setVisibility(View.VISIBLE);
        binding.refresher.setEnabled(false);
    }

    /**
     * Reverses enterEditMode and also closes any open action menu; selection flags are cleared
     * separately by setSelectable(false).
     */
    public final void exitEditMode() {
        binding.panel.setVisibility(View.VISIBLE);
        binding.panelTop.setVisibility(View.GONE);
        EditModeHelper.dismissMenu(binding.infoView);
        binding.header.setVisibility(View.GONE);
        binding.refresher.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // In select mode, back leaves edit mode and clears selections instead of closing the
        // screen.
        if (isSelectMode()) {
            exitEditMode();
            setSelectable(false);
            return;
        }
        super.onBackPressed();
    }

    //本地文件重命名成功，修改FileList中的文件路径
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FilePair filePair) {
        File source = filePair.source;
        File target = filePair.target;
        List<SectionStatus> sectionList = adapter.getData();
        if (CollectionUtils.isNotEmpty(sectionList)) {
            // The inner break stops after the first match within a section, but later sections are
            // still searched.
            for (int i = 0; i < sectionList.size(); i++) {
                SectionStatus section = sectionList.get(i);
                List<SectionFileItem> items = section.items;
                if (CollectionUtils.isEmpty(items)) {
                    continue;
                }
                for (SectionFileItem item : items) {
                    //匹配成功，
                    if (source.equals(item.file)) {
                        //修改文件引用
                        item.file = target;
                        //通知item修改成功
                        int index = adapter.getHeaderLayoutCount() + i;
                        // Each SectionStatus is one adapter row, so the position is the header
                        // count plus the section index: with one header view, a match in section 4
                        // refreshes position 5; the FilePair is sent as the change payload.
                        adapter.notifyItemChanged(index, filePair);
                        break;
                    }
                }
            }
        }
    }

    //本地文件移动到其它文件夹后，修改FileList中的文件路径为移动后的文件路径
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(ParamsHolder paramsHolder) {
        if (null == paramsHolder) {
            return;
        }
        Map<String, String> map = paramsHolder.params;
        if (null == map || map.isEmpty()) {
            return;
        }
        // Keys are old absolute paths and values are the new paths; each key is matched through
        // findFileItem, so only the first matching item gets the new File.
        Set<String> keySet = map.keySet();
        for (String path : keySet) {
            SectionFileItem item = findFileItem(path);
            if (null == item) {
                continue;
            }
            String filePath = map.get(path);
            // An empty destination path leaves the item unchanged.
            if (TextUtils.isEmpty(filePath)) {
                continue;
            }
            item.file = new File(filePath);
        }
    }

    /**
     * 文件删除消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FileList eventData) {
        // Prunes deleted files from the view model's folder map, which the sections are built
        // from, and then rebuilds the list.
        Map<String, List<File>> fileMap = viewModel.getFileMap();
        if (null == fileMap || CollectionUtils.isEmpty(eventData.items)) {
            return;
        }
        // Copied so matched files can be crossed off without changing the event's own list; once
        // the copy is empty, no further buckets are searched.
        List<File> fileList = new ArrayList<>(eventData.items);
        Set<Map.Entry<String, List<File>>> entrySet = fileMap.entrySet();
        for (Map.Entry<String, List<File>> entry : entrySet) {
            List<File> files = entry.getValue();
            if (null == files) continue;
            Iterator<File> fileIterator = files.iterator();
            while (fileIterator.hasNext()) {
                File item = fileIterator.next();
                // contains and remove rely on File.equals, which compares pathnames.
                if (fileList.contains(item)) {
                    LogUtils.logVerbose("VideoFileListActivity", "onFilesDeleteEvent --> " + item.getAbsoluteFile());
                    // Removing through the iterator keeps the bucket's iteration valid; the file
                    // is also crossed off the pending copy.
                    fileIterator.remove();
                    fileList.remove(item);
                }
            }
            if (CollectionUtils.isEmpty(fileList)) {
                break;
            }
        }
        // Runs even when nothing matched; a bucket emptied here is dropped, header included, by
        // buildItemList.
        viewModel.rebuildItems();
    }

    /**
     * Returns the first item whose file's absolute path equals path, or null when the adapter has
     * no data or nothing matches; items with a null file are skipped.
     */
    public final SectionFileItem findFileItem(String path) {
        List<SectionStatus> sectionList = adapter.getData();
        if (CollectionUtils.isEmpty(sectionList)) {
            return null;
        }
        for (int i = 0; i < sectionList.size(); i++) {
            SectionStatus section = sectionList.get(i);
            List<SectionFileItem> items = section.items;
            if (CollectionUtils.isEmpty(items)) {
                continue;
            }
            for (SectionFileItem item : items) {
                File file = item.file;
                if (null != file && TextUtils.equals(file.getAbsolutePath(), path)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Returns null only before the adapter exists; otherwise it returns a new ArrayList, possibly
     * empty, of selected files in adapter order, skipping failed or completed sections.
     */
    public List<File> getSelectedFiles() {
        if (null == adapter) {
            return null;
        }
        List<SectionStatus> sectionList = adapter.getData();
        List<File> list = new ArrayList<>();
        for (SectionStatus section : sectionList) {
            if (section.isFailed || section.isCompleted) {
                continue;
            }
            List<SectionFileItem> fileItemList = section.items;
            if (CollectionUtils.isEmpty(fileItemList)) {
                continue;
            }
            for (SectionFileItem item : fileItemList) {
                if (item.selected) {
                    list.add(item.file);
                }
            }
        }
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // destroyed screen.
        EventBus.getDefault().unregister(VideoFileListActivity.this);
    }
}
