/*
 * Image picker screen. On create it reads the caller's source tag and single-check flag from the
 * intent and takes the sort scope from preferences, then asks ImgSelectViewModel to load folders.
 * The view model answers through a result state: type 0 shows the progress bar, 1 delivers a
 * MediaFolder whose groups fill ImgSelectAdapter, and 2 shows a failure toast. Selection lives as
 * flags on the SectionFileItem objects in the view model's first folder. collectCheckedImages
 * gathers those items in pick order for the count label, the open action and the preview screen.
 * Tapping an item opens a full-size overlay that back or a tap on the photo closes.
 */
package com.peldevio.bisns.img.selector;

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

import app.album.MediaFolder;
import app.banner.BannerHelper;
import app.binding.PhotoPageBinding2;
import listener.ClickListener;
import app.file.action.FileOpener;
import app.media.SectionFileItem;
import app.media.SectionStatus;
import app.picker.FolderPickerPopup;
import app.picker.OnFolderPickListener;
import app.popup.SortOrderPopup;
import prefs.PrefsHelper;
import app.ui.BaseActivity;
import app.ui.decoration.PinnedSectionItemDecoration;
import app.util.FileUiUtil;

import com.bumptech.glide.Glide;
import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.base.list.RvEmptyView;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImgSelectActivity extends BaseActivity {
    /**
     * Read from "extra_key_from". It is null when the caller gave a null or empty source, because
     * start only writes the extra when the source is non-empty. It is passed on to loadFolders,
     * FileOpener.openFiles and SelectedImgPreviewAc.
     */
    public String sourceFrom;
    /**
     * Starts from the "file_scope" preference and is replaced when the user picks in
     * SortOrderPopup. This class only keeps the new value in memory and does not write it back.
     */
    public int fileScope = 0;
    /**
     * Switches the adapter into single mode and changes the initial label from "photo" to "file".
     */
    public boolean singleCheck;

    public PhotoPageBinding2 binding;
    public ImgSelectAdapter adapter;
    public ImgSelectViewModel viewModel;
    /**
     * Holds the folder last picked in the folder popup, or last delivered by the result state.
     */
    public MediaFolder selectedAlbum;

    /**
     * Passing an empty source is the same as passing null: no "extra_key_from" extra is added.
     */
    public static void start(Activity activity, String source, boolean singleCheck) {
        if (activity == null) return;
        Intent intent = new Intent(activity, ImgSelectActivity.class);
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("extra_key_from", source);
        }
        intent.putExtra("extra_key_single_check", singleCheck);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            sourceFrom = getIntent().getStringExtra("extra_key_from");
            singleCheck = getIntent().getBooleanExtra("extra_key_single_check", false);
        }
        // The binding must exist before bindListeners and the observer run, because both touch its
        // views straight away.
        binding = PhotoPageBinding2.bind(findViewById(R.id.layout_root));
        fileScope = PrefsHelper.getInt("file_scope");
        // The view model and its observer are set up before the first loadFolders call, so its
        // loading and result states reach the UI. The first load passes false, while a reload
        // after a sort change passes true.
        initViewModel();
        bindListeners();
        viewModel.loadFolders(fileScope, sourceFrom, false);
    }

    private void bindListeners() {
        binding.coverImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        // The label reads "all" plus "file" or "photo" until a folder loads, then the observer
        // replaces it with the folder's name and count.
        binding.countText.setText(MainApp.getInstance().getResources().getString(R.string.txt_all) + MainApp.getInstance().getResources().getString(singleCheck ? R.string.txt_file : R.string.txt_photo));
        binding.countText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View itemView) {
                if (viewModel != null) {
                    List<MediaFolder> folderList = viewModel.getFolderList();
                    // No popup opens while folders are not loaded yet or the list is empty.
                    if (folderList == null || folderList.isEmpty()) return;
                    // The popup is anchored under countText, shifted 100 dp left and 10 dp down.
                    new FolderPickerPopup(ImgSelectActivity.this, folderList, new OnFolderPickListener() {
                        @Override
                        public void onFolderPicked(MediaFolder folder) {
                            selectedAlbum = folder;
                            // The sort button (thumbImage) stays visible only for the all-images
                            // folder. INVISIBLE keeps its layout space.
                            if (selectedAlbum.isAllFolder()) {
                                binding.thumbImage.setVisibility(View.VISIBLE);
                            } else {
                                binding.thumbImage.setVisibility(View.INVISIBLE);
                            }
                            // Regroups the chosen folder's images without reloading from storage.
                            viewModel.groupImages(folder);
                        }
                    }).showAsDropDown(binding.countText, DensityUtils.dpToPx(ImgSelectActivity.this, -100F), DensityUtils.dpToPx(ImgSelectActivity.this, 10F), 0);
                }
            }
        });
        binding.thumbImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                SortOrderPopup popup = new SortOrderPopup(ImgSelectActivity.this, fileScope);
                popup.setListener(new SortOrderPopup.OrderListener() {
                    @Override
                    public void onOrderSelected(int scope) {
                        // Reloads with the new scope, passing true instead of the initial false.
                        fileScope = scope;
                        // 按新的排序重新加载
                        viewModel.loadFolders(fileScope, sourceFrom, true);
                    }
                });
                popup.showAsDropDown(binding.thumbImage);
            }
        });
        binding.timeText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View itemView) {
                // Opens the checked files in pick order. Unlike durationText, this handler does
                // not return early when nothing is checked.
                List<SectionFileItem> checkedList = collectCheckedImages();
                ArrayList<String> pathList = FileOpener.toPathList(checkedList);
                FileOpener.openFiles(ImgSelectActivity.this, pathList, sourceFrom);
            }
        });
        // Starts at 0 until onSelectionChanged updates it through updateSelectedCount.
        binding.timeText.setText(getResources().getString(R.string.btn_select_num, String.valueOf(0)));
        // 初始化列表
        binding.listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.listView.setAdapter(adapter = new ImgSelectAdapter(getPageName()));
        adapter.setSingleMode(singleCheck);
        adapter.setListener(new ImgSelectAdapter.Listener() {
            @Override
            public void onImageClick(SectionFileItem imageFile) {
                File target = imageFile.file;
                // Ignores items whose file is null or no longer exists on disk.
                if (target == null || !target.exists()) {
                    return;
                }
                // The overlay shows the full image through Glide, the file name as subtitle, and
                // file info in the title view.
                binding.maskLayout.setVisibility(View.VISIBLE);
                Glide.with(ImgSelectActivity.this).load(target).into(binding.photoView);
                binding.subtitleText.setText(target.getName());
                FileUiUtil.setImageFileInfo(binding.titleText, target);
            }

            @Override
            public void onSelectionChanged() {
                updateSelectedCount();
            }
        });
        binding.listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // The 5 dp value is converted to pixels once, when the decoration is created, and then
            // reused for every item.
            private final int bottomOffset = DensityUtils.dpToPx(AppContext.getContext(), 5F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 只添加底部间距，不添加顶部和左右间距
                outRect.bottom = bottomOffset;
            }
        });
        binding.listView.addItemDecoration(new PinnedSectionItemDecoration.PinnedSectionBuilder(-99).build());
        // 滚动监听
        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Sums signed dy since the listener was added. For example, scrolling 300 then 250
            // down gives 550, which is over 500, so closeImage shows; scrolling 100 back up gives
            // 450, so it hides again.
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                boolean isShowScrollTop = totalDy > 500;
                int visibility = binding.closeImage.getVisibility();
                if (isShowScrollTop) {
                    // The visibility check skips a redundant setVisibility call on every scroll
                    // frame.
                    if (visibility != View.VISIBLE)
                        binding.closeImage.setVisibility(View.VISIBLE);
                } else {
                    if (visibility != View.GONE)
                        binding.closeImage.setVisibility(View.GONE);
                }
            }
        });
        binding.closeImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Jumps straight to the top without animation.
                binding.listView.scrollToPosition(0);
            }
        });
        binding.photoView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                clearPreview();
            }
        });
        binding.durationText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                List<SectionFileItem> checkedList = collectCheckedImages();
                // Does nothing when no image is checked.
                if (CollectionUtils.isEmpty(checkedList)) {
                    return;
                }
                ArrayList<String> filePathList = new ArrayList<>();
                for (SectionFileItem item : checkedList) {
                    // Checked items without a file are skipped, so the preview can receive fewer
                    // paths than the count shown.
                    if (item.file != null) {
                        filePathList.add(item.file.getAbsolutePath());
                    }
                }
                SelectedImgPreviewAc.start(ImgSelectActivity.this, filePathList, sourceFrom);
            }
        });
    }

    private void initViewModel() {
        // The factory ignores modelClass and always builds an ImgSelectViewModel.
        // ViewModelProvider keeps one instance per activity scope, so a configuration change
        // reuses it.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ImgSelectViewModel();
            }
        };
        viewModel = new ViewModelProvider(this, factory).get(ImgSelectViewModel.class);
        viewModel.getResultState().observe(this, jsonPayload -> {
            // 0 means loading, 1 a loaded folder in getData, and 2 a failure. Any other type is
            // ignored and leaves the progress bar as it is.
            int type = jsonPayload.getType();
            switch (type) {
                case 0:
                    showLoading();
                    break;
                case 1:
                    hideLoading();
                    MediaFolder imageFolder = (MediaFolder) jsonPayload.getData();
                    selectedAlbum = imageFolder;
                    List<SectionStatus> groups = imageFolder.groups;
                    // With no groups the adapter shows an empty view. Otherwise the adapter always
                    // gets the view model's first folder, even when the delivered groups come from
                    // another folder.
                    if (CollectionUtils.isEmpty(groups)) {
                        adapter.setEmptyView(new RvEmptyView(this));
                    } else {
                        adapter.setFolder(viewModel.getFolderList().get(0));
                        adapter.setList(groups);
                    }

                    // For example, a folder named Camera with count 42 shows "Camera(42)".
                    binding.countText.setText(imageFolder.getName() + "(" + imageFolder.count + ")");
                    break;
                case 2:
                    hideLoading();
                    ToastUtils.showShortResource(R.string.msg_select_failed);
                    break;
                default:
                    break;
            }
        });
    }

    public final void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the count from scratch on each change. The open and preview buttons are enabled
     * only when at least one image is checked.
     */
    public final void updateSelectedCount() {
        List<SectionFileItem> checked = collectCheckedImages();
        int count = checked.size();
        binding.timeText.setText(getResources().getString(R.string.btn_select_num, String.valueOf(count)));
        // 更新按钮状态
        boolean enabled = count > 0;
        binding.timeText.setEnabled(enabled);
        binding.durationText.setEnabled(enabled);
    }

    /**
     * Always returns a new list, empty when the view model or its folders are missing. Only the
     * groups of the first folder are scanned.
     */
    private List<SectionFileItem> collectCheckedImages() {
        List<SectionFileItem> list = new ArrayList<>();
        if (viewModel == null) return list;
        List<MediaFolder> folderList = viewModel.getFolderList();
        if (CollectionUtils.isEmpty(folderList)) {
            return list;
        }
        List<SectionStatus> groups = folderList.get(0).groups;
        for (SectionStatus group : groups) {
            if (CollectionUtils.isNotEmpty(group.items)) {
                for (SectionFileItem item : group.items) {
                    if (item.selected) {
                        list.add(item);
                    }
                }
            }
        }
        // Sorts ascending by selectedNum, which keeps pick order; picks numbered 3, 1, 2 come out
        // as 1, 2, 3.
        Collections.sort(list, new Comparator<SectionFileItem>() {
            @Override
            public int compare(SectionFileItem o1, SectionFileItem o2) {
                return o1.selectedNum - o2.selectedNum;
            }
        });
        return list;
    }

    /**
     * Drops the drawable before hiding the overlay, so the previewed image is no longer held by
     * photoView.
     */
    public final void clearPreview() {
        binding.photoView.setImageDrawable(null);
        binding.maskLayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.photo_page;
    }

    @Override
    public String getPageName() {
        return "ac_img_select";
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides an open preview overlay and leaves the drawable in
        // photoView. The next press leaves the screen.
        if (binding.maskLayout.getVisibility() == View.VISIBLE) {
            binding.maskLayout.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * The page lifecycle hooks and both banner-hide hooks pass this activity and the view to
     * BannerHelper.
     */
    @Override
    public void onPageDestroy(View view) {
        BannerHelper.destroyBanner(this,view);
    }

    @Override
    public void onPagePause(View view) {
        BannerHelper.pauseBanner(this,view);
    }

    @Override
    public void onPageResume(View view) {
        BannerHelper.resumeBanner(this,view);
    }

    @Override
    public void hideCsjBannerView(View feedContainer) {
        BannerHelper.hideBanner(this,feedContainer);
    }

    /**
     * The bannerView is passed to BannerHelper.onPause, not to a hide method.
     */
    @Override
    public void hideHwBannerView(View bannerView) {
        BannerHelper.onPause(this,bannerView);
    }
}
