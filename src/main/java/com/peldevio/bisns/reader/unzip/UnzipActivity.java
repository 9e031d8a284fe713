/*
 * Extracts one archive file, passed as the intent's data URI, and then browses the folder it was
 * extracted into. onCreate builds the view model and the views before extractArchive picks an
 * extractor by file suffix. Results come back through the view model's state, whose observer
 * switches on the payload type: it shows progress, swaps in a DirFileFragment on the target folder
 * and schedules an interstitial, leaves the page on failure, or reopens the password dialog when a
 * zip password is wrong. The banner hooks forward the page lifecycle to BannerHelper.
 */
package com.peldevio.bisns.reader.unzip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.adsdk.AdManager;
import adcallback.InterstitialCallback;
import app.banner.BannerConfig;
import app.banner.BannerHelper;
import databinding.ActivityUnzipBinding;
import app.dialog.TextEditDialog;
import app.filedir.DirFileFragment;
import listener.ClickListener;
import app.navigation.ActivityLauncher;
import app.ui.BaseActivity;
import app.ui.JsonPayload;

import com.peldevio.bisns.R;
import com.peldevio.bisns.doc.dir.FileDirActivity;
import com.peldevio.bisns.main.MainActivity;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.StatusBarUtils;
import com.peldevio.common.utils.ToastUtils;

import java.io.File;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

/**
 * 解压文件 Activity
 */
public class UnzipActivity extends BaseActivity {
    /**
     * Archive being extracted, built in onCreate from the path of the intent's data URI, and null
     * before that.
     */
    private File archiveFile;
    private ActivityUnzipBinding binding;
    private UnzipVM viewModel;
    /**
     * Absolute path of the extraction folder from the last type 1 payload; until a result arrives
     * it is empty, which the target label click checks.
     */
    private String targetName;

    /**
     * 打开指定压缩文件的解压页面
     *
     * @param context 上下文
     * @param file    压缩文件
     */
    public static void start(Context context, File file) {
        // Does nothing when either argument is null.
        if (file == null || context == null) {
            return;
        }
        Intent intent = new Intent(context, UnzipActivity.class);
        // The file travels as a file URI in the intent data, which onCreate reads back with
        // getPath.
        intent.setData(Uri.fromFile(file));
        // Only an Activity context gets the jump-from marker, because putJumpFrom takes an
        // Activity.
        if (context instanceof Activity) {
            ActivityLauncher.putJumpFrom((Activity) context, intent);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unzip;
    }

    @Override
    public String getPageName() {
        return "ac_reader_unzip";
    }

    @Override
    public void hideCsjBannerView(View adContainer) {
        BannerHelper.hideBanner(this, adContainer);
    }

    @Override
    public void hideHwBannerView(View adContainer) {
        BannerHelper.onPause(this, adContainer);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a data URI nothing is set up, so binding and viewModel remain unset.
        if (getIntent() != null && getIntent().getData() != null) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_background_bw_1), 0);
            StatusBarUtils.setLightMode(this);

