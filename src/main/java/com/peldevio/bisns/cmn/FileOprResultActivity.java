/*
 * Shows a result screen after a file operation finishes. Static launchers put the file paths, an
 * original path and an operation code into an Intent, and onCreate reads them back, closing at
 * once if the list is empty or the code is 0. The code chooses the success title and analytics
 * tag, and bindViews wires actions to open the files, show their folder, jump to records or delete
 * the original. currentPath is shared state: it starts as the single file or the first file's
 * folder, and move and rename events received through EventBus change it. A delete event that
 * matches it closes the screen.
 */
package com.peldevio.bisns.cmn;

import app.adsdk.AdManager;
import adcallback.InterstitialCallback;
import app.analytics.Analytics;
import app.banner.BannerConfig;
import app.banner.BannerHelper;
import app.binding.DetailPanelBinding2;
import app.file.FileOpenUtils;
import app.file.FileUtils;
import app.files.FilePair;
import app.files.FileList;
import app.files.ParamsHolder;
import app.filetype.FileTypes;
import app.ui.BaseActivity;
import listener.ClickListener;
import app.util.AppInfoUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.bisns.doc.dir.FileDirActivity;
import com.peldevio.bisns.main.MainActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件操作结果面板
 */
public class FileOprResultActivity extends BaseActivity {
    //文件
    public ArrayList<String> filePaths;
    //操作从哪里来
    public int oprFrom;
    //结果标题
    public String resultTitle;
    //原始文件路径
    public String originalPath;
    //当前文件路径
    public String currentPath;

    //绑定view
    public DetailPanelBinding2 binding;
    /**
     * Wraps the one path in a one-element list and passes an empty original path, so the
     * delete-original action in bindViews stays hidden.
     */
    public static void startForSingleFile(Activity activity, final String filePath, int oprFrom) {
        ArrayList<String> list = new ArrayList() {{add(filePath);}};
        launch(activity,  list, "", oprFrom);
    }

    public static void startForFiles(Activity activity, ArrayList<String> filePaths,
                                                int oprFrom) {
        // The list is passed as given, with an empty original path; onCreate finishes at once if
        // the list is null or empty.
        launch(activity,  filePaths, "", oprFrom);
    }

    /**
     * Nothing starts without a host activity. The extra keys written here must match the ones
     * onCreate reads, and oprFrom must be nonzero or the screen closes immediately.
     */
    public static void launch(Activity activity, ArrayList<String> filePaths, String originalPath,
                               int oprFrom) {
        if (activity == null) {
            return;
        }
        Intent starter = new Intent(activity, FileOprResultActivity.class);
        starter.putStringArrayListExtra("extra_key_file_path_list", filePaths);
        starter.putExtra("extra_key_original_path", originalPath);
        starter.putExtra("extra_key_opr_from", oprFrom);
        activity.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.file_opr_result_activity;
    }

