/*
 * Shows a PDF in a PDFView, starts at a page taken from a stored read record, and prompts for a
 * password when the file is encrypted. initData sets up PDFReaderVM and PdfSplitVm and their
 * observers. loadContent either loads page 0 or asks PDFReaderVM for the record, whose observer
 * calls loadPdf; loadPdf builds the configurator with openPdfWithPassword and then loads it.
 * Selection mode opens a three-column thumbnail grid. On first use it creates a PdfRenderer whose
 * PageLoadCallback fills the adapter. The checked flags on the adapter's PageItems are the
 * selection state read by the counters and by the split, image and long-image actions.
 * onBackPressed unwinds the preview, then the selection, then the grid, before leaving.
 */
package com.peldevio.bisns.reader.pdf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.BannerHelper;
import app.binding.ReaderPageBinding;
import app.dialog.TextEditDialog;
import app.pdf.render.PdfRenderer;
import app.reader.ReaderActivity;
import app.util.FileUiUtil;
import util.PdfScrollHandle;
import app.util.TextPdfConverter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.PdfFile;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.bisns.pdf.split.PdfSplitVm;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.DeviceUtils;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.StatusBarUtils;
import com.peldevio.common.utils.ToastUtils;
import com.shockwave.pdfium.PdfPasswordException;

import fastscroll.ImgFastScrollAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import listener.ClickListener;

import pdf.select2.PdfItem;

import record.DocReadRecord;

import thumbnail.CheckedPayload;
import thumbnail.ImageItem;

import result.SplitImagesResult;

import page.PageItem;

import java.util.ArrayList;
import java.util.List;