            setKeepScreenOn();
            Uri uri = getIntent().getData();
            // getPath returns the file path that start stored with Uri.fromFile.
            archiveFile = new File(uri.getPath());
            binding = ActivityUnzipBinding.bind(findViewById(R.id.rootView));
            initViewModel();
            setupViews();
            // Extraction starts last because the observer and the views it reports into must exist
            // first. A retained view model that already holds a state keeps its extraction.
            if (viewModel.getState().getValue() == null) {
                extractArchive();
            }
        }
    }

    @Override
    public void onPageDestroy(View adContainer) {
        BannerHelper.destroyBanner(this, adContainer);
    }

    @Override
    public void onPagePause(View adContainer) {
        BannerHelper.pauseBanner(this, adContainer);
    }

    @Override
    public void onPageResume(View adContainer) {
        BannerHelper.resumeBanner(this, adContainer);
    }

    public final void extractArchive() {
        String path = archiveFile.getAbsolutePath();
        // 没有扩展名时按 zip 处理
        int dotIndex = path.lastIndexOf(".");
        String suffix = dotIndex >= 0 ? path.substring(dotIndex) : "";
        if (".rar".equalsIgnoreCase(suffix)) {
            viewModel.extractRar(path);
        } else if (".7z".equalsIgnoreCase(suffix)) {
            viewModel.extractSevenZip(path);
        } else if (".tar".equalsIgnoreCase(suffix)) {
            viewModel.extractTar(path);
        } else {
            // When isEncrypted() is true the password dialog comes first. Otherwise, and also when it
            // throws, extraction starts with an empty password, and a wrong-password result then
            // opens the dialog.
            ZipFile file = new ZipFile(path);
            try {
                if (file.isEncrypted()) {
                    showExtractDialog();
                } else {
                    viewModel.extractWithPassword(path, "");
                }
            } catch (ZipException zipException) {
                viewModel.extractWithPassword(path, "");
            }
        }
    }

    private void hideProgress() {
        binding.progressLayout.setVisibility(View.GONE);
    }

    private void initViewModel() {
        // The factory always builds a new UnzipVM, but ViewModelProvider returns the instance it
        // already keeps for this activity, so a recreated page reuses the running extraction and
        // its state.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class modelClass) {
                return new UnzipVM();
            }
        }).get(UnzipVM.class);
        // Observed with this activity as lifecycle owner, so updates arrive only while the page is
        // active and the last value is delivered again after recreation, which is why case 1
        // checks for an existing fragment.
        viewModel.getState().observe(this, result -> {
            JsonPayload payload = (JsonPayload) result;
            switch (payload.getType()) {
                // Type 0 is set by the view model when an extraction starts.
                case 0:
                    showProgress();
                    break;

                case 1:
                    hideProgress();
                    targetName = (String) payload.getData();
                    // An empty path is treated as a failed extraction and handled as in case 2.
                    if (TextUtils.isEmpty(targetName)) {
                        ToastUtils.showShortText(this, getResources().getString(R.string.f_fail_extract));
                        onBackPressed();
                        return;
                    }
                    showTargetNameLabel();
                    // A recreated page already has the restored fragment and has shown the
                    // interstitial.
                    if (getSupportFragmentManager().findFragmentById(R.id.contentLayout) != null) {
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // The target folder is passed as both arguments of newInstance.
                    transaction.replace(R.id.contentLayout, DirFileFragment.newInstance(targetName, targetName));
                    transaction.commit();
                    // Reached only when the fragment is first added, so the interstitial is
                    // scheduled once per extraction.
                    scheduleTip();
                    break;

                case 2:
                    hideProgress();
                    ToastUtils.showShortText(this, getResources().getString(R.string.f_fail_extract));
                    // Leaves the page after any failure other than a wrong password, including an
                    // archive entry that fails the path check.
                    onBackPressed();
                    break;

                // Type 4 comes only from PasswordAwareObserver, so this applies to zip files only;
                // the dialog keeps coming back until the password is right or the user cancels.
                case 4:
                    hideProgress();
                    ToastUtils.showShortText(this, getResources().getString(R.string.f_fail_extract_wrong_password));
                    showExtractDialog();
                    break;

                // Other payload types are ignored.
                default:
                    return;
            }
        });
    }

    private void scheduleTip() {
        // Passed to showInterstitialAd; the banner appears only after the interstitial reports
        // that it was closed.
        long waitSeconds = 15L;
        InterstitialCallback callback = new InterstitialCallback() {
            @Override
            public void onClosed() {
                showTip();
            }
        };
        AdManager.getInstance().showInterstitialAd(this, waitSeconds, callback);
    }

    private void showTip() {
        // The page name serves as the banner slot id.
        showAdBanner(this, binding.getRoot(), new BannerConfig.ConfigBuilder()
                .setSlotId(getPageName())
                .build());
    }

    private void setupViews() {
        binding.backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Pops fragments pushed inside the content area first, and only leaves the page
                // when none remain.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    UnzipActivity.this.onBackPressed();
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            }
        });
        binding.titleText.setText(archiveFile.getName());
        binding.targetText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                //打开解压后的文件夹
                if (TextUtils.isEmpty(targetName)) return;
                // Opens the extraction folder in FileDirActivity.
                File target = new File(targetName);
                FileDirActivity.startAtDir(UnzipActivity.this, target.getAbsolutePath());
            }
        });
        String appName = getResources().getString(R.string.app_name);
        String red = getResources().getString(R.string.red);
        binding.tipText.setText(getResources().getString(R.string.tip_of_sms_backup, appName, red));
        binding.tipText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                MainActivity.startWithRecordType(2, UnzipActivity.this);
            }
        });
    }

    private void showExtractDialog() {
        new TextEditDialog(this)
                .setTitle(AppContext.getContext().getString(R.string.f_text_input_archive_password))
                .setHint(getResources().getString(R.string.tip_of_unzip_record_dir))
                .setCancelText(AppContext.getContext().getString(R.string.cancel))
                .setConfirmText(AppContext.getContext().getString(R.string.sure))
                .setListener(new TextEditDialog.TextEditDialogListener() {
                    @Override
                    public void onConfirm(TextEditDialog dialog) {
                        // The dialog is dismissed before extraction starts, and the typed text is
                        // passed as it is, even when empty; a wrong password comes back as type 4
                        // and opens this dialog again.
                        dialog.dismiss();
                        String password = dialog.getText();
                        viewModel.extractWithPassword(archiveFile.getAbsolutePath(), password);
                    }

                    @Override
                    public void onCancel(TextEditDialog dialog) {
                        dialog.dismiss();
                        // Cancelling finishes the page instead of going back.
                        UnzipActivity.this.finish();
                    }
                })
                .show();
    }

    private void showProgress() {
        binding.progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reads targetName, so it must run after case 1 has set it.
     */
    public final void showTargetNameLabel() {
        binding.targetContainer.setVisibility(View.VISIBLE);
        binding.targetText.setText(getResources().getString(R.string.unzip_target_name, targetName));
    }
}
