/*
 * Shows every page of a PDF as a two-column grid of thumbnails, so the user can pick pages to
 * import into PdfPageManageActivity at an anchor page. onCreate reads the path, anchor index and
 * import mode from the intent and asks for a password first if the file is encrypted. loadPages
 * then starts a PdfRenderer, and its ImportCallback and PagesLoadedTask fill the grid. The
 * select-all box and each check tap both keep checkedCount up to date. Tapping a thumbnail opens a
 * full-screen preview in statusLayout, and a tap or Back closes it.
 */
package com.peldevio.bisns.pdf.page.page_import;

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
import com.peldevio.bisns.pdf.page.PdfPageManageActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.DeviceUtils;
import com.peldevio.common.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.banner.BannerHelper;
import app.binding.PhotoPageBinding;
import app.dialog.TextEditDialog;
import app.pdf.render.PdfRenderer;
import app.ui.BaseActivity;
import app.util.TextPdfConverter;
import pages.PageImportAdapter;
import page.PageItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import listener.ClickListener;
import thumbnail.CheckedPayload;

/**
 * PDF页面导入界面 PDF Page Import Activity
 */
public class PdfPageImportActivity extends BaseActivity {

    public static final String EXTRA_KEY_FILE_PATH = "extra_key_file_path";
    public static final String EXTRA_KEY_ANCHOR_INDEX = "extra_key_anchor_index"; // 锚点 页序号
    public static final String EXTRA_KEY_IMPORT_OPR = "extra_key_import_opr"; // 导入方式

    public PdfPageImportVm viewModel;
    public PhotoPageBinding binding;

    public PageImportAdapter adapter;

    public PdfRenderer loader;

    public String filePath;
    public String password;

    public int importOpr; // 导入方式
    public int anchorIndex; // 锚点 页序号
    /**
     * This count is updated by hand alongside each item's checked flag and is never recounted:
     * select-all sets it to the list size or to 0, and a single check tap adds or subtracts 1.
     */
    public int checkedCount; // 已选中页数
    public final int itemSpacing = DensityUtils.dpToPx(MainApp.getInstance(), 8f);
    /**
     * This is the target width given to PdfRenderer.open. It is the screen width minus 32dp minus
     * two spacings; for example, if 8dp and 32dp come to 24px and 96px on a 1080px screen, the
     * width is 1080 - 96 - 48 = 936.
     */
    public final int itemWidth = DeviceUtils.getScreenWidth() - DensityUtils.dpToPx(MainApp.getInstance(), 32f) - itemSpacing * 2;

    /**
     * This stays null unless the file is encrypted, which is why the callbacks check for null
     * before dismissing it.
     */
    public TextEditDialog confirmDialog;

    /**
     * 启动页面
     *
     * @param context     上下文
     * @param path        文件路径
     * @param anchorIndex 锚点 页序号
     */
    public static void launch(Activity context, String path, int anchorIndex, int newInsertOpr) {
        // With no context, nothing is launched.
        if (context == null) {
            return;
        }

        Intent starter = new Intent(context, PdfPageImportActivity.class);
        starter.putExtra(EXTRA_KEY_FILE_PATH, path);
        starter.putExtra(EXTRA_KEY_ANCHOR_INDEX, anchorIndex);
        starter.putExtra(EXTRA_KEY_IMPORT_OPR, newInsertOpr);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_pdf_page_import;
    }

    @Override
    public String getPageName() {
        return "ac_pdf_page_import";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        filePath = getIntent().getStringExtra(EXTRA_KEY_FILE_PATH);
        // Both values default to -1 when the extra is missing, and they are passed on unchanged
        // when the pages are imported.
        anchorIndex = getIntent().getIntExtra(EXTRA_KEY_ANCHOR_INDEX, -1);
        importOpr = getIntent().getIntExtra(EXTRA_KEY_IMPORT_OPR, -1);
        // The screen finishes before binding and adapter are created, so the return is needed to
        // keep the later setup from running.
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }

