/*
 * Lets the user edit the pages of one PDF as a two-column grid of thumbnails: select, delete,
 * drag, preview a page full-screen, and import pages before, after or in place of one selected
 * page. onCreate reads the file path and wires the views, then either asks for a password or opens
 * the file. The file is opened with a PdfRenderer whose callbacks fill the adapter with one
 * PageItem per page. Imported pages come back through onNewIntent, and pages from another file get
 * thumbnails from a lazily created PdfCachedRenderer. Export hands the current list to the view
 * model, whose LiveData drives the progress bar, a result screen or an error toast.
 */
package com.peldevio.bisns.pdf.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PdfFile;
import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.bisns.pdf.selector.PdfSelectorActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DeviceUtils;
import com.peldevio.common.utils.DimenUtils;
import com.peldevio.common.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.banner.BannerHelper;
import app.binding.FastScrollPageBinding;
import listener.ClickListener;
import app.dialog.TextEditDialog;
import app.imgselect.ImgAdapter;
import app.imgselect.ImgDragCallback;
import app.imgselect.PositionPayload;
import page.PageItem;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.pdf.render.PdfCachedRenderer;
import app.pdf.render.PdfRenderer;
import app.ui.BaseActivity;
import app.util.TextPdfConverter;

import thumbnail.CheckedPayload;
import thumbnail.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * PDF页面管理
 */
public class PdfPageManageActivity extends BaseActivity {

    /**
     * Request code handed to the page selector together with the anchor index and the operation.
     */
    private static final int REQUEST_CODE_SELECTOR = 6;
    /**
     * Import operations are sent to the selector as an extra and matched again in
     * handleImportIntent: replace the anchor page, insert before it, or insert after it.
     */
    private static final int IMPORT_OPR_REPLACE = 0;
    private static final int IMPORT_OPR_BEFORE = 1;
    private static final int IMPORT_OPR_AFTER = 2;
    private FastScrollPageBinding binding;
    private String filePath;
    private ImgAdapter pageAdapter;
    private PdfRenderer pageLoader;
    private PdfCachedRenderer thumbnailLoader;
    private final int itemSpacing = DimenUtils.dpToPx(MainApp.getInstance(), 8);
    /**
     * Thumbnail width is the screen width less 32 dp and two item spacings. For example, if 8 dp
     * is 24 px and 32 dp is 96 px, a 1080 px screen gives 1080 - 96 - 48 = 936 px. Both renderers
     * use this width.
     */
    private final int thumbnailWidth = DeviceUtils.getScreenWidth() - DimenUtils.dpToPx(MainApp.getInstance(), 32) - itemSpacing * 2;
    /**
     * Stays null for an unencrypted file; otherwise it is set from the dialog and copied into
     * every PageItem built in PageLoadRunnable.
     */
    private String password;
    private TextEditDialog passwordDialog;// 密码输入框
    private PdfPageManageVm viewModel;// 逻辑运算的类

    @Override
    public int getLayoutId() {
        return R.layout.ac_pdf_page_manager;
    }

    @Override
    public boolean shouldTrackStartup() {
        return true;
    }

    @Override
    public String getPageName() {
        return "ac_pdf_page_manager";
    }

