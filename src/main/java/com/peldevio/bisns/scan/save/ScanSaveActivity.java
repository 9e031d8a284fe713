/*
 * Shows the scanned page images passed in the launching intent and lets the user rename the
 * result, save the pages as one PDF, copy them to the album, or share them. onCreate checks the
 * intent, binds the views and wires each button. The PDF path runs in saveAsPdf on a background
 * thread and reports back on the main thread. The album copy runs in ScanSaveViewModel and reports
 * through its LiveData to handleSaveResult. The text in tvTitle, read through getInputTitle, names
 * the PDF, and sharePending tells saveAsPdf's callbacks whether the finished PDF should be shared
 * or announced as saved.
 */
package com.peldevio.bisns.scan.save;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.base.BaseActivity;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ScanSaveBinding;
import com.peldevio.view.pop.ScanSharePop;

import app.analytics.Analytics;
import app.dialog.TextEditDialog;
import app.file.FileOpenUtils;
import app.files2.FileItem;
import app.filetype.FileTypes;
import app.ui.JsonPayload;
import app.util.FileHelper;
import app.util.RxUtil;
import app.util.TextPdfConverter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.StatusBarUtils;
import com.peldevio.common.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import listener.ClickListener;
import scan.ScanFileUtils;
import scheduler.Schedulers;

public class ScanSaveActivity extends BaseActivity {

    public ScanSaveBinding binding;
    public ArrayList<File> imageFiles;
    public ScanSaveListAdapter listAdapter;
    /**
     * Holds the subscription of the running PDF conversion, so that a new conversion or onDestroy
     * can dispose it.
     */
    public Disposable disposable;
    public String title;
    /**
     * Set when the user picks PDF sharing. Both of saveAsPdf's outcome callbacks read it to choose
     * their behavior and then clear it.
     */
    public boolean sharePending;
    public ScanSaveViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtils.setLightMode(this);