        binding = PhotoPageBinding.bind(findViewById(R.id.ac_pdf_page_import));
        initViewModel();
        setupViews();
        // For an encrypted file, loading waits until the password dialog is confirmed.
        if (TextPdfConverter.isEncrypted(new File(filePath))) {
            showConfirmDialog();
        } else {
            loadPages();
        }
    }

    @Override
    public void hideCsjBannerView(View adView) {
        BannerHelper.hideBanner(this, adView);
    }

    @Override
    public void hideHwBannerView(View adView) {
        BannerHelper.onPause(this, adView);
    }

    @Override
    public void onPageDestroy(View adView) {
        BannerHelper.destroyBanner(this, adView);
    }

    @Override
    public void onPagePause(View adView) {
        BannerHelper.pauseBanner(this, adView);
    }

    @Override
    public void onPageResume(View adView) {
        BannerHelper.resumeBanner(this, adView);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open page preview first, and only leaves the screen when no preview is
        // showing.
        if (binding.statusLayout.getVisibility() == View.VISIBLE) {
            binding.statusLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    // 初始化视图模型
    private void initViewModel() {
        // The factory ignores the class it is asked for and always builds a PdfPageImportVm with
        // its no-argument constructor.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                //noinspection unchecked
                return (T) new PdfPageImportVm();
            }
        };
        viewModel = new ViewModelProvider(this, factory).get(PdfPageImportVm.class);
    }

    private void setupViews() {
        binding.imageView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });

        // This overwrites every item's flag and resets the count to match, so any selection made
        // one item at a time is discarded. The whole list is then redrawn.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            List<PageItem> items = adapter.getItems();
            if (isChecked) {
                checkedCount = items.size();
                binding.checkBox.setText(getString(R.string.deselect_all));
            } else {
                checkedCount = 0;
                binding.checkBox.setText(getString(R.string.select_all));
            }
            refreshCheckedCount();
            for (PageItem item : items) {
                item.checked = isChecked;
            }
            adapter.notifyDataSetChanged();
        });
        // This shows the initial count of 0 before any page exists.
        refreshCheckedCount();

        // 初始化列表
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Even positions are the left column and get spacing on their right, while odd
                // positions get it on their left. For example, position 3 gets left = itemSpacing,
                // and every cell gets twice the spacing below it.
                if (position % 2 == 0) {
                    outRect.right = itemSpacing;
                } else if (position % 2 == 1) {
                    outRect.left = itemSpacing;
                }
                outRect.bottom = (int) (itemSpacing * 2f);
            }
        });

        adapter = new PageImportAdapter();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                PageItem item = PdfPageImportActivity.this.adapter.getItems().get(position);
                if (id == R.id.check_view) {
                    // This toggles the item and moves the count by one in the matching direction.
                    // The CheckedPayload is passed so the adapter gets a partial change rather
                    // than a full rebind.
                    boolean isChecked = item.checked;
                    item.checked = !isChecked;
                    if (!isChecked) {
                        checkedCount += 1;
                    } else {
                        checkedCount -= 1;
                    }
                    refreshCheckedCount();
                    PdfPageImportActivity.this.adapter.notifyItemChanged(position, new CheckedPayload());
                } else if (id == R.id.image_view) {
                    // Items exist only after PagesLoadedTask runs, which is after loadPages has
                    // assigned loader, so loader is set by the time a thumbnail can be tapped. The
                    // title shows the page number counting from 1.
                    binding.statusLayout.setVisibility(View.VISIBLE);
                    loader.display(item, binding.photoView);
                    binding.titleText.setText(String.valueOf(position + 1));
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);

        binding.photoView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The bitmap is cleared before the preview is hidden, so it no longer holds the
                // last rendered page.
                binding.photoView.setImageBitmap(null);
                binding.statusLayout.setVisibility(View.GONE);
            }
        });

        // 设置监听器
        binding.countText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // With nothing checked, a toast is shown and the screen stays. Otherwise the
                // checked pages go to the manage screen along with the anchor index and import
                // mode, and the cast holds because getCheckedItems always builds an ArrayList.
                List<PageItem> items = getCheckedItems();
                if (CollectionUtils.isEmpty(items)) {
                    ToastUtils.showShortResource(R.string.newImportTips);
                    return;
                }
                PdfPageManageActivity.startWithImport(PdfPageImportActivity.this, anchorIndex, importOpr, (ArrayList<PageItem>) items);
            }
        });
    }

    private void loadPages() {
        // Every call creates a new renderer and callback, and a call happens each time the
        // password dialog is confirmed.
        showProgressBar();
        loader = new PdfRenderer(this, new ImportCallback(this));
        // The adapter gets the renderer before the file is opened, so rows can request thumbnails
        // as soon as the items arrive.
        adapter.setRenderer(loader);
        loader.open(filePath, password, itemWidth);
    }

    // 显示确认对话框
    private void showConfirmDialog() {
        confirmDialog = new TextEditDialog(this)
                .setTitle(getResources().getString(R.string.import_password))
                .setCancelText(getResources().getString(R.string.cancel))
                .setConfirmText(getResources().getString(R.string.confirm))
                .setListener(new TextEditDialog.TextEditDialogListener() {
                    @Override
                    public void onConfirm(TextEditDialog dialog) {
                        // onConfirm does not dismiss the dialog. PagesLoadedTask or onLoadFailed
                        // closes it, and after a wrong password it stays open for another try.
                        password = dialog.getText();
                        loadPages();
                    }

                    @Override
                    public void onCancel(TextEditDialog dialog) {
                        // Cancelling goes through onBackPressed, which leaves the screen unless a
                        // preview is showing.
                        dialog.dismiss();
                        onBackPressed();
                    }
                });
        confirmDialog.show();
    }

    private void refreshCheckedCount() {
        binding.subtitleText.setText(getString(R.string.check_all_desc, String.valueOf(checkedCount)));
    }

    // 获取选中项
    private List<PageItem> getCheckedItems() {
        // This builds a new list in adapter order, so the chosen pages keep their page order, and
        // it returns an empty list when there is no adapter.
        List<PageItem> items = new ArrayList<>();
        if (adapter != null) {
            for (PageItem item : adapter.getItems()) {
                if (item.checked) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    // 供导入回调隐藏进度条
    void hideProgress() {
        hideProgressBar();
    }

}