    @Override
    public boolean isMainOnBackEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePaths = getIntent().getStringArrayListExtra("extra_key_file_path_list");
        originalPath = getIntent().getStringExtra("extra_key_original_path");
        oprFrom = getIntent().getIntExtra("extra_key_opr_from", 0);
        // Returns before EventBus registration and view binding, so an invalid launch never shows
        // content.
        if (CollectionUtils.isEmpty(filePaths) || oprFrom == 0) {
            finish();
            return;
        }
        // One file makes currentPath that file; several make it the first file's folder, e.g.
        // ["/a/b/x.pdf", "/a/b/y.pdf"] gives "/a/b".
        if (filePaths.size() == 1) {
            currentPath = filePaths.get(0);
        } else {
            currentPath = new File(filePaths.get(0)).getParentFile().getAbsolutePath();
        }
        // From here until onDestroy, the three @Subscribe methods below receive move, rename and
        // delete events on the main thread.
        EventBus.getDefault().register(this);
        // Codes outside 1 to 14 match no case, leaving the tag empty and resultTitle null, so no
        // analytics event is logged.
        String umengTag = "";
        switch (oprFrom) {
            case 1:
                resultTitle = getString(R.string.zip_success);
                umengTag = "opr_result_zip";
                break;
            case 2:
                resultTitle = getString(R.string.to_pdf_success);
                umengTag = "opr_result_img_to_pdf";
                break;
            case 3:
                resultTitle = getString(R.string.to_pdf_success);
                umengTag = "opr_result_text_to_pdf";
                break;
            case 4:
                resultTitle = getString(R.string.tiny_success);
                umengTag = "opr_result_img_tiny";
                break;
            case 5:
                resultTitle = getString(R.string.save_success);
                umengTag = "opr_result_drawing";
                break;
            case 6:
                resultTitle = getString(R.string.video_compress_success);
                umengTag = "opr_result_video_compress";
                break;
            case 7:
                resultTitle = getString(R.string.extract_success);
                umengTag = "opr_result_pdf_page_extract";
                break;
            case 8:
                resultTitle = getString(R.string.merge_success);
                umengTag = "opr_result_pdf_merge";
                break;
            case 9:
                resultTitle = getString(R.string.encrypt_success);
                umengTag = "opr_result_pdf_encryption";
                break;
            case 10:
                resultTitle = getString(R.string.compress_success);
                umengTag = "opr_result_pdf_compress";
                break;
            case 11:
                resultTitle = getString(R.string.watermark_add_success);
                umengTag = "opr_result_pdf_watermark";
                break;
            case 12:
                resultTitle = getString(R.string.to_pdf_success);
                umengTag = "opr_result_img_convert";
                break;
            case 13:
                resultTitle = getString(R.string.edit_success);
                umengTag = "opr_result_img_edit";
                break;
            case 14:
                resultTitle = getString(R.string.rb_recover_success);
                umengTag = "opr_result_recover_file";
                break;
        }
        // binding must be assigned before bindViews and scheduleShowAd, which both read it.
        binding = DetailPanelBinding2.bind(findViewById(R.id.parentView));
        bindViews();
        scheduleShowAd();
        if (!TextUtils.isEmpty(umengTag)) {
            Analytics.logEvent(umengTag);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(ParamsHolder event) {
        // The event's params map old paths to new paths. Only the entry whose key equals
        // currentPath is used, e.g. {"/a/x.zip": "/b/x.zip"} turns "/a/x.zip" into "/b/x.zip". An
        // empty new value keeps the old path but still ends the search.
        if (event == null) {
            return;
        }
        Map<String, String> params = event.params;
        if (params == null || params.isEmpty()) {
            return;
        }
        for (String key : params.keySet()) {
            if (TextUtils.equals(key, currentPath)) {
                String newPath = params.get(key);
                if (!TextUtils.isEmpty(newPath)) {
                    currentPath = newPath;
                    refreshPathLabel();
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FilePair event) {
        // The rename target is taken without checking that its source was currentPath, so any
        // rename event with a target moves the label to that file.
        if (event == null || event.target == null) {
            return;
        }
        currentPath = event.target.getAbsolutePath();
        refreshPathLabel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FileList event) {
        if (event == null || CollectionUtils.isEmpty(event.items)) {
            return;
        }
        // File equality compares path strings, so the screen closes only when a deleted item has
        // exactly the same path text as currentPath.
        File file = new File(currentPath);
        if (event.items.contains(file)) {
            finish();
        }
    }

    public final void refreshPathLabel() {
        // This builds the same text that bindViews sets. The timeText click handler still opens
        // the first file's parent folder captured in bindViews, not the updated currentPath.
        binding.timeText.setText(MainApp.getInstance().getResources().getString(R.string.save_location, currentPath));
    }

    //图片编辑直接展示横幅，其余延迟展示插屏
    private void scheduleShowAd() {
        if (oprFrom == 13) {
            showResultAd();
            return;
        }
        // Other operations show an interstitial 300 ms after the post, once the root view is in
        // place, instead of a banner.
        binding.getRoot().postDelayed(() -> {
            AdManager.getInstance().showInterstitialAd(FileOprResultActivity.this, 15L,
                new InterstitialCallback(FileOprResultActivity.this));
        }, 300L);
    }

    private void bindViews() {
        // The first path drives the single-file actions and the folder opened from the location
        // label.
        File file = new File(filePaths.get(0));

        binding.imageView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        binding.statusText.setText(resultTitle);
        // If FileUtils reports a directory among the paths, the open, size and tag views are
        // hidden and no open action is set.
        if (FileUtils.containsDirectory(filePaths)) {
            binding.infoText.setVisibility(View.GONE);
            binding.durationText.setVisibility(View.GONE);
            binding.tagText.setVisibility(View.GONE);
        } else {
            binding.durationText.setVisibility(View.VISIBLE);
            binding.durationText.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    // One path opens that file; several open only those FileUtils.existingFiles
                    // keeps.
                    if (filePaths.size() == 1) {
                        FileOpenUtils.openFile(FileOprResultActivity.this, file);
                    } else {
                        FileOpenUtils.openFiles(FileOprResultActivity.this, FileUtils.existingFiles(filePaths));
                    }
                }
            });
            // Size is shown only for a single file. Archives get no tag action, and other files
            // get one that opens through FileTypes.
            if (filePaths.size() == 1) {
                binding.infoText.setVisibility(View.VISIBLE);
                binding.infoText.setText(getString(R.string.file_size_, FileTypes.formatSize(file.length())));
                if (FileTypes.isArchive(file)) {
                    binding.tagText.setVisibility(View.GONE);
                } else {
                    binding.tagText.setVisibility(View.VISIBLE);
                    binding.tagText.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            FileTypes.openFile(FileOprResultActivity.this, file);
                        }
                    });
                }
            } else {
                binding.tagText.setVisibility(View.GONE);
                binding.infoText.setVisibility(View.GONE);
            }
        }
        binding.timeText.setText(MainApp.getInstance().getResources().getString(R.string.save_location, currentPath));
        binding.timeText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Opens the folder of the first file and passes the whole path list along.
                FileDirActivity.startWithFileList(FileOprResultActivity.this,
                    file.getParentFile().getAbsolutePath(), filePaths);
            }
        });
        binding.authorText.setText(getString(R.string.tools_records_view, getString(R.string.tools_title),
            getString(R.string.file_records)));
        // The delete-original action appears only for code 4, one regular file and a nonempty
        // originalPath. Because both start helpers pass "", only a direct launch call with an
        // original path enables it.
        if (oprFrom == 4
            && filePaths.size() == 1
            && file.isFile()
            && !TextUtils.isEmpty(originalPath)) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    File originalFile = new File(originalPath);
                    // If the original is already gone, a toast replaces the delete dialog.
                    if (!originalFile.exists()) {
                        ToastUtils.showShortResource(R.string.original_have_deleted);
                        return;
                    }
                    FileUtils.showDeleteDialog(FileOprResultActivity.this, new ArrayList<File>() {{
                        add(originalFile);
                    }}, 1, () -> {
                        ToastUtils.showShortResource(R.string.delete_success);
                    });
                }
            });
        } else {
            binding.subtitleText.setVisibility(View.GONE);
        }
        binding.countText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                FileOpenUtils.openFileManager(FileOprResultActivity.this);
            }
        });
        // Code 14 hides the records link and title; every other code maps to a home record type
        // through toResultType.
        if (oprFrom == 14) {
            binding.authorText.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.authorText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    MainActivity.startWithRecordType(
                        toResultType(oprFrom), FileOprResultActivity.this);
                }
            });
        }
    }

    //操作来源转换为首页记录类型
    public final int toResultType(int oprFrom) {
        // Several operations share one record type, e.g. 2 and 3 give 3, 12 gives 4 and 6 gives 8.
        // Code 14 and unknown codes give -1, but 14 never reaches here because its title is
        // hidden.
        switch (oprFrom) {
            case 1:
                return 1;
            case 2:
            case 3:
                return 3;
            case 4:
            case 12:
            case 13:
                return 4;
            case 5:
                return 5;
            case 6:
                return 8;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return 6;
            default:
                break;
        }
        return -1;
    }

    public final void showResultAd() {
        // No banner is shown for the channel that AppInfoUtils flags.
        if (AppInfoUtils.isOppoChannel()) {
            return;
        }
        // The page name "ac_file_opr_result" serves as the banner slot id.
        BannerConfig config = new BannerConfig.ConfigBuilder()
            .setSlotId(getPageName())
            .build();
        showAdBanner(FileOprResultActivity.this, binding.getRoot(), config);
    }

    @Override
    public void hideCsjBannerView(View contentView) {
        // This and the following overrides are lifecycle hooks from BaseActivity, each handing the
        // banner inside contentView to the matching BannerHelper call.
        BannerHelper.hideBanner(this, contentView);
    }

    @Override
    public void hideHwBannerView(View contentView) {
        BannerHelper.onPause(this, contentView);
    }

    @Override
    public void onPagePause(View contentView) {
        BannerHelper.pauseBanner(this, contentView);
    }

    @Override
    public void onPageResume(View contentView) {
        BannerHelper.resumeBanner(this, contentView);
    }

    @Override
    public void onPageDestroy(View contentView) {
        BannerHelper.destroyBanner(this, contentView);
    }

    @Override
    public String getPageName() {
        // Besides naming the page, this string is the banner slot id used in showResultAd.
        return "ac_file_opr_result";
    }
}