        // Without an intent or an image list there is nothing to show, so the activity closes
        // before binding. binding then stays null, which is why showLoading, hideLoading and
        // getInputTitle check it.
        if (getIntent() == null) {
            finish();
            return;
        }
        imageFiles = (ArrayList<File>) getIntent().getSerializableExtra
                ("extra_key_img_list");
        title = getIntent().getStringExtra("EXTRA_KEY_TITLE");
        if (imageFiles == null) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(title)) {
            // A missing or empty title extra falls back to the default from ScanFileUtils.
            title = ScanFileUtils.getDefaultTitle();
        }

        binding = ScanSaveBinding.bind(findViewById(R.id.root));

        // Creates viewModel before the save-image listener that uses it is set.
        observeViewModel();
        binding.btnBack.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        binding.tvTitle.setText(title);
        binding.btnRename.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The hint shows the current title. Cancelling leaves the title unchanged.
                new TextEditDialog(ScanSaveActivity.this)
                        .setTitle("Rename")
                        .setHint(getInputTitle())
                        .setCancelText("CANCEL")
                        .setConfirmText("RENAME")
                        .setListener(new TextEditDialog.TextEditDialogListener
                                () {
                            @Override
                            public void onCancel(TextEditDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(TextEditDialog dialog) {
                                dialog.dismiss();
                                String inputContent = dialog.getText();
                                // Non-blank trimmed input becomes the title. getInputTitle reads it
                                // back later as the PDF file name.
                                if (!TextUtils.isEmpty(inputContent.trim())) {
                                    binding.tvTitle.setText(inputContent.trim());
                                }
                            }
                        })
                        .show();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        // Rows keep the order of the intent's files. saveAsPdf later reads pages back from the
        // adapter, not from imageFiles.
        List<FileItem> list = FileHelper.toFileItems(imageFiles);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // The 4 dp gap is converted to pixels once, when the decoration is created, and is
            // added below every row.
            final int offset = DensityUtils.dp2px(ScanSaveActivity.this, 4f);

            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull
            @NotNull View view, @NonNull @NotNull RecyclerView parent,
                                       @NonNull @NotNull RecyclerView.State
                                               state) {
                outRect.bottom = offset;
            }
        });
        listAdapter = new ScanSaveListAdapter(list);
        binding.recyclerView.setAdapter(listAdapter);
        binding.btnSavePdf.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                saveAsPdf();
                Analytics.logEvent("scan_click_save_to_pdf");
            }
        });
        // Copies the original intent files, not the adapter list, to the album. Progress and
        // outcome arrive through handleSaveResult.
        binding.btnSaveImg.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // 保存图片
                viewModel.copyFilesToAlbum(imageFiles);
                Analytics.logEvent("scan_click_save_to_img");
            }
        });
        binding.btnShare.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ScanSharePop pop = new ScanSharePop(ScanSaveActivity.this,
                        new ScanSharePop.ShareListener() {
                    @Override
                    public void onShareImgs() {
                        // Sharing images needs no conversion, so the original files go straight to
                        // the opener.
                        FileOpenUtils.openFiles
                                (ScanSaveActivity.this, imageFiles);
                    }

                    @Override
                    public void onSharePdf() {
                        // The flag must be set before saveAsPdf starts, so that onNext opens the
                        // PDF for sharing instead of showing the save message.
                        sharePending = true;
                        saveAsPdf();
                    }
                });
                // The popup sits at the bottom end, 16 dp in from the end and 8 dp above the
                // bottom bar. The bar's height is read at click time, after layout has measured
                // it.
                int offsetX = DensityUtils.dp2px
                        (ScanSaveActivity.this, 16f);
                int offsetY = binding.bottomBar.getHeight() + DensityUtils
                        .dp2px
                                (ScanSaveActivity.this, 8f);

                pop.showAtLocation(binding.btnShare, Gravity
                        .BOTTOM | Gravity.END, offsetX, offsetY);
            }
        });
    }

    public final void observeViewModel() {
        // The factory builds ScanSaveViewModel with its no-argument constructor. ViewModelProvider
        // reuses a stored instance across recreation, so the factory runs only when none exists
        // yet.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @NotNull
            @Override
            public <T extends ViewModel> T create(@NonNull @NotNull Class<T>
                                                          modelClass) {
                return (T) new ScanSaveViewModel();
            }
        };
        viewModel = new ViewModelProvider(this, factory).get(ScanSaveViewModel.class);
        // With the activity as owner, updates stop once the activity is destroyed.
        viewModel.getResultLiveData().observe(this, result -> handleSaveResult(result));
    }

    // Status 0 is loading, 1 success, 2 failure.
    private void handleSaveResult(JsonPayload result) {
        // Any other type is ignored and leaves the loading view as it is.
        switch (result.getType()) {
            case 0:
                showLoading();
                break;
            case 1:
                hideLoading();
                // The success payload carries the copied files, and the message names the folder
                // of the first one.
                String msg = "Save Success\n" + ((List<File>) result.getData()).get(0).getParent();
                ToastUtils.showShortMessage(msg);
                break;
            case 2:
                hideLoading();
                ToastUtils.showShortMessage("Save Failed");
                break;
        }
    }

    public final void showLoading() {
        if (binding == null) {
            return;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        if (binding == null) {
            return;
        }
        binding.loadingView.setVisibility(View.GONE);
    }

    public final void saveAsPdf() {
        // Loading shows at once. Any earlier conversion still running is disposed, so only the
        // latest result reaches the callbacks.
        showLoading();
        RxUtil.dispose(disposable);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                // Pages come from the adapter's data in list order, which sets the page order of
                // the PDF.
                List<FileItem> data = listAdapter.getData();
                List<File> files = new ArrayList<>();
                for (FileItem item : data) {
                    files.add(item.file);
                }
                try {
                    // The PDF is named after the title currently shown; for example, the title
                    // "Receipt" gives "Receipt.pdf". mergeImagesToPdf chooses where to write it
                    // and returns the path.
                    String path = TextPdfConverter.mergeImagesToPdf(files, getInputTitle()
                            + ".pdf");
                    emitter.onNext(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any conversion exception is replaced by a generic one, and onError only
                    // shows a message, so the original cause appears only in the printed stack
                    // trace.
                    emitter.onError(new Exception("convert failed"));
                }
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(Schedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(String pdfPath) {
                hideLoading();
                File file = new File(pdfPath);
                if (sharePending) {
                    // 此时分享
                    sharePending = false;
                    FileOpenUtils.openFile(ScanSaveActivity.this,
                            file);
                } else {
                    // A plain save shows the path and then opens the PDF through
                    // FileTypes.openFile.
                    String msg = "Save success\n" + pdfPath;
                    ToastUtils.showShortMessage(msg);
                    FileTypes.openFile(ScanSaveActivity.this, file);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                String msg;
                // The flag is cleared here too, so a failed share does not turn the next plain
                // save into a share.
                if (sharePending) {
                    msg = "Share Failed";
                    sharePending = false;
                } else {
                    msg = "Save Failed";
                }
                ToastUtils.showShortMessage(msg);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public final String getInputTitle() {
        // Returns an empty string if the views were never bound.
        if (binding == null) {
            return "";
        }
        return binding.tvTitle.getText().toString().trim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops a pending conversion from calling back into the views after the
        // activity is destroyed.
        RxUtil.dispose(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.scan_save;
    }

    @Override
    public String getPageName() {
        return "scan_save";
    }
}
