/*
 * Entry screen that is opened by a link or a file and routes it once the agreement is accepted.
 * onAgreed reads the intent data: app-scheme links go to the analysis screen or the main screen,
 * file paths are opened directly, and content URIs are copied to a temporary file by HotSplashVm.
 * The view model's result LiveData drives a loading indicator and, when the copy is ready,
 * openFile. openFile hands the file to the main screen or a viewer and finishes the activity.
 * Banner lifecycle hooks delegate to BannerHelper.
 */
package com.peldevio.bisns.splash;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.banner.BannerHelper;
import app.base.BaseAgreementActivity;
import app.filetype.FileTypes;
import app.files2.OtherLabel;
import app.ui.JsonPayload;

import com.peldevio.R;
import com.peldevio.bisns.analysis.AnalysisActivity;
import com.peldevio.bisns.main.MainActivity;
import com.peldevio.common.utils.AppContext;

import java.io.File;

public class HotSplashActivity extends BaseAgreementActivity {

    public HotSplashVm viewModel;

    @Override
    public void initExtras() {
        // HotSplashVm has only a no-argument constructor, so the factory builds it directly, and
        // ViewModelProvider keeps one instance for this activity.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new HotSplashVm();
            }
        }).get(HotSplashVm.class);
        // Observed with this activity as lifecycle owner, so payloads posted by TempFileObserver
        // are delivered only while the activity is at least started.
        viewModel.getResult().observe(this, given -> {
            JsonPayload payload = (JsonPayload) given;
            // 0: loading, 1: file ready, 2: error
            switch (payload.getType()) {
                case 0:
                    showLoading();
                    break;
                case 1:
                    dismissLoading();
                    // Type 1 carries the copied temporary File; openFile routes it and then
                    // finishes this activity.
                    openFile((File) payload.getData());
                    break;
                case 2:
                    dismissLoading();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public String getPageName() {
        return "ac_splash_hot";
    }

    /**
     * The link that opens the app here (filemanager://com.peldevio.file/hot_splash); the pop-up
     * notifications send it with extras naming the screen to show.
     */
    public static Uri.Builder createLaunchUriBuilder() {
        return new Uri.Builder()
                .scheme(AppContext.getContext().getString(R.string.scheme))
                .authority(AppContext.getContext().getString(R.string.host))
                .path(AppContext.getContext().getString(R.string.path_hot_splash));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAgreed() {
        // With no intent or no data URI there is nothing to open, so the main screen is shown
        // instead.
        Intent intent = getIntent();
        if (intent == null) {
            MainActivity.start(this);
            finish();
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            MainActivity.start(this);
            finish();
            return;
        }
        String scheme = uri.getScheme();
        // The launch link opens the analysis when to_where names it (with the pop-up's
        // analysis_type and is_to_clear_directly), else the main screen.
        if (TextUtils.equals(scheme, getString(R.string.scheme))) {
            if (TextUtils.equals(intent.getStringExtra("to_where"), "analysis")) {
                // putExtras copies every extra of the incoming intent, so analysis_type and
                // is_to_clear_directly reach AnalysisActivity unchanged.
                startActivity(new Intent(this, AnalysisActivity.class).putExtras(intent));
            } else {
                MainActivity.start(this);
            }
            finish();
            return;
        }
        if (TextUtils.equals(scheme, ContentResolver.SCHEME_FILE)) {
            // An empty path falls back to the main screen; otherwise the file opens directly,
            // without any copy.
            String path = uri.getPath();
            if (TextUtils.isEmpty(path)) {
                MainActivity.start(this);
                finish();
                return;
            }
            openFile(new File(path));
            return;
        }
        if (TextUtils.equals(scheme, ContentResolver.SCHEME_CONTENT)) {
            // A content URI cannot be read as a path, so its stream is copied to a temporary file;
            // this activity stays open until the result payload arrives.
            viewModel.copyToTempFile(this, uri);
        }
    }

    public final void openFile(File file) {
        // Audio files and APKs go to MainActivity with the file; everything else is opened through
        // FileTypes with a label naming this page as the source.
        if (FileTypes.isAudioFile(file) || FileTypes.isApk(file)) {
            MainActivity.startWithFile(this, file);
        } else {
            OtherLabel label = new OtherLabel();
            label.name = getPageName();
            FileTypes.openFileWithSource(this, file, label);
        }
        finish();
    }

    @Override
    public void onPageResume(View adContainer) {
        // Each page hook forwards to BannerHelper with the ad container; hideHwBannerView maps to
        // its onPause and hideCsjBannerView to hideBanner.
        BannerHelper.resumeBanner(this, adContainer);
    }

    @Override
    public void onPagePause(View adContainer) {
        BannerHelper.pauseBanner(this, adContainer);
    }

    @Override
    public void onPageDestroy(View adContainer) {
        BannerHelper.destroyBanner(this, adContainer);
    }

    @Override
    public void hideHwBannerView(View adContainer) {
        BannerHelper.onPause(this, adContainer);
    }

    @Override
    public void hideCsjBannerView(View adContainer) {
        BannerHelper.hideBanner(this, adContainer);
    }
}