    @Override
    public void onBackPressed() {
        // A visible preview overlay is closed first, so Back only leaves the screen when no
        // preview is showing.
        if (binding.statusLayout.getVisibility() == View.VISIBLE) {
            binding.statusLayout.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    private void hidePreview() {
        // Clearing the bitmap drops the preview's reference to the rendered page before the
        // overlay is hidden.
        binding.photoView.setImageBitmap(null);
        binding.statusLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // startWithImport sends no file path, so a fresh instance started that way finishes here;
        // its extras only take effect when delivered to an existing instance through onNewIntent.
        filePath = getIntent().getStringExtra("extra_key_file_path");
        if (TextUtils.isEmpty(filePath)) {
            //参数错误，界面没办法玩了
            finish();
            return;
        }
        binding = FastScrollPageBinding.bind(findViewById(R.id.main_layout));
        // The view model must exist before setupViews wires the export button, and setupViews must
        // create pageAdapter before loadPdfPages attaches a renderer to it.
        initViewModel();
        setupViews();
        // 判断是否有密码
        if (TextPdfConverter.isEncrypted(new File(filePath))) {
            // An encrypted file waits for the dialog, and loading starts from its confirm button.
            showPasswordDialog();
            return;
        }
        loadPdfPages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the opened PDF and every imported one.
        if (pageLoader != null) {
            pageLoader.release();
        }
        if (thumbnailLoader != null) {
            thumbnailLoader.release();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Import results from the selector arrive here when this instance receives a new intent.
        handleImportIntent(intent);
    }

    @Override
    public void onPageResume(View view) {
        BannerHelper.resumeBanner(PdfPageManageActivity.this, view);
    }

    @Override
    public void onPagePause(View view) {
        BannerHelper.pauseBanner(PdfPageManageActivity.this, view);
    }

    @Override
    public void onPageDestroy(View view) {
        BannerHelper.destroyBanner(PdfPageManageActivity.this, view);
    }

    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.hideBanner(PdfPageManageActivity.this, view);
    }

    @Override
    public void hideHwBannerView(View view) {
        BannerHelper.onPause(PdfPageManageActivity.this, view);
    }

    private void setupViews() {
        binding.imageView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        // 点击全选/全不选
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Sets every page's checked flag, then rebinds the whole grid and refreshes the
            // toolbar.
            List<PageItem> pages = pageAdapter.getData();
            for (PageItem page : pages) {
                page.checked = isChecked;
            }
            if (isChecked) {
                binding.checkBox.setText(getString(R.string.common_unselect_all));
            } else {
                binding.checkBox.setText(getString(R.string.common_select_all));
            }
            updateToolbarState();
            pageAdapter.notifyDataSetChanged();
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Even positions form the left column and get spacing on their right; odd
                // positions get spacing on their left. Each row therefore has two item spacings
                // between its cards. A view with no adapter position yields -1, and -1 % 2 is -1
                // in Java, so only the bottom offset applies to it.
                int position = parent.getChildAdapterPosition(view);
                //左右错开显示
                int mode = (position % 2);
                if (mode == 0) {
                    //左右边距不一致，产生错开的效果
                    outRect.right = itemSpacing;
                } else if (mode == 1) {
                    outRect.left = itemSpacing;
                }
                //固定item底部边距
                outRect.bottom = (int) (itemSpacing * 2f);
            }
        });
        pageAdapter = new ImgAdapter(filePath);
        pageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                PageItem item = (PageItem) pageAdapter.getData().get(position);
                // Tapping the mask toggles selection and rebinds only the check state through
                // CheckedPayload. Tapping the page image opens the full-screen preview with a
                // 1-based page number.
                if (id == R.id.item_view_mask) {
                    item.checked = !item.checked;
                    updateToolbarState();
                    pageAdapter.notifyItemChanged(position, new CheckedPayload());
                } else if (id == R.id.iv_page) {
                    binding.statusLayout.setVisibility(View.VISIBLE);
                    pageLoader.display(item, binding.photoView);
                    binding.subtitleText.setText(String.valueOf(position + 1));
                }
            }
        });
        binding.recyclerView.setAdapter(pageAdapter);
        updateToolbarState();
        //拖拽
        ImgDragCallback dragCallback = new ImgDragCallback(pageAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        // 点击删除当前选中的页面
        binding.titleText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Removes each checked page from the list; nothing happens when none is checked.
                List<PageItem> checkedPages = getCheckedPages();
                if (CollectionUtils.isEmpty(checkedPages)) {
                    return;
                }
                for (PageItem page : checkedPages) {
                    pageAdapter.remove(page);
                }
            }
        });
        // 关闭预览
        binding.photoView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                hidePreview();
            }
        });
        // 新内容替换选中的页面
        binding.authorText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openSelectorForOperation(IMPORT_OPR_REPLACE);
            }
        });
        // 新内容在上方
        binding.timeText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openSelectorForOperation(IMPORT_OPR_BEFORE);
            }
        });
        // 新内容在后方
        binding.dateText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openSelectorForOperation(IMPORT_OPR_AFTER);
            }
        });
        // 开始生成
        binding.pathText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Exports the adapter's current list in its present order, so deletions and
                // imports shape the output.
                viewModel.exportPages(pageAdapter.getData());
            }
        });
    }

    /**
     * 更新工具栏上面内容
     */
    private void updateToolbarState() {
        // Delete is enabled for any selection, while the three import actions need exactly one
        // checked page. For example, with 2 checked pages delete is at full opacity and the import
        // actions are dimmed to 0.4. Dimming is only visual; the click handlers check the
        // selection again themselves.
        int count = countCheckedPages();
        if (count > 0) {
            binding.titleText.setAlpha(1f);
        } else {
            binding.titleText.setAlpha(0.4f);
        }
        if (count == 1) {
            binding.authorText.setAlpha(1f);
            binding.timeText.setAlpha(1f);
            binding.dateText.setAlpha(1f);
        } else {
            binding.authorText.setAlpha(0.4f);
            binding.timeText.setAlpha(0.4f);
            binding.dateText.setAlpha(0.4f);
        }
        binding.tagText.setText(getString(R.string.common_select_page, String.valueOf(count)));
    }

    private void openSelectorForOperation(int operation) {
        List<PageItem> checkPages = getCheckedPages();
        //仅在单选时才能执行导入操作
        if (checkPages.size() != 1) {
            return;
        }
        PageItem anchorPage = checkPages.get(0);
        PdfSelectorActivity.startWithAnchor(PdfPageManageActivity.this, REQUEST_CODE_SELECTOR, pageAdapter.getData().indexOf(anchorPage), operation);
    }

    /**
     * 获取被选中的页
     */
    private List<PageItem> getCheckedPages() {
        // Returns the checked items in list order, or an empty list before the adapter exists.
        List<PageItem> pageItems = new ArrayList<>();
        if (pageAdapter != null) {
            for (PageItem item : (List<PageItem>) pageAdapter.getData()) {
                if (item.checked) {
                    pageItems.add(item);
                }
            }
        }
        return pageItems;
    }

    /**
     * 计算选中数量
     */
    private int countCheckedPages() {
        // Returns 0 before the adapter exists.
        if (pageAdapter == null) {
            return 0;
        }
        int checkCount = 0;
        for (PageItem item : (List<PageItem>) pageAdapter.getData()) {
            if (item.checked) {
                checkCount++;
            }
        }
        return checkCount;
    }

    /**
     * 从选定页面筛选界面返回的新序列
     */
    private void handleImportIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The anchor index, operation, bundle and page list must all be present. The -1 defaults
        // mark a missing extra, and any missing value aborts the import with no change.
        int anchorIndex = intent.getIntExtra("extra_key_anchor_index", -1);
        if (anchorIndex < 0) {
            return;
        }
        int importOpr = intent.getIntExtra("extra_key_import_opr", -1);
        if (importOpr < 0) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        //实际类型恒为ArrayList<PageItem>
        @SuppressWarnings("unchecked")
        ArrayList<PageItem> pages = (ArrayList<PageItem>) bundle.getSerializable("extra_key_import_pages");
        if (pages == null || CollectionUtils.isEmpty(pages)) {
            return;
        }
        // Imported pages start unchecked so they don't add to the selection count, and they are
        // flagged as imported.
        for (PageItem item : pages) {
            item.checked = false;
            item.imported = true;
        }
        //导入的页面来自其他文件时，需要加载其缩略图
        if (!TextUtils.equals(pages.get(0).filePath, filePath)) {
            initThumbnailLoader();
        }
        switch (importOpr) {
            //替换选中的页面
            case IMPORT_OPR_REPLACE:
                // Replace removes the anchor page and inserts the batch at the same index. For
                // example, anchor 2 with 3 pages puts them at 2 to 4, and the old page at 3 moves
                // to 5.
                pageAdapter.removeAt(anchorIndex);
                pageAdapter.addData(anchorIndex, pages);
                break;
            //在上方插入
            case IMPORT_OPR_BEFORE:
                // Pages after the batch shift down and are rebound with PositionPayload. For
                // example, with 5 pages, anchor 2 and 3 imported, the batch fills 2 to 4,
                // fromIndex is 5 and toIndex is 7. When the batch lands at the end, fromIndex
                // exceeds toIndex and nothing is rebound.
                pageAdapter.addData(anchorIndex, pages);
                int fromIndex = anchorIndex + pages.size();
                int toIndex = pageAdapter.getData().size() - 1;
                if (fromIndex <= toIndex) {
                    pageAdapter.notifyItemRangeChanged(fromIndex, toIndex, new PositionPayload());
                }
                break;
            //在后方插入
            case IMPORT_OPR_AFTER:
                // Inserting after the anchor starts one index later. With the same 5 pages and
                // anchor 2, the batch fills 3 to 5, fromIndex is 6 and toIndex is 7.
                anchorIndex += 1;
                pageAdapter.addData(anchorIndex, pages);
                fromIndex = anchorIndex + pages.size();
                toIndex = pageAdapter.getData().size() - 1;
                if (fromIndex <= toIndex) {
                    pageAdapter.notifyItemRangeChanged(fromIndex, toIndex, new PositionPayload());
                }
                break;
            default:
                break;
        }
        // Replace removes the checked anchor page, so the selection count can drop here.
        updateToolbarState();
    }

    private void initThumbnailLoader() {
        //加载导入的新PDF文件的页面预览图
        if (thumbnailLoader == null) {
            thumbnailLoader = new PdfCachedRenderer(PdfPageManageActivity.this, (item, bitmap) -> {
                ThumbnailUpdateTask thumbnailUpdateTask = new ThumbnailUpdateTask(PdfPageManageActivity.this, item, bitmap);
                binding.recyclerView.post(thumbnailUpdateTask);
            }, thumbnailWidth);
            // Registered as the adapter's fallback image source, alongside pageLoader, which
            // loadPdfPages sets as the source.
            pageAdapter.setFallbackImageHelper(thumbnailLoader);
        }
    }


    /**
     * 弹出输入密码弹框
     */
    private void showPasswordDialog() {
        // Confirm stores the text and opens the file without closing the dialog. PageLoadRunnable
        // dismisses it on success and onLoadFailed dismisses it on failure. onPasswordRequired
        // only shows a toast, so the dialog stays open for another try. Cancel leaves the screen
        // through onBackPressed.
        passwordDialog = new TextEditDialog(this).setTitle(getResources().getString(R.string.pdf_split_password_tip))
                .setCancelText(getResources().getString(R.string.common_cancel))
                .setConfirmText(getResources().getString(R.string.common_confirm))
                .setListener(new TextEditDialog.TextEditDialogListener() {
                    @Override
                    public void onConfirm(TextEditDialog dialog) {
                        password = dialog.getText();
                        loadPdfPages();
                    }

                    @Override
                    public void onCancel(TextEditDialog dialog) {
                        dialog.dismiss();
                        PdfPageManageActivity.this.onBackPressed();
                    }
                });
        passwordDialog.show();
    }

    /**
     * 加载PDF中所有的页面信息
     */
    private void loadPdfPages() {
        // Each call creates a new PdfRenderer and makes it the adapter's source. The progress bar
        // stays up until the file loads, fails or asks for a password.
        showProgressBar();
        pageLoader = new PdfRenderer(this, new PageLoadCallback(PdfPageManageActivity.this));
        pageAdapter.setSourceImageHelper(pageLoader);
        pageLoader.open(filePath, password, thumbnailWidth);
    }

    private void initViewModel() {
        // A custom factory builds the view model with its no-argument constructor;
        // ViewModelProvider returns the same instance for this activity's store.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PdfPageManageVm();
            }
        }).get(PdfPageManageVm.class);
        //监听PDF导出结果
        viewModel.getResultLiveData().observe(this, payload -> {
            // Type 0 marks the start of an export, type 1 success with the string result as data,
            // and type 2 failure; ExportObserver posts the last two.
            switch (payload.getType()) {
                //开始导出
                case 0:
                    showProgressBar();
                    break;
                //导出成功
                case 1:
                    hideProgressBar();
                    FileOprResultActivity.startForSingleFile(PdfPageManageActivity.this, (String) payload.getData(), 7);
                    break;
                //导出失败
                case 2:
                    hideProgressBar();
                    ToastUtils.showShortResource(R.string.common_tip_pdf_error);
                    break;
                default:
                    break;
            }
        });
    }


    /**
     * The extra keys must match those read in handleImportIntent; the page list travels as a
     * Serializable ArrayList.
     */
    public static void startWithImport(Activity activity, int anchorIndex, int importOpr, ArrayList<PageItem> importPages) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PdfPageManageActivity.class);
        intent.putExtra("extra_key_anchor_index", anchorIndex);
        intent.putExtra("extra_key_import_opr", importOpr);
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_key_import_pages", importPages);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    public static void startWithFile(Activity activity, String filePath) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PdfPageManageActivity.class);
        // This is the only path key onCreate accepts; without it the screen finishes.
        intent.putExtra("extra_key_file_path", filePath);
        activity.startActivity(intent);
    }

    /**
     * 在列表中刷新导入页面的缩略图
     */
    private static class ThumbnailUpdateTask implements Runnable {
        private final PdfPageManageActivity activity;
        private final PageItem item;
        private final Bitmap bitmap;

        ThumbnailUpdateTask(PdfPageManageActivity activity, PageItem item, Bitmap bitmap) {
            this.activity = activity;
            this.item = item;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            // The position is looked up when the task runs rather than when the bitmap arrived,
            // because the list may have been edited meanwhile. The ImageItem is delivered as a
            // payload so only that cell is rebound with the new bitmap.
            int position = activity.pageAdapter.getData().indexOf(item);
            ImageItem update = new ImageItem();
            update.info = item;
            update.bitmap = bitmap;
            activity.pageAdapter.notifyItemChanged(position, update);
        }
    }

    /**
     * PDF页面加载结果回调
     */
    private static class PageLoadCallback implements PdfRenderer.Callback {

        private final PdfPageManageActivity activity;

        PageLoadCallback(PdfPageManageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageRendered(PageItem item, Bitmap bitmap) {
            // Renderer callbacks switch to the main thread before touching views: bitmaps and page
            // lists through the RecyclerView's post, the rest through runOnUiThread.
            activity.binding.recyclerView.post(() -> {
                ImageItem imgItem = new ImageItem();
                imgItem.info = item;
                imgItem.bitmap = bitmap;
                int position = activity.pageAdapter.getData().indexOf(item);
                activity.pageAdapter.notifyItemChanged(position, imgItem);
            });
        }

        @Override
        public void onPasswordRequired() {
            // Hides progress and warns, but neither finishes the screen nor dismisses the password
            // dialog.
            activity.runOnUiThread(() -> {
                activity.hideProgressBar();
                ToastUtils.showShortResource(R.string.common_tip_damage_password);
            });
        }


        @Override
        public void onPdfLoaded(PdfFile pdfFile) {
            // Building the page list is deferred to PageLoadRunnable on the main thread.
            activity.binding.recyclerView.post(new PageLoadRunnable(PageLoadCallback.this, pdfFile));
        }

        @Override
        public void onLoadFailed() {
            activity.runOnUiThread(() -> {
                // Any open password dialog is closed and the screen finishes, since there is
                // nothing to manage without the file.
                if (activity.passwordDialog != null && activity.passwordDialog.isShowing()) {
                    activity.passwordDialog.dismiss();
                }
                activity.hideProgressBar();
                ToastUtils.showShortResource(R.string.common_tip_pdf_open_fail);
                activity.finish();
            });
        }
    }

    /**
     * 根据打开的PDF文件生成页面列表
     */
    private static class PageLoadRunnable implements Runnable {
        private final PageLoadCallback callback;
        private final PdfFile file;

        PageLoadRunnable(PageLoadCallback callback, PdfFile file) {
            this.callback = callback;
            this.file = file;
        }

        @Override
        public void run() {
            // A successful load closes the password dialog that started it.
            if (callback.activity.passwordDialog != null && callback.activity.passwordDialog.isShowing()) {
                callback.activity.passwordDialog.dismiss();
            }
            callback.activity.hideProgressBar();
            List<PageItem> items = new ArrayList<>();
            // Creates one PageItem per page index from 0 to pageCount - 1, each carrying this
            // file's path and password. For example, a 3-page file yields items 0, 1 and 2.
            int pageCount = file.getPagesCount();
            callback.activity.binding.noteText.setText(callback.activity.getString(R.string.common_page_count, String.valueOf(pageCount)));
            for (int i = 0; i < pageCount; i++) {
                PageItem item = new PageItem(i);
                item.filePath = callback.activity.filePath;
                item.password = callback.activity.password;
                item.imported = true;
                items.add(item);
            }
            // setList replaces any previous list, and the toolbar is then reset for the new,
            // unchecked items.
            callback.activity.pageAdapter.setList(items);
            callback.activity.updateToolbarState();
        }
    }
}
