/*
 * Collects image files into a two-column grid the user can reorder, and merges them into one PDF.
 * Paths come from the launch intent and from later intents handled in onNewIntent, where only
 * files that still exist become numbered items. Delete events from the event bus remove an item
 * and renumber the ones after it. The confirm button sends the files in grid order to ImgToPdfVm,
 * whose result LiveData shows a loading view, then opens the result screen and closes this one, or
 * shows a failure toast.
 */
package com.peldevio.bisns.img.topdf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.BannerHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.binding.ImgToPdfBinding;
import app.dialog.TextEditDialog;
import model.PositionHolder;
import app.file.FileUtils;
import app.model.ImageAdapter;
import app.model.ImageDragCallback;
import app.model.ImageItem;
import app.preview.ImgFileUtils;
import app.ui.BaseActivity;
import app.ui.popup.RecentFilesFragment;
import app.util.StoragePermissions;
import listener.ClickListener;

import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.bisns.img.edit.SingleImgEditActivity;
import com.peldevio.bisns.img.selector.ImgSelectActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DimenUtils;
import com.peldevio.common.utils.StatusBarUtils;
import com.peldevio.common.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImgToPdfActivity extends BaseActivity {

    public ImgToPdfBinding binding;
    public ImgToPdfVm viewModel;

    public ImageAdapter adapter;
    /**
     * Paths from the launch intent, replaced by an empty list in onCreate when absent; they are
     * read only once, to build the starting grid.
     */
    public ArrayList<String> filePaths;

    /**
     * Opens an empty grid: no path extra is put, and the position is -1.
     */
    public static void start(Activity activity) {
        start(activity, null);
    }

    public static void start(Activity activity, ArrayList<String> filePaths) {
        startAtPosition(activity, filePaths, -1);
    }

    /**
     * A negative position means "append"; a position inside the current list makes onNewIntent
     * replace that item's file instead. A null activity is ignored, and a null or empty list puts
     * no path extra, so onCreate falls back to an empty list.
     */
    public static void startAtPosition(Activity activity, ArrayList<String> filePaths, int position) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ImgToPdfActivity.class);
        intent.putExtra("extra_key_img_pos", position);
        if (CollectionUtils.isNotEmpty(filePaths)) {
            intent.putStringArrayListExtra("extra_key_file_path_list", filePaths);
        }
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_img_to_pdf;
    }

    @Override
    public boolean shouldTrackStartup() {
        return true;
    }

    @Override
    public String getPageName() {
        return "ac_img_to_pdf";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBar();

        // Without an intent there is nothing to read the paths from, so the screen closes at once.
        if (getIntent() == null) {
            finish();
            return;
        }

        filePaths = getIntent().getStringArrayListExtra("extra_key_file_path_list");
        if (filePaths == null) {
            filePaths = new ArrayList<>();
        }

        // The binding must exist before setupViewModel's observer and setupViews touch the views.
        binding = ImgToPdfBinding.bind(findViewById(R.id.root));

        // Registration lets onImgDeleteEvent receive PositionHolder events; it is undone in
        // onDestroy so the bus holds no reference after the activity is gone.
        EventBus.getDefault().register(this);

        setupViewModel();
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int position = intent.getIntExtra("extra_key_img_pos", -1);
        ArrayList<String> filePaths = intent.getStringArrayListExtra("extra_key_file_path_list");
        if (CollectionUtils.isNotEmpty(filePaths)) {
            // Replacing uses only the first path. For example, position 2 with five items swaps
            // item 2's file and redraws only that cell. Any other position, including the default
            // -1, appends every path that still exists.
            if (position >= 0 && position < adapter.getData().size()) {
                ((ImageItem) adapter.getData().get(position)).file = new File(filePaths.get(0));
                adapter.notifyItemChanged(position);
            } else {
                int lastIndex = adapter.getData().size();
                // The start value is the current count plus one, just as setupViews passes 1 for
                // an empty grid; with three items it is 4.
                List<ImageItem> items = ImgFileUtils.toFileItems(FileUtils.existingFiles(filePaths), lastIndex + 1);
                adapter.addData(lastIndex, items);
            }
        }
        // Refreshes the empty state and the confirm button after items were added or changed.
        updateViewState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImgDeleteEvent(PositionHolder event) {
        if (adapter == null) {
            return;
        }
        List<ImageItem> items = adapter.getData();
        int position = event.getPosition();
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Items after the removed one move up by one
        int lastIndex = items.size() - 1;
        // Example: removing index 1 from four items decrements order on indices 2 and 3, so the
        // remaining numbers stay consecutive.
        for (int i = position + 1; i <= lastIndex; i++) {
            ImageItem item = items.get(i);
            item.order--;
        }
        adapter.removeAt(position);
    }

    private void setupViews() {
        // Missing files are dropped before numbering, which starts at 1.
        List<ImageItem> imageItems = ImgFileUtils.toFileItems(FileUtils.existingFiles(filePaths), 1);

        binding.backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });

        // The name is read once from the field's initial text. The rename hint and the fallback
        // for a blank entry both keep using this starting value, even after later renames.
        // dotIndex is where ".pdf" begins, so the hint drops that extension.
        String fileName = binding.fileNameEdit.getText().toString();
        int dotIndex = fileName.lastIndexOf(".pdf");
        binding.renameButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                new TextEditDialog(ImgToPdfActivity.this)
                        .setTitle(getResources().getString(R.string.rename))
                        .setHint(fileName.substring(0, dotIndex))
                        .setCancelText(getResources().getString(R.string.cancel).toUpperCase())
                        .setConfirmText(getResources().getString(R.string.rename).toUpperCase())
                        .setListener(new TextEditDialog.TextEditDialogListener() {
                            @Override
                            public void onCancel(TextEditDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(TextEditDialog dialog) {
                                dialog.dismiss();
                                String text = dialog.getText();
                                // The entry is trimmed and the extension is added back, so the
                                // user types only the base name. A blank entry keeps the starting
                                // name.
                                binding.fileNameEdit.setText(text.trim().isEmpty() ? fileName : text.trim() + ".pdf");
                            }
                        })
                        .show();
            }
        });

        // Two columns. The item decoration below relies on this count to tell left cells (even
        // positions) from right cells (odd positions).
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter = new ImageAdapter(imageItems));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // The grid position goes along with the file, so a later intent carrying the same
                // position replaces this item in onNewIntent.
                ImageItem imageItem = (ImageItem) ImgToPdfActivity.this.adapter.getData().get(position);
                SingleImgEditActivity.startAtPosition(ImgToPdfActivity.this, imageItem.file, position);
            }
        });

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public final int topMargin = DimenUtils.dpToPx(ImgToPdfActivity.this, 8.0F);
            public final int gapMargin = DimenUtils.dpToPx(ImgToPdfActivity.this, 8.0F);
            public final int bottomMargin = DimenUtils.dpToPx(ImgToPdfActivity.this, 12.0F);
            public final int sideMargin = DimenUtils.dpToPx(ImgToPdfActivity.this, 24.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Positions 0 and 1 form the first row and get the top margin; every cell gets the
                // bottom margin. Even positions get 24dp outside and 8dp toward the other column,
                // odd ones the mirror image, so the columns sit 16dp apart. A view with no adapter
                // position reports -1, and -1 % 2 is -1 in Java, so neither side branch runs.
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0 || pos == 1) {
                    outRect.top = topMargin;
                }
                outRect.bottom = bottomMargin;
                if (pos % 2 == 0) {
                    outRect.left = sideMargin;
                    outRect.right = gapMargin;
                } else if (pos % 2 == 1) {
                    outRect.left = gapMargin;
                    outRect.right = sideMargin;
                }
            }
        });

        // Drag reordering changes the adapter's list, and that list order is what the confirm
        // button sends to the converter.
        ImageDragCallback dragCallback = new ImageDragCallback(adapter);
        new ItemTouchHelper(dragCallback).attachToRecyclerView(binding.recyclerView);

        binding.confirmButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Files are collected in the current grid order; an empty grid starts no
                // conversion.
                List<ImageItem> items = ImgToPdfActivity.this.adapter.getData();
                if (CollectionUtils.isNotEmpty(items)) {
                    ArrayList<File> sources = new ArrayList<>();
                    for (ImageItem item : items) {
                        sources.add(item.file);
                    }
                    viewModel.createPdf(sources);
                }
            }
        });

        // Called only after the adapter is set, because updateViewState reads its data.
        updateViewState();

        binding.addMoreButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                checkPermissionAndPick();
            }
        });

        binding.emptyAddButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                checkPermissionAndPick();
            }
        });
    }

    /**
     * With no images, only the empty-state add button shows and confirm is disabled. Otherwise the
     * add-more button shows instead.
     */
    private void updateViewState() {
        boolean hasImages = CollectionUtils.isNotEmpty(adapter.getData());
        if (hasImages) {
            binding.emptyAddButton.setVisibility(View.GONE);
            binding.addMoreButton.setVisibility(View.VISIBLE);
            binding.confirmButton.setEnabled(true);
        } else {
            binding.emptyAddButton.setVisibility(View.VISIBLE);
            binding.addMoreButton.setVisibility(View.GONE);
            binding.confirmButton.setEnabled(false);
        }
    }

    /**
     * The factory builds ImgToPdfVm with no arguments, and ViewModelProvider returns the same
     * instance while the activity's ViewModelStore lives.
     */
    private void setupViewModel() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class modelClass) {
                return new ImgToPdfVm();
            }
        }).get(ImgToPdfVm.class);
        viewModel.getResult().observe(this, jsonPayload -> {
            // The payload type is 0 when conversion starts, 1 with the PDF path on success and 2
            // on failure, as set in ImgToPdfVm.
            switch (jsonPayload.getType()) {
                case 0:
                    showLoading();
                    break;
                case 1:
                    hideLoading();
                    String filePath = (String) jsonPayload.getData();
                    // The flag is set before the result screen opens; finishing keeps this screen
                    // from coming back on Back.
                    RecentFilesFragment.pendingRefresh = true;
                    FileOprResultActivity.startForSingleFile(ImgToPdfActivity.this, filePath, 2);
                    finish();
                    break;
                case 2:
                    hideLoading();
                    ToastUtils.showShortMessage(getResources().getString(R.string.conversion_failed));
                    break;
            }
        });
    }

    public final void setStatusBar() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.background_gray_light), 0);
        StatusBarUtils.setDarkText(this);
    }

    public void showLoading() {
        if (binding == null) {
            return;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        if (binding == null) {
            return;
        }
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Picks images right away when storage access is granted; otherwise it asks for access with
     * this request code.
     */
    public final void checkPermissionAndPick() {
        if (StoragePermissions.hasStoragePermission()) {
            launchImgSelector();
        } else {
            StoragePermissions.requestStoragePermission(this, 1118481);
        }
    }

    public final void launchImgSelector() {
        ImgSelectActivity.start(this, getPageName(), false);
    }

    @Override
    public void onStorageGranted() {
        super.onStorageGranted();
    }

    /**
     * The banner lifecycle and hide callbacks all pass the banner view to BannerHelper.
     */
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
    public void hideHwBannerView(View bannerView) {
        BannerHelper.onPause(this, bannerView);
    }

    @Override
    public void hideCsjBannerView(View bannerView) {
        BannerHelper.hideBanner(this, bannerView);
    }
}
