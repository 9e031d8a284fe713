/*
 * A screen that takes the list of PDF paths from its starting intent, shows the files in a
 * vertical list, and merges them through PdfMergeVm. onCreate finishes at once when the list is
 * empty. Otherwise it builds the view model and its two LiveData observers, wires the list and
 * buttons, and then asks the view model to load the file details. Both observers read a
 * JsonPayload whose type 0 shows progress, 1 delivers a result and 2 reports failure. Rows can be
 * opened or given a password, and the merge button passes the whole current list to mergePdfs.
 */
package com.peldevio.bisns.pdf.merge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.banner.BannerHelper;
import com.peldevio.file.databinding.ActivityPdfMergeBinding;
import app.dialog.TextEditDialog;
import app.filetype.FileTypes;
import listener.ClickListener;
import pdf.select.FileItem;
import pdf.select.FileItemProvider;
import pdf.select.ImageDragCallback;
import pdf.select.TitledItem;
import app.ui.BaseActivity;
import app.ui.JsonPayload;
import app.util.TextPdfConverter;

import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;


public class PdfMergeActivity extends BaseActivity {
    public ActivityPdfMergeBinding binding;

    /**
     * The raw list of path strings from the intent extra, passed unchanged to loadFileInfos.
     */
    public ArrayList filePaths;

    public FileItemProvider adapter;
    public PdfMergeVm viewModel;

