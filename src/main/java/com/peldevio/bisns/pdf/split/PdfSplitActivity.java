/*
 * Lets the user pick pages of one PDF, named by a file path, from a two-column thumbnail grid and
 * turn them into a new PDF, separate images or one long image. onCreate reads the path, binds the
 * views, wires the view model and listeners, then either asks for a password or starts rendering.
 * Rendering reports back through RenderCallback, which fills the adapter. The selection lives on
 * each PageItem's checked flag in the adapter's list, and the count, the action buttons and the
 * select-all box all read it. Each view-model result stream drives the progress bar and, on
 * success, opens FileOprResultActivity.
 */
package com.peldevio.bisns.pdf.split;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.DeviceUtils;
import com.peldevio.common.utils.ToastUtils;

import pages.PageImportAdapter;
import page.PageItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import listener.ClickListener;

import app.banner.BannerHelper;
import app.binding.PhotoDetailBinding;
import app.dialog.TextEditDialog;
import result.SplitImagesResult;
import app.pdf.render.PdfRenderer;
import app.ui.BaseActivity;
import app.util.TextPdfConverter;

import thumbnail.CheckedPayload;

import pdf.select2.PdfItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PdfSplitActivity extends BaseActivity {
    /**
     * Gap in pixels used by the grid decoration. It is computed once, when the activity object is
     * constructed.
     */
    public final int spacing = DensityUtils.dp2px(MainApp.getInstance(), 8f);
    /**
     * Width handed to the renderer for thumbnails: the screen width less 32dp of margin and the 2
     * × spacing gap between the columns.
     */
    public final int itemWidth = DeviceUtils.getScreenWidth() - DensityUtils.dp2px(MainApp.getInstance(), 32f) - spacing * 2;

    public PhotoDetailBinding binding;
    /**
     * Holds the password dialog, not a progress dialog. PageListLoader and onLoadFailed dismiss it
     * through this field.
     */
    public TextEditDialog progressDialog;
    public String filePath;
    public PageImportAdapter adapter;
    /**
     * Stays null for unencrypted files. It is passed unchanged to the renderer and to every
     * view-model call.
     */
    public String password;
    public PdfRenderer pageRenderer;
    public PdfSplitVm viewModel;

    /**
     * Scans the whole adapter list on each call. It returns 0 while adapter is null, which is the
     * case when initViews calls updateSelectionUi before the adapter is created.
     */
    private int countChecked() {
        if (adapter == null) return 0;
        int count = 0;
        for (PageItem item : adapter.getItems()) {
            if (item.checked) count++;
        }

        return count;
    }

    /**
     * Keeps the adapter's order, so pages come out in grid order, not in the order they were
     * ticked.
     */
    private List<PageItem> getCheckedItems() {
        List<PageItem> list = new ArrayList<>();
        if (adapter == null) return list;
        for (PageItem item : adapter.getItems()) {
            if (item.checked) list.add(item);
        }

        return list;
    }

    private void clearPreview() {
        binding.photoView.setImageBitmap(null);
        binding.actionLayout.setVisibility(View.GONE);
    }

    private void initViews() {
        binding.imageView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                onBackPressed();
            }
        });

        // Select-all sets every item's flag, then rebinds the whole grid because any row may
        // change.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            List<PageItem> list = adapter.getItems();
            if (isChecked)
                binding.checkBox.setText(getString(R.string.deselect_all));
            else
                binding.checkBox.setText(getString(R.string.select_all));

            for (PageItem item : list) {
                item.checked = isChecked;
            }
            adapter.notifyDataSetChanged();
            updateSelectionUi();
        });
        // Sets the initial dimmed buttons and the zero count before any pages exist.
        updateSelectionUi();
        binding.fastScrollRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // Spacing between the two grid columns and below each row
        binding.fastScrollRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Column taken from the adapter position. Position 5 gives 5 % 2 = 1, the right
                // column, which gets a left inset. The left column gets a right inset, so the two
                // columns sit 2 × spacing apart.
                int position = (parent.getChildAdapterPosition(view) % 2);

                if (position == 0) {
                    outRect.right = spacing;
                } else if (position == 1) {
                    outRect.left = spacing;
                }

                outRect.bottom = (int) (spacing * 2.0f);
            }
        });
        adapter = new PageImportAdapter();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The listener's parameter named adapter shadows the field, hence the explicit
                // PdfSplitActivity.this.
                PageItem item = PdfSplitActivity.this.adapter.getItems().get(position);

                if (id == R.id.check_view) {
                    item.checked = !item.checked;
                    updateSelectionUi();
                    // Notifies with a CheckedPayload, which differs from the ImageItem payload
                    // that RenderCallback sends when a thumbnail arrives.
                    PdfSplitActivity.this.adapter.notifyItemChanged(position, new CheckedPayload());
                } else if (id == R.id.image_view) {
                    // Tapping a thumbnail opens the preview layer, renders that page into it and
                    // shows its page number counted from one.
                    binding.actionLayout.setVisibility(View.VISIBLE);
                    pageRenderer.display(item, binding.photoView);
                    binding.dateText.setText(String.valueOf(position + 1));
                }
            }
        });
        binding.fastScrollRecycler.setAdapter(adapter);

        binding.widthText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Needs at least one checked page, yet hands the view model the full item list;
                // the checked flags travel on the items.
                if (countChecked() == 0) {
                    ToastUtils.showShortResource(R.string.no_selected);
                    return;
                }
                viewModel.splitPdf(filePath, password, adapter.getItems());
            }
        });

        binding.nameText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                splitSelected();
            }
        });
        binding.sizeText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                extractSelectedPages();
            }
        });

        // Tapping the preview image closes it, as the back key does.
        binding.photoView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                clearPreview();
            }
        });
    }

    private void initViewModel() {
        // The factory builds PdfSplitVm with no arguments. The unchecked cast is what the generic
        // create signature requires.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PdfSplitVm();
            }
        }).get(PdfSplitVm.class);

        // Result states: 0 = loading, 1 = success, 2 = error
        viewModel.getSplitPdfResult().observe(this, jsonPayload -> {
            switch (jsonPayload.getType()) {
                case 0: {
                    showProgressBar();
                    break;
                }
                case 1: {
                    hideProgressBar();
                    // Each stream carries its own success type: a PdfItem here, a
                    // SplitImagesResult for images, and a plain path String for the long image.
                    PdfItem item = (PdfItem) jsonPayload.getData();
                    FileOprResultActivity.startForSingleFile(this, item.path, 7);
                    break;
                }
                case 2: {
                    hideProgressBar();
                    ToastUtils.showShortResource(R.string.toast_operation_unsuccessful);
                    break;
                }
            }
        });

        viewModel.getSplitImagesResult().observe(this, jsonPayload -> {
            switch (jsonPayload.getType()) {
                case 0:
                    showProgressBar();
                    break;
                case 1: {
                    hideProgressBar();
                    SplitImagesResult result = (SplitImagesResult) jsonPayload.getData();
                    FileOprResultActivity.startForFiles(this, result.imagePaths, 7);
                    break;
                }
                case 2:
                    hideProgressBar();
                    ToastUtils.showShortResource(R.string.toast_operation_unsuccessful);
                    break;
            }
        });

        viewModel.getLongImageResult().observe(this, jsonPayload -> {
            switch (jsonPayload.getType()) {
                case 0:
                    showProgressBar();
                    break;
                case 1: {
                    hideProgressBar();
                    String path = (String) jsonPayload.getData();
                    FileOprResultActivity.startForSingleFile(this, path, 7);
                    break;
                }
                case 2:
                    hideProgressBar();
                    ToastUtils.showShortResource(R.string.toast_operation_unsuccessful);
                    break;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_pdf_page_extract;
    }

    @Override
    public String getPageName() {
        return "ac_pdf_page_extract";
    }

    @Override
    public boolean shouldTrackStartup() {
        return true;
    }

    @Override
    public void hideCsjBannerView(View bannerRootView) {
        BannerHelper.hideBanner(this, bannerRootView);
    }

    @Override
    public void hideHwBannerView(View hideView) {
        BannerHelper.onPause(this, hideView);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the preview layer. Only when that layer is hidden does it leave the
        // screen.
        if (binding.actionLayout.getVisibility() == View.VISIBLE) {
            binding.actionLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key must match the one start() writes.
        filePath = getIntent().getStringExtra("extra_key_file_path");

        // Returning before the bind leaves binding, adapter and viewModel unset, so none of the
        // steps below may run.
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }

        // Order matters here: binding must exist before initViews, and initViews creates the
        // adapter that startRender hands the renderer to.
        binding = PhotoDetailBinding.bind(findViewById(R.id.rootView));
        initViewModel();
        initViews();

        // Encrypted files ask for a password before rendering
        if (TextPdfConverter.isEncrypted(new File(filePath))) {
            showConfirmDialog();
        } else {
            startRender();
        }
    }

    @Override
    public void onPageDestroy(View bannerRootView) {
        BannerHelper.destroyBanner(this, bannerRootView);
    }

    @Override
    public void onPagePause(View bannerRootView) {
        BannerHelper.pauseBanner(this, bannerRootView);
    }

    @Override
    public void onPageResume(View bannerRootView) {
        BannerHelper.resumeBanner(this, bannerRootView);
    }

    /**
     * onConfirm does not dismiss the dialog itself. It is dismissed once the pages load or loading
     * fails, while a wrong password only leads to the toast in onPasswordRequired.
     */
    private void showConfirmDialog() {
        progressDialog = new TextEditDialog(this)
                .setTitle(getResources().getString(R.string.password_required))
                .setCancelText(getResources().getString(R.string.cancel))
                .setConfirmText(getResources().getString(R.string.ok)).setListener(new TextEditDialog.TextEditDialogListener() {
                    @Override
                    public void onConfirm(TextEditDialog textEditDialog) {
                        password = textEditDialog.getText();
                        startRender();
                    }

                    @Override
                    public void onCancel(TextEditDialog textEditDialog) {
                        textEditDialog.dismiss();
                        // Goes through onBackPressed, so it leaves the screen unless the preview
                        // layer is visible.
                        onBackPressed();
                    }
                });
        progressDialog.show();
    }

    /**
     * Each call, including a second try after a password, creates a fresh PdfRenderer and gives it
     * to the adapter before opening the file at itemWidth. The results arrive in RenderCallback.
     */
    private void startRender() {
        showProgressBar();
        pageRenderer = new PdfRenderer(this, new RenderCallback(this));
        adapter.setRenderer(pageRenderer);
        pageRenderer.open(filePath, password, itemWidth);
    }

    /**
     * Does nothing when no page is checked. Otherwise it asks for the checked pages as separate
     * images.
     */
    public final void splitSelected() {
        List<PageItem> items = getCheckedItems();

        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        viewModel.splitToImages(filePath, password, items);
    }

    public final void extractSelectedPages() {
        List<PageItem> items = getCheckedItems();

        // Needs two or more checked pages. Only their pageIndex values, in grid order, go to the
        // long-image call.
        if (CollectionUtils.isEmpty(items) || items.size() <= 1) {
            return;
        }

        List<Integer> indexes = new ArrayList<>();

        for (PageItem item : items) {
            indexes.add(item.pageIndex);
        }
        viewModel.createLongImage(filePath, password, indexes);
    }

    /**
     * Mirrors the guards in the action methods. nameText is fully opaque from one checked page and
     * sizeText only from two, so one checked page leaves sizeText at 0.4.
     */
    private void updateSelectionUi() {
        int count = countChecked();
        if (count >= 1) {
            binding.nameText.setAlpha(1);
        } else {
            binding.nameText.setAlpha(0.4f);
        }

        if (count > 1) {
            binding.sizeText.setAlpha(1);
        } else {
            binding.sizeText.setAlpha(0.4f);
        }

        binding.pathText.setText(getString(R.string.dialog_selected_format, String.valueOf(count)));
    }

    /**
     * A null caller is ignored. An empty path makes onCreate finish at once.
     */
    public static void start(Activity activity, String filePath) {
        if (activity == null) return;

        Intent intent = new Intent(activity, PdfSplitActivity.class);
        intent.putExtra("extra_key_file_path", filePath);
        activity.startActivity(intent);
    }
}
