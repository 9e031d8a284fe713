/*
 * Shows the images of one folder, passed in as a path extra, in a three-column grid. From here the
 * user can preview, select, sort, open, delete or move them. The list comes from AlbumImgListVm as
 * JsonPayload values: type 0 shows the refresh spinner, 1 replaces the list and the title count,
 * and 2 stops the spinner. Each FileItem's scanned flag records whether it is selected, and
 * maskLayout with headerLayout shows select mode. Rename, delete and move events from EventBus
 * patch the list in place on the main thread.
 */
package com.peldevio.bisns.media.img.folder.sub;

import app.banner.BannerHelper;
import app.binding.MaskedListBinding;
import app.files2.FileItem;
import app.files.FileList;
import app.files.FilePair;
import app.files.ParamsHolder;
import app.file.FileOpenUtils;
import app.file.FileUtils;
import app.media.FileListCallback;
import app.ui.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldevio.bisns.R;
import com.peldevio.bisns.media.img.prev.ImgPreviewActivity;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;

import imgselect.ImgFileAdapter;

import listener.ClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import editmode.EditModeHelper;

import com.peldevio.view.pop.sort.SortMenusPop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumImgListActivity extends BaseActivity {

    public MaskedListBinding binding;
    public String folderPath;
    public ImgFileAdapter adapter;
    public AlbumImgListVm viewModel;

    /**
     * These starting values are the same arguments AlbumImgListVm.loadImages passes to
     * createFileComparator, so the sort popup first opens on the order the list is already in.
     */
    public int sortType = 1;
    public int sortOrder = 2;

    /**
     * The path goes under the same extra key that onCreate reads; if the path is empty, the screen
     * finishes at once.
     */
    public static void launch(Activity activity, String folderPath) {
        Intent intent = new Intent(activity, AlbumImgListActivity.class);
        intent.putExtra("extra_key_file_path", folderPath);
        activity.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "ac_album_img_list";
    }

    /**
     * Each banner callback passes this activity and the given view to BannerHelper.
     */
    @Override
    public void hideCsjBannerView(View bannerView) {
        BannerHelper.hideCsjBanner(this, bannerView);
    }

    @Override
    public void hideHwBannerView(View bannerView) {
        BannerHelper.hideHwBanner(this, bannerView);
    }

    @Override
    public void onPageResume(View bannerView) {
        BannerHelper.resumeBanner(this, bannerView);
    }

    @Override
    public void onPagePause(View bannerView) {
        BannerHelper.pauseBanner(this, bannerView);
    }

    @Override
    public void onPageDestroy(View bannerView) {
        BannerHelper.destroyBanner(this, bannerView);
    }

    @Override
    public void onBackPressed() {
        // A visible maskLayout means select mode is on, so back leaves select mode first and
        // closes the screen only when select mode is already off.
        if (binding.maskLayout.getVisibility() == View.VISIBLE) {
            hideSelectMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_album_img_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MaskedListBinding.bind(findViewById(R.id.root_layout));
        if (getIntent() == null) {
            finish();
            return;
        }
        folderPath = getIntent().getStringExtra("extra_key_file_path");
        // A missing or empty path finishes the screen before the view model, the views and the
        // event registration are set up.
        if (TextUtils.isEmpty(folderPath)) {
            finish();
            return;
        }
        // The observer added in initViewModel uses the adapter that initViews builds. LiveData
        // delivers values only once the activity is started, so the adapter exists by then.
        initViewModel();
        initViews();
        loadImages();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FilePair event) {
        File file1 = event.source;
        File file2 = event.target;
        if (file1 == null || file2 == null) {
            return;
        }
        FileItem fItem = findItem(file1);
        if (fItem != null) {
            fItem.file = file2;
            int pos = adapter.getData().indexOf(fItem);
            adapter.notifyItemChanged(pos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FileList event) {
        List<File> files = event.items;
        if (CollectionUtils.isEmpty(files)) {
            return;
        }
        for (File file : files) {
            FileItem fItem = findItem(file);
            if (fItem != null) {
                adapter.remove(fItem);
            }
        }
        adapter.notifySelectionChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(ParamsHolder event) {
        if (event == null || event.params == null || event.params.isEmpty()) {
            return;
        }
        Map params = event.params;
        Set<String> srcItems = params.keySet();
        for (String item : srcItems) {
            FileItem fItem = findItem(new File(item));
            if (fItem != null) {
                adapter.remove(fItem);
            }
        }
        adapter.notifySelectionChanged();
    }

    /**
     * Searches the list in order using File.equals, which compares abstract paths, and returns the
     * first match or null; items with a null file are skipped.
     */
    public final FileItem findItem(File file) {
        for (FileItem item : (List<FileItem>) adapter.getData()) {
            if (item.file != null && item.file.equals(file)) {
                return item;
            }
        }
        return null;
    }

    private void initViewModel() {
        // The factory builds AlbumImgListVm with its no-argument constructor, and
        // ViewModelProvider keeps that instance across configuration changes.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this,
                new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) new AlbumImgListVm();
                    }
                });
        viewModel = viewModelProvider.get(AlbumImgListVm.class);
        viewModel.getAlbums().observe(this, imgsInfo -> {
            // Type 0 shows the spinner. Type 1 replaces the adapter's list and sets the title to
            // the folder name plus the count, for example "photos (12)". Type 2 only stops the
            // spinner.
            switch (imgsInfo.getType()) {
                case 0:
                    binding.refreshLayout.setRefreshing(true);
                    break;
                case 1:
                    binding.refreshLayout.setRefreshing(false);
                    List<FileItem> items = (List<FileItem>) imgsInfo.getData();
                    adapter.setList(items);
                    File file = new File(folderPath);
                    binding.dateText.setText(file.getName() + " (" + items.size() + ")");
                    break;
                case 2:
                    binding.refreshLayout.setRefreshing(false);
                    break;
            }
        });
    }

    private void initViews() {
        File folder = new File(folderPath);
        //返回键
        binding.firstImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        binding.dateText.setText(folder.getName());
        //取消按钮
        binding.secondImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                hideSelectMode();
            }
        });
        //全选按钮
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.checkBox.setText(R.string.label_unselect_all);
                for (FileItem item : (List<FileItem>) adapter.getData()) {
                    item.scanned = true;
                }
            } else {
                binding.checkBox.setText(R.string.label_select_all);
                for (FileItem item : (List<FileItem>) adapter.getData()) {
                    item.scanned = false;
                }
            }
            adapter.notifyDataSetChanged();
            adapter.notifySelectionChanged();
        });
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadImages();
            }
        });
        // Three columns; the decoration below adds 10 dp under every cell and no spacing at the
        // sides.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        DensityUtils.dp2px(this, 2.0F);
        DensityUtils.dp2px(this, 3.0F);
        int spacing = DensityUtils.dp2px(this, 10.0F);

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = spacing;
            }
        });
        adapter = new ImgFileAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In select mode, a tap toggles the cell's checkbox instead of opening the
                // preview.
                if (AlbumImgListActivity.this.adapter.isSelectMode()) {
                    //完全依赖于ck_box
                    ((CheckBox) view.findViewById(R.id.ck_box)).toggle();
                } else {
                    FileItem item = (FileItem) AlbumImgListActivity.this.adapter.getItem(position);
                    File file = item.file;
                    if (file == null) {
                        return;
                    }
                    // A file deleted outside this screen still has an item here, so tapping it
                    // shows a toast instead of a preview.
                    if (!file.exists()) {
                        Toast.makeText(AlbumImgListActivity.this, AppContext.getContext().getString(R.string.file_already_removed), Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The preview gets the absolute paths of all items in their current order plus
                    // the tapped file's index, so paging starts at that image; indexOf returns the
                    // first equal file.
                    List<FileItem> items = AlbumImgListActivity.this.adapter.getData();
                    ArrayList<File> files = new ArrayList<>();
                    for (FileItem fileItem : items) {
                        files.add(fileItem.file);
                    }
                    ImgPreviewActivity.start(AlbumImgListActivity.this, FileUtils.toAbsolutePaths(files),
                            files.indexOf(file));
                }
            }
        });
        adapter.setSelectionListener(new FileListCallback() {
            @Override
            public void onSelectionStarted() {
                // When selection starts, select mode is switched on and the count is refreshed at
                // once.
                showSelectMode();
                onSelectionChanged();
            }

            @Override
            public void onSelectionChanged() {
                List<File> files = getSelectedImages();
                // With nothing selected, the count shows the zero text and maskView is made
                // visible. Any selection hides maskView and shows the count; for example, 3
                // selected items fill select_count with "3".
                if (files.size() == 0) {
                    binding.countText.setText(getResources().getString(R.string.select_count_0));
                    binding.maskView.setVisibility(View.VISIBLE);
                } else {
                    binding.countText.setText(getResources().getString(R.string.select_count, String.valueOf(files.size())));
                    binding.maskView.setVisibility(View.GONE);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        //排序
        binding.thirdImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The popup opens on the current sort type and order, and picking an entry calls
                // onSortChanged.
                SortMenusPop popup = new SortMenusPop(AlbumImgListActivity.this, sortType, sortOrder);
                popup.setListener(new SortMenusPop.MenuListener() {
                    @Override
                    public void onMenuItemClick(int type, int order) {
                        onSortChanged(type, order);
                    }
                });
                popup.showAsDropDown(binding.thirdImage);
            }
        });
        // extraText opens the selected files and subtitleText asks to confirm deleting them.
        // titleText and actionText open the move dialog with 1 and 0. descriptionText opens the
        // edit-mode menu anchored to itself.
        binding.extraText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                List<File> files = getSelectedImages();
                FileOpenUtils.openFiles(AlbumImgListActivity.this, files);
            }
        });
        binding.subtitleText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                FileUtils.confirmDeleteList(AlbumImgListActivity.this, getSelectedImages(), null);
            }
        });
        binding.titleText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The cast holds because getSelectedImages always builds an ArrayList.
                ArrayList<File> files = (ArrayList<File>) getSelectedImages();
                ArrayList<String> params = FileUtils.toAbsolutePaths(files);
                FileUtils.showMoveDialog(getSupportFragmentManager(), 1, params);
            }
        });
        binding.actionText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ArrayList<File> files = (ArrayList<File>) getSelectedImages();
                ArrayList<String> params = FileUtils.toAbsolutePaths(files);
                FileUtils.showMoveDialog(getSupportFragmentManager(), 0, params);
            }
        });
        binding.descriptionText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                EditModeHelper.showMenu(AlbumImgListActivity.this, binding.descriptionText, getSelectedImages());
            }
        });
    }

    /**
     * Stores the choice so the next popup opens on it, then sorts the adapter's own list. The
     * result comes back through the albums observer, which calls setList.
     */
    public void onSortChanged(int type, int order) {
        this.sortType = type;
        this.sortOrder = order;
        viewModel.sortImages(adapter.getData(), sortType, sortOrder);
    }

    private void loadImages() {
        viewModel.loadImages(folderPath);
    }

    /**
     * Reads selection from each item's scanned flag, in list order; an empty selection gives an
     * empty list, never null.
     */
    private List<File> getSelectedImages() {
        List<File> result = new ArrayList<>();
        for (final FileItem item : (List<FileItem>) adapter.getData()) {
            if (item.scanned) {
                result.add(item.file);
            }
        }
        return result;
    }

    /**
     * Turns on select mode in the adapter and redraws every cell so the checkboxes appear.
     */
    private void showSelectMode() {
        binding.maskLayout.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        adapter.setSelectMode(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears every scanned flag and resets the count text, so the next select mode starts with
     * nothing chosen.
     */
    private void hideSelectMode() {
        binding.maskLayout.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.GONE);
        binding.countText.setText(getResources().getString(R.string.select_count_0));
        for (FileItem item : (List<FileItem>) adapter.getData()) {
            item.scanned = false;
        }
        adapter.setSelectMode(false);
        adapter.notifyDataSetChanged();
    }
}