public class PDFReaderActivity extends ReaderActivity implements OnPageChangeListener, OnPageErrorListener, OnErrorListener,
        OnLoadCompleteListener {
    private static final String TAG = "PDFViewActivity";
    public ReaderPageBinding binding;
    /**
     * Last page index reported by the PDFView, used to drop repeated page-change reports; it
     * starts at 0, so a first report of page 0 is also dropped.
     */
    public int lastPage;
    /**
     * Built by openPdfWithPassword but not loaded there; each caller calls load() on it
     * afterwards.
     */
    public PDFView.Configurator pdfConfigurator;
    public PDFReaderVM viewModel;
    public ImgFastScrollAdapter adapter;
    public TextEditDialog dialog;
    /**
     * Set only when the password dialog is confirmed and null otherwise; passed to the thumbnail
     * renderer and to every split operation.
     */
    public String password;
    public boolean selectionMode;
    /**
     * 1 while the select-all checkbox is checked and 0 otherwise; onBackPressed reads it to choose
     * between unchecking and closing the grid.
     */
    public int selectState;
    public PdfSplitVm splitViewModel;
    public int recordedPage;
    /**
     * Created lazily by the first setSelectionModeState call and released in onDestroy; while it
     * is null the grid has no data.
     */
    public PdfRenderer thumbnailLoader;

    @Override
    public void onPageChanged(int page, int pageCount) {
        LogUtils.logVerbose(TAG, "page -> " + page + ", pageCount -> " + pageCount);
        // Only a change of page produces a record, so repeated callbacks for the same page do no
        // work.
        if (lastPage == page) return;
        lastPage = page;
        // The record carries the file path, the new page and the current time, and it is handed to
        // viewModel.deleteFile.
        DocReadRecord record = new DocReadRecord();
        record.filePath = file.getAbsolutePath();
        record.page = page;
        record.timeStamp = System.currentTimeMillis();
        viewModel.deleteFile(record);
    }

    @Override
    public void onError(Throwable t) {
        LogUtils.logVerbose(TAG, "onError -> " + t.getMessage());
        // Only password failures reach the user as a toast; any other load error is only logged.
        if (t instanceof PdfPasswordException) {
            ToastUtils.showShortResource(R.string.pdf_password_error);
        }
    }

    @Override
    public void onPageError(int page, Throwable t) {
    }

    @Override
    public void hideCsjBannerView(View bannerView) {
        BannerHelper.hideBanner(this, bannerView);
    }

    @Override
    public void hideHwBannerView(View bannerView) {
        BannerHelper.onPause(this, bannerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_reader_pdf;
    }

    @Override
    public String getPageName() {
        return ACTIVITY_NAME;
    }

    public static final String ACTIVITY_NAME = "ac_reader_pdf";

    /**
     * Hides the selection bar and the count, unchecks every item and turns off selectable mode,
     * then does a full refresh so every cell redraws its mask.
     */
    public final void clearItemSelection() {
        binding.secondGroup.setVisibility(View.GONE);
        binding.sizeText.setVisibility(View.GONE);
        List<PageItem> list = adapter.getData();
        if (CollectionUtils.isNotEmpty(list)) {
            for (PageItem pageItem : list) {
                pageItem.checked = false;
            }
        }
        adapter.setSelectable(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPageResume(View bannerView) {
        BannerHelper.resumeBanner(this, bannerView);
    }

    @Override
    public void onPagePause(View bannerView) {
        BannerHelper.pauseBanner(this, bannerView);
    }


    /**
     * Only configures the view. The document is read only when pdfConfigurator.load() is called,
     * which loadPdf and the dialog's onConfirm both do right after.
     */
    public final void openPdfWithPassword(String password, final int recordedPage) {
        PDFView.Configurator configurator = binding.pdfView
                .fromFile(file)
                .defaultPage(recordedPage)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .enableDoubletap(true)
                .scrollHandle(new PdfScrollHandle(this))
                .spacing(1)
                .onLongPress(p -> {
                    setSelectionModeState(true);
                })
                .fitEachPage(true)
                .password(password)
                .onLoad(this)
                .onPageError(this);
        pdfConfigurator = configurator.onError(this);
    }

    public final void loadPdf(final int recordedPage) {
        // For encrypted files loading is deferred to the password dialog; otherwise the file opens
        // at once with a null password.
        boolean isEncrypted = TextPdfConverter.isEncrypted(file);
        if (isEncrypted) {
            // 需要密码
            showPasswordDialog(recordedPage);
        } else {
            openPdfWithPassword(null, recordedPage);
            pdfConfigurator.load();
        }
    }

    public final void refreshThumbnailGrid(boolean checked) {
        // scroll the thumbnail grid to the current page
        if (checked) {
            // Posting delays the scroll until the grid has handled pending layout and adapter
            // updates. Position equals page index because items are created in order 0..n-1.
            binding.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    int currentPage = binding.pdfView.getCurrentPage();
                    binding.recyclerView.scrollToPosition(currentPage);
                }
            });
        }
        updateSelectionCount();
    }

    /**
     * Called with true from a long press on the document and with false from the thumbnail icon.
     * Setting the checkbox fires its listener only when the checked value actually changes, which
     * runs showSelectionControls or clearItemSelection.
     */
    public final void setSelectionModeState(boolean state) {
        selectionMode = state;
        binding.firstGroup.setVisibility(View.VISIBLE);
        binding.checkBox.setChecked(state);
        this.selectState = state ? 1 : 0;
        // On the first call the grid is still empty, so showSelectionControls has nothing to
        // check. PdfLoadedTask later preselects the current page from the stored state and calls
        // refreshThumbnailGrid itself.
        if (thumbnailLoader == null) {
            showProgress();
            thumbnailLoader = new PdfRenderer(this, new PageLoadCallback(this, state));
            adapter.setThumbLoader(thumbnailLoader);
            // The thumbnail width is one third of the screen after 48 dp of spacing. For example,
            // a 1080 px screen where 48 dp converts to 144 px gives (1080 − 144) / 3 = 312 px.
            int screenWidth = DeviceUtils.getScreenWidth() - DensityUtils.dpToPx(this, 16 * 3);
            int maxWidth = screenWidth / 3;
            thumbnailLoader.open(file.getAbsolutePath(), password, maxWidth);
        } else {
            refreshThumbnailGrid(state);
        }
    }

    /**
     * Bridges PdfRenderer events to the UI, and each method moves onto the main thread with post
     * or runOnUiThread before touching views. selected keeps the state given when the renderer was
     * created; because the renderer is built once, that first state drives the preselection.
     */
    static final class PageLoadCallback implements PdfRenderer.Callback {
        final PDFReaderActivity activity;
        final boolean selected;

        PageLoadCallback(PDFReaderActivity activity, boolean selected) {
            this.activity = activity;
            this.selected = selected;
        }

        @Override
        public void onPagePreloaded(PageItem info, Bitmap bitmap) {
            // Full-size preview requested by requestPreload when a thumbnail image is tapped.
            activity.binding.recyclerView.post(() -> activity.binding.photoView.setImageBitmap(bitmap));
        }

        @Override
        public void onPageRendered(PageItem info, Bitmap bitmap) {
            // Finds the item's position by looking it up in the adapter data, then sends a partial
            // update with an ImageItem payload so only that cell redraws its bitmap.
            activity.binding.recyclerView.post(() -> {
                ImageItem item = new ImageItem();
                item.info = info;
                item.bitmap = bitmap;
                int index = activity.adapter.getData().indexOf(info);
                activity.adapter.notifyItemChanged(index, item);
            });
        }

        @Override
        public void onPdfLoaded(PdfFile pdfFile) {
            activity.binding.recyclerView.post(new PdfLoadedTask(this, pdfFile));
        }

        @Override
        public void onLoadFailed() {
            // Hides the spinner and closes the grid by simulating the close button, which also
            // clears any selection.
            activity.runOnUiThread(() -> {
                activity.hideProgress();
                ToastUtils.showShortResource(R.string.load_failed);
                activity.binding.leftImage.performClick();
            });
        }

        @Override
        public void onPasswordRequired() {
            activity.runOnUiThread(() -> {
                activity.hideProgress();
                ToastUtils.showShortResource(R.string.pdf_password_error);
            });
        }

        /**
         * Builds one PageItem per page. When the grid was opened in selection mode, it checks the
         * item whose index equals the page shown in the PDFView.
         */
        static final class PdfLoadedTask implements Runnable {

            final PageLoadCallback callback;
            final PdfFile pdfFile;


            PdfLoadedTask(PageLoadCallback callback, PdfFile pdfFile) {
                this.callback = callback;
                this.pdfFile = pdfFile;
            }

            @Override
            public void run() {
                callback.activity.hideProgress();
                List<PageItem> list = new ArrayList<>();
                int pageCount = pdfFile.getPagesCount();
                int currentPage = callback.activity.binding.pdfView.getCurrentPage();
                for (int i = 0; i < pageCount; i++) {
                    PageItem item = new PageItem(i);
                    if (callback.selected && i == currentPage) {
                        item.checked = true;
                    }
                    list.add(item);
                }
                callback.activity.adapter.setList(list);
                // Shows the total page count, taken from the number of items just built.
                callback.activity.binding.countText.setText(callback.activity.getString(R.string.doc_show_page, String.valueOf(list.size())));
                // Scrolls to the current page if selecting, and updates the selection count and
                // button states.
                callback.activity.refreshThumbnailGrid(callback.selected);
            }
        }
    }

    /**
     * Clearing the bitmap drops the view's reference to the preview image, and hiding bottomLayout
     * is what onBackPressed checks for the preview.
     */
    private void hidePreviewImage() {
        // hide preview image
        binding.photoView.setImageBitmap(null);
        binding.bottomLayout.setVisibility(View.GONE);
    }

    /**
     * statusText (split into single images) needs one or more selected pages and dateText (long
     * image) needs two or more. For example, one selection shows statusText at full alpha and dims
     * dateText to 0.4. The alpha is only visual; the actions recheck the count themselves.
     */
    private void updateSelectionCount() {
        int count = countSelectedItems();
        // split into single pages
        if (count >= 1) {
            binding.statusText.setAlpha(1.0F);
        } else {
            binding.statusText.setAlpha(0.4F);
        }
        // long image view
        if (count > 1) {
            binding.dateText.setAlpha(1.0F);
        } else {
            binding.dateText.setAlpha(0.4F);
        }
        String value = String.valueOf(count);
        binding.sizeText.setText(getString(R.string.selections, value));
    }

    /**
     * onConfirm does not dismiss the dialog; loadComplete dismisses it once the document loads.
     * After a wrong password, onError shows a toast instead.
     */
    public final void showPasswordDialog(int recordedPage) {
        (dialog = new TextEditDialog(this)
                .setTitle(getResources().getString(R.string.doc_edit_password))
                .setCancelText(getResources().getString(R.string.app_cancel))
                .setConfirmText(getResources().getString(R.string.app_confirm))
                .setListener(new TextEditDialog.TextEditDialogListener() {
            @Override
            public void onConfirm(TextEditDialog dialog) {
                password = dialog.getText();
                openPdfWithPassword(password, recordedPage);
                pdfConfigurator.load();
            }

            @Override
            public void onCancel(TextEditDialog dialog) {
                dialog.dismiss();
                // Cancelling goes through this class's onBackPressed, which with nothing open
                // falls through to the default back behaviour.
                PDFReaderActivity.this.onBackPressed();
            }
        })).show();
    }

    /**
     * Shows the selection bar and count. In selection mode it also checks the item at the
     * PDFView's current page, and an empty grid is left untouched.
     */
    public final void showSelectionControls() {
        binding.secondGroup.setVisibility(View.VISIBLE);
        binding.sizeText.setVisibility(View.VISIBLE);
        if (selectionMode) {
            // select cur page
            List<PageItem> list = adapter.getData();
            if (CollectionUtils.isNotEmpty(list)) {
                PDFView pdfView = binding.pdfView;
                int currentPage = pdfView.getCurrentPage();
                for (int i = 0; i < list.size(); i++) {
                    if (currentPage == i) {
                        PageItem pageItem = list.get(i);
                        pageItem.checked = true;
                    }
                }
            }
        }
        adapter.setSelectable(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadComplete(int i) {
        // runDelayed comes from the base activity, and the dismiss step closes the password dialog
        // after a successful load.
        runDelayed();
        // hide dialog
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Returns 0 before initViews has created the adapter; otherwise counts items whose checked
     * flag is set.
     */
    private int countSelectedItems() {
        if (adapter == null) return 0;
        int selectCount = 0;// 选中的数量
        List<PageItem> list = adapter.getData();
        for (PageItem pageItem : list) {
            if (pageItem.checked) {
                selectCount++;
            }
        }
        return selectCount;
    }

    /**
     * Keeps adapter order, so selected pages come out sorted by page index.
     */
    private List<PageItem> getSelectedItems() {
        List<PageItem> result = new ArrayList<>();
        // adapter可能null
        if (adapter != null) {
            List<PageItem> list = adapter.getData();
            for (PageItem pageItem : list) {
                if (pageItem.checked) {
                    result.add(pageItem);
                }
            }
        }
        return result;
    }

    @Override
    public void initViews() {
        binding = ReaderPageBinding.bind(findViewById(R.id.root_layout));
        // A tap on the document toggles the content container and title. The status bar turns
        // white while the title is hidden and uses the activity's colour otherwise.
        binding.pdfView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                FileUiUtil.toggleVisibility(contentContainer);
                FileUiUtil.toggleVisibility(titleView);
                if (titleView.getVisibility() == View.GONE) {
                    StatusBarUtils.setStatusBarColor(PDFReaderActivity.this, getResources().getColor(R.color.white), 0);
                } else {
                    StatusBarUtils.setStatusBarColor(PDFReaderActivity.this, getStatusBarColor(), 0);
                }
            }
        });
        binding.pdfView.useBestQuality(true);
        // The thumbnail icon opens the grid with nothing preselected.
        binding.titleView.findViewById(R.id.iv_pdf_thumbnail).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                setSelectionModeState(false);
            }
        });
        // 触发退出
        binding.leftImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                hidePreviewImage();
                binding.checkBox.setChecked(false);
                binding.firstGroup.setVisibility(View.GONE);
            }
        });
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectState = 1;
                binding.checkBox.setText(R.string.unselect_all);
                // select cur page
                showSelectionControls();
            } else {
                selectState = 0;
                binding.checkBox.setText(R.string.select_all);
                clearItemSelection();
            }
        });
        // init data
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 8 dp spacing, split half on each side horizontally so neighbouring cells add up to
            // the full gap, plus the full gap below each row.
            private final int spacing = DensityUtils.dpToPx(MainApp.getInstance(), 8);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
                outRect.bottom = spacing;
            }
        });
        //===================== init data ===================== //
        adapter = new ImgFastScrollAdapter();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // In selectable mode, the mask toggles the page's checked flag with a
                // CheckedPayload partial update, and the image opens the preview. Otherwise a tap
                // closes the grid and jumps the document to that page.
                if (adapter.isSelectable()) {
                    int viewId = view.getId();
                    PageItem info = (PageItem) adapter.getData().get(position);
                    if (viewId == R.id.item_view_mask) {
                        info.checked = !info.checked;
                        updateSelectionCount();
                        adapter.notifyItemChanged(position, new CheckedPayload());
                    } else if (viewId == R.id.img) { // preview image
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        // Shows a 1-based page number, so position 0 is labelled "1".
                        binding.authorText.setText(String.valueOf(position + 1));
                        thumbnailLoader.requestPreload(info);
                    }
                } else {
                    binding.leftImage.performClick();
                    binding.pdfView.jumpTo(position);
                }
            }
        });

        binding.recyclerView.setAdapter(adapter);
        // split PDF into single pages
        binding.progressText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Requires at least one checked page, then passes the whole adapter list with its
                // checked flags to splitPdf.
                int itemCount = countSelectedItems();
                if (itemCount == 0) {
                    ToastUtils.showShortResource(R.string.no_selection);
                    return;
                }
                splitViewModel.splitPdf(file.getAbsolutePath(), password, adapter.getData());
            }
        });
        // split selected pages into single pages
        binding.statusText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                splitSelectedPages();
            }
        });
        // extract pages into long image
        binding.dateText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                extractSelectedPages();
            }
        });
        binding.photoView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                hidePreviewImage();
            }
        });
    }

    private void splitSelectedPages() {
        List<PageItem> list = getSelectedItems();
        if (CollectionUtils.isEmpty(list)) return;
        splitViewModel.splitToImages(file.getAbsolutePath(), password, list);
    }

    private void extractSelectedPages() {
        List<PageItem> list = getSelectedItems();
        if (CollectionUtils.isEmpty(list)) return;
        // A long image needs at least two pages, which matches the dateText alpha rule; only the
        // page indices are passed on.
        if (list.size() <= 1) return;
        List<Integer> indices = new ArrayList<>();
        for (PageItem info : list) {
            indices.add(info.pageIndex);
        }
        splitViewModel.createLongImage(file.getAbsolutePath(), password, indices);
    }

    @Override
    public void loadContent(boolean hasPermission) {
        // With permission the document opens at page 0 directly; without it the stored record is
        // requested, and the LiveData observer in initData calls loadPdf.
        if (hasPermission) {
            loadPdf(0);
        } else {
            viewModel.loadFile(file.getAbsolutePath());
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new PDFReaderVM();
            }
        }).get(PDFReaderVM.class);
        // Type 1 carries a DocReadRecord whose page becomes the start page, or page 0 when there
        // is none; type 2 also starts at page 0.
        viewModel.getFileLiveData().observe(this, payload -> {
            switch (payload.getType()) {
                case 1:
                    DocReadRecord data = (DocReadRecord) payload.getData();
                    if (data == null) {
                        loadPdf(0);
                        return;
                    }
                    LogUtils.logVerbose(TAG, "data >>> " + data.toString());
                    int recordedPage = data.page;
                    this.recordedPage = recordedPage;
                    loadPdf(recordedPage);
                    break;
                case 2:
                    loadPdf(0);
                    break;
            }
        });
        // ================== PDF split view model ===================
        splitViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new PdfSplitVm();
            }
        }).get(PdfSplitVm.class);
        // All three split observers share one protocol: 0 shows progress, 2 hides it with a
        // failure toast, and 1 hides it and opens FileOprResultActivity with the produced file or
        // files.
        splitViewModel.getSplitPdfResult().observe(this, payload -> {
            switch (payload.getType()) {
                case 0:
                    showProgress();
                    break;
                case 2:
                    hideProgress();
                    ToastUtils.showShortResource(R.string.op_failed);
                    break;
                case 1:
                    hideProgress();
                    PdfItem item = (PdfItem) payload.getData();
                    FileOprResultActivity.startForSingleFile(this, item.path, 7);
                    break;
            }
        });
        splitViewModel.getSplitImagesResult().observe(this, payload -> {
            switch (payload.getType()) {
                case 0:
                    showProgress();
                    break;
                case 2:
                    hideProgress();
                    ToastUtils.showShortResource(R.string.op_failed);
                    break;
                case 1:
                    hideProgress();
                    ArrayList<String> files = ((SplitImagesResult) payload.getData()).imagePaths;
                    FileOprResultActivity.startForFiles(this, files, 7);
                    break;
            }
        });
        splitViewModel.getLongImageResult().observe(this, payload -> {
            switch (payload.getType()) {
                case 0:
                    showProgress();
                    break;
                case 2:
                    hideProgress();
                    ToastUtils.showShortResource(R.string.op_failed);
                    break;
                case 1:
                    hideProgress();
                    String longImagePath = (String) payload.getData();
                    FileOprResultActivity.startForSingleFile(this, longImagePath, 7);
                    break;
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The renderer exists only if the grid was ever opened, hence the null check.
        if (thumbnailLoader != null) {
            thumbnailLoader.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Back unwinds one layer at a time: first the preview, then the checked checkbox
        // (unchecked when selectState is 0, otherwise the grid is closed), then a visible grid,
        // and only then the activity.
        if (binding.bottomLayout.getVisibility() == View.VISIBLE) {
            hidePreviewImage();
            return;
        }
        if (binding.checkBox.isChecked()) {
            if (selectState == 0) {
                binding.checkBox.setChecked(false);// 取消全选
            } else {
                binding.leftImage.performClick();
            }
            return;
        }
        if (binding.firstGroup.getVisibility() == View.VISIBLE) {
            binding.leftImage.performClick();
        } else {
            super.onBackPressed();
        }
    }
}
