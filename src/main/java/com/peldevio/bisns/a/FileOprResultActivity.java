/*
 * Shows the result of a file operation such as compressing, encrypting, splitting or converting,
 * and offers follow-up actions on the output file. Callers launch it through start or
 * startWithOriginal, which put the output path, the input path and an operation code into the
 * Intent. onCreate reads these back, picks a title from the code, and then sets up the views, the
 * banner and the ad preload in that order. Every button handler builds a new File from filePath on
 * each click, so all actions work on the path given at launch. Only the encryption code, 4, offers
 * to delete the original input file.
 */
package com.peldevio.bisns.a;

import adbanner.AdCallback;
import adbanner.BannerHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.peldevio.MainApp;
import com.peldevio.base.BaseActivity;
import com.peldevio.bisns.doc.dir.FileDirActivity;
import com.peldevio.bisns.doc.more.FileMoreDialogFragment;
import com.peldevio.bisns.main.MainActivity;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityLorroRaResultBinding;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.ConfirmDialog;

import java.io.File;

import rxutil.RxSchedulers;

import fileop.FileOperations;
import fileop.FileShareUtils;

import filetool.FileUtils;

import sa.n_2;

import va.c_2;

import adpreload.AdController;

/**
 * 文件操作处理结果页
 */
public class FileOprResultActivity extends BaseActivity {

    /**
     * 操作前所使用的文件
     */
    public String originalPath;
    /**
     * 操作后输出的文件
     */
    public String filePath;
    /**
     * 标题所展示的文字
     */
    public String title;
    /**
     * 进入页面的位置
     */
    public int oprFrom;

    /**
     * Launches the page with an empty original path, so callers that need the delete-original
     * action must use startWithOriginal instead.
     */
    public static void start(Activity act, String filePath, int from) {
        startWithOriginal(act, filePath, "", from);
    }

    public static void startWithOriginal(Activity act, String filePath, String originalPath, int from) {
        // A null activity returns without starting anything. The three extra keys must match the
        // ones onCreate reads, and from must be non-zero or the page finishes at once.
        if (act == null) return;
        Intent intent = new Intent(act, FileOprResultActivity.class);
        intent.putExtra("extra_key_file_path", filePath);
        intent.putExtra("extra_key_original_path", originalPath);
        intent.putExtra("extra_key_opr_from", from);
        act.startActivity(intent);
    }