    private void initViews() {
        this.binding.imageView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                PdfMergeActivity.this.onBackPressed();
            }
        });

        // 1 is the vertical orientation constant, and false keeps the layout unreversed.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.binding.recyclerView.setAdapter(this.adapter = new FileItemProvider());

        // Tapping a row opens the file at that row's path through FileTypes.
        this.adapter.setOnItemClickListener((baseAdapter, view, i) -> {
            FileItem item = (FileItem) PdfMergeActivity.this.adapter.getData().get(i);
            FileTypes.openFile(PdfMergeActivity.this, new File(item.path));
        });

        this.adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, final int position) {
                int viewId = view.getId();
                final FileItem item = (FileItem)PdfMergeActivity.this.adapter.getData().get(position);
                // Only taps on the row's index bar view react. Other child views return before any
                // dialog opens.
                if (viewId != R.id.layout_index_bar) {
                    return;
                }
                new TextEditDialog(PdfMergeActivity.this).setTitle(PdfMergeActivity.this.getResources().getString(R.string.pg_hint_set_pdf_pwd)).setCancelText(PdfMergeActivity.this.getResources().getString(R.string.cancel)).setConfirmText(PdfMergeActivity.this.getResources().getString(R.string.dg_confirm)).setListener(new TextEditDialog.TextEditDialogListener() {
                    @Override
                    public void onConfirm(TextEditDialog dialog) {
                        String text = dialog.getText();
                        // After a successful encryption the row is marked hidden and its label is
                        // set to the typed text, which is the flag the merge check reads. On
                        // failure the dialog stays open and only a failure toast is shown.
                        if (TextPdfConverter.encryptPdf(item.path, text)) {
                            item.hidden = true;
                            item.label = text;
                            dialog.dismiss();
                            ToastUtils.showShortResource(R.string.str_set_success);
                            adapter.notifyItemChanged(position);
                            return;
                        }

                        ToastUtils.showShortResource(R.string.str_set_failed);
                    }

                    @Override
                    public void onCancel(TextEditDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        // The touch helper works on the same adapter whose data the merge button later reads.
        ImageDragCallback callback = new ImageDragCallback(this.adapter);
        new ItemTouchHelper(callback).attachToRecyclerView(this.binding.recyclerView);

        this.binding.textView1.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                List<FileItem> data = adapter.getData();
                // Stops the merge if any row is selected but not yet marked hidden by a successful
                // password dialog. Unselected rows pass this check whatever their state.
                for (FileItem item : data) {
                    if (item.selected && !item.hidden) {
                        ToastUtils.showShortResource(R.string.str_need_insert_block_password);
                        return;
                    }
                }

                // The full adapter list, not only the selected rows, goes to mergePdfs in its
                // current order.
                PdfMergeActivity.this.viewModel.mergePdfs(data);
            }
        });
    }

    private void initViewModel() {
        // A custom factory builds PdfMergeVm directly. ViewModelProvider returns the same instance
        // for this activity across configuration changes.
        this.viewModel = (PdfMergeVm) new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class modelClass) {
                return new PdfMergeVm();
            }
        }).get(PdfMergeVm.class);

        this.viewModel.getFileListLiveData().observe(this, result -> {
            JsonPayload payload = (JsonPayload)result;
            switch (payload.getType()) {
                case 0:
                    PdfMergeActivity.this.showProgressBar();
                    break;
                case 1:
                    PdfMergeActivity.this.hideProgressBar();
                    // Type 1 replaces the adapter's rows with the loaded file items.
                    PdfMergeActivity.this.adapter.setList((Collection) payload.getData());
                    break;
                case 2:
                    PdfMergeActivity.this.hideProgressBar();
                    // Type 2 from loading closes the screen.
                    PdfMergeActivity.this.finish();
                    break;
            }
        });

        this.viewModel.getMergeResultLiveData().observe(this, result -> {
            JsonPayload payload = (JsonPayload)result;
            switch (payload.getType()) {
                case 0:
                    PdfMergeActivity.this.showProgressBar();
                    break;
                case 1:
                    PdfMergeActivity.this.hideProgressBar();
                    TitledItem newPdf = (TitledItem)payload.getData();
                    // Opens the result screen with the merged file's title and the value 8, and
                    // this activity is not finished here.
                    FileOprResultActivity.startForSingleFile(this, newPdf.title, 8);
                    break;
                case 2:
                    // A failed merge keeps the user on this screen with the list unchanged.
                    ToastUtils.showShortResource(R.string.str_merge_failed);
                    PdfMergeActivity.this.hideProgressBar();
                    break;
            }
        });
    }

    private void loadFiles() {
        this.viewModel.loadFileInfos(this.filePaths);
    }

    @Override
    public String getPageName() {
        return "ac_pdf_file_merge";
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_pdf_file_merge;
    }

    /**
     * Each banner lifecycle callback hands this activity and the given view to the matching
     * BannerHelper method.
     */
    @Override
    public void hideCsjBannerView(View bannerContainer) {
        BannerHelper.hideBanner(PdfMergeActivity.this, bannerContainer);
    }

    @Override
    public void hideHwBannerView(View bannerView) {
        BannerHelper.onPause(PdfMergeActivity.this, bannerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityPdfMergeBinding.bind(findViewById(R.id.root));
        // Uses the same extra key that start writes.
        this.filePaths = getIntent().getStringArrayListExtra("extra_key_file_path_list");
        if (CollectionUtils.isEmpty(this.filePaths)) {
            finish();
            return;
        }

        // The view model must exist before loadFiles calls it, and both observers are registered
        // before loading begins.
        initViewModel();
        initViews();
        loadFiles();
    }

    @Override
    public void onPageDestroy(View bannerView) {
        BannerHelper.destroyBanner(PdfMergeActivity.this, bannerView);
    }

    @Override
    public void onPagePause(View bannerView) {
        BannerHelper.pauseBanner(PdfMergeActivity.this, bannerView);
    }

    @Override
    public void onPageResume(View bannerView) {
        BannerHelper.resumeBanner(PdfMergeActivity.this, bannerView);
    }

    @Override
    public boolean shouldTrackStartup() {
        return true;
    }

    /**
     * Does nothing when the activity is null or the list is empty, the same condition onCreate
     * treats as grounds to finish.
     */
    public static void start(Activity activity, ArrayList filePathList) {
        if (activity == null || CollectionUtils.isEmpty(filePathList)) {
            return;
        }

        Intent intent = new Intent(activity, PdfMergeActivity.class);
        intent.putStringArrayListExtra("extra_key_file_path_list", filePathList);
        activity.startActivity(intent);
    }
}