    public ActivityLorroRaResultBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_img_tiny_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePath = getIntent().getStringExtra("extra_key_file_path");
        originalPath = getIntent().getStringExtra("extra_key_original_path");
        oprFrom = getIntent().getIntExtra("extra_key_opr_from", 0);
        // A missing extra reads as null for the path and 0 for the code, so either absence closes
        // the page before the binding exists. Returning here keeps initViews and initBanner from
        // running.
        if (TextUtils.isEmpty(filePath) || oprFrom == 0) {
            finish();
            return;
        }
        // Maps the operation code to the header title: 1 is compress, 2 and 3 both mean
        // decompress, 4 encrypt, 5 decrypt, 6 split, 7 merge and 8 convert.
        switch (oprFrom) {
            case 1:
                title = getString(R.string.compressed);
                break;
            case 2:
            case 3:
                title = getString(R.string.decompressed);
                break;
            case 4:
                title = getString(R.string.encrypted);
                break;
            case 5:
                title = getString(R.string.decrypted);
                break;
            case 6:
                title = getString(R.string.split_completed);
                break;
            case 7:
                title = getString(R.string.merge_completed);
                break;
            case 8:
                title = getString(R.string.convert_completed);
                break;
        }
        // The binding must be set before initViews and initBanner, because both read it. It is
        // bound to the rootView already in the layout rather than inflated here.
        binding = ActivityLorroRaResultBinding.bind(findViewById(R.id.rootView));
        initViews();
        initBanner();
        startTracking();
    }

    public final void initViews() {
        binding.imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        binding.textView7.setText(title);
        File file = new File(filePath);
        // The size line uses File.length of the output, formatted by FileUtils.formatSize and put
        // into the output_files template.
        binding.textView3.setText(getString(R.string.output_files, FileUtils.formatSize(file.length())));
        binding.textView5.setText(MainApp.getInstance().getResources().getString(R.string.saved_to, filePath));
        binding.textView5.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                File lookFile = new File(filePath);
                // Opens FileDirActivity on the output's parent folder and also passes the output
                // path itself.
                FileDirActivity.start(FileOprResultActivity.this, lookFile.getParent(), filePath, false);
            }
        });
        binding.textView8.setText(getString(R.string.keep_privacy_security, getString(R.string.only_available_on_this_device), getString(R.string.app_logo_name)));
        // The open button only applies to a single file, so it is hidden when the output is a
        // directory.
        if (FileUtils.isDirectory(file)) {
            binding.textView10.setVisibility(View.GONE);
        } else {
            binding.textView10.setVisibility(View.VISIBLE);
        }
        binding.textView10.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FileUtils.openFile(FileOprResultActivity.this, new File(filePath));
            }
        });
        // Only after encryption (code 4) can the user delete the input that was encrypted. For
        // every other code the button is hidden.
        if (oprFrom == 4) {
            binding.textView2.setVisibility(View.VISIBLE);
            binding.textView2.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    File deleteFile = new File(originalPath);
                    // Existence is checked when the button is clicked, not at launch, because the
                    // original may have been removed since the page opened.
                    if (!deleteFile.exists()) {
                        ToastUtils.showLongToast(R.string.file_does_not_exist);
                        return;
                    }
                    new ConfirmDialog(FileOprResultActivity.this)
                            .setTitle(getString(R.string.delete_original_file))
                            .setMessageGone()
                            .setNegativeText(getString(R.string.cancel))
                            .setPositiveText(getString(R.string.delete))
                            .setOnClickListener(new ConfirmDialog.onBtnClickListener() {
                                @Override
                                public void onPositiveClick(ConfirmDialog p) {
                                    // The dialog is dismissed before the delete starts. The
                                    // outcome arrives in onNext: true shows the success toast and
                                    // false the failure toast.
                                    p.dismiss();
                                    FileOperations.delete(deleteFile).
                                            o(RxSchedulers.main()).a(new n_2<Boolean>() {
                                                @Override
                                                public void onNext(Boolean aBoolean) {
                                                    ToastUtils.showLongToast(aBoolean ? R.string.file_deleted_successfully : R.string.failed_to_delete_files);
                                                }

                                                @Override
                                                public void onSubscribe(c_2 d) {

                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                }

                                @Override
                                public void onNegativeClick(ConfirmDialog p) {
                                    p.dismiss();
                                }
                            })
                            .show();
                }
            });
        } else {
            binding.textView2.setVisibility(View.GONE);
        }
        binding.textView6.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 分享
                File shareFile = new File(filePath);
                // Images go through the image-specific share, and any other output goes through
                // the generic file share.
                if (FileUtils.isImage(shareFile)) {
                    FileShareUtils.shareImage(FileOprResultActivity.this, shareFile);
                } else {
                    FileShareUtils.shareFile(FileOprResultActivity.this, shareFile);
                }
            }
        });
        binding.textView4.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 更多
                FileMoreDialogFragment.newInstance(filePath).show(getSupportFragmentManager(), "FileMoreDialogFragment");
            }
        });
        binding.textView1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 返回主页
                MainActivity.openTab(FileOprResultActivity.this, 2);
            }
        });
    }

    public final void startTracking() {
        // Asks the AdController singleton to preload. It runs last in onCreate, after the banner
        // has been requested.
        AdController.getInstance().preload();
    }

    public final void initBanner() {
        // Requests a banner attached to the root view and tagged with the name from getPageName.
        showBannerAd(this, binding.getRoot(), new AdCallback.Builder().setPageName(getPageName()).build());
    }

    @Override
    public String getPageName() {
        // Returns the fully qualified class name, here com.peldevio.bisns.a.FileOprResultActivity.
        return getClass().getName();
    }

    /**
     * This callback and the four lifecycle callbacks below each pass this activity and the banner
     * view to the matching BannerHelper method.
     */
    @Override
    public void hideHwBannerView(@NonNull View view) {
        BannerHelper.hideHw(this, view);
    }

    @Override
    public void hideCsjBannerView(@NonNull View view) {
        BannerHelper.hideCsj(this, view);
    }

    @Override
    public void onPageDestroy(@NonNull View view) {
        BannerHelper.destroy(this, view);
    }

    @Override
    public void onPageResume(@NonNull View view) {
        BannerHelper.resume(this, view);
    }

    @Override
    public void onPagePause(@NonNull View view) {
        BannerHelper.pause(this, view);
    }
}
