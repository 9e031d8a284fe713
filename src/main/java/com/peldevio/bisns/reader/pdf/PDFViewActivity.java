/*
 * Shows a PDF in PDFView and reopens it at the page last stored for its path. onPreInit creates
 * the view model and observes its page record; loadContent either requests that record or opens
 * page 0 directly, and the observed result picks the start page. Each load goes through
 * loadDocument, which asks for a password first when PdfMaker reports the file as encrypted. Every
 * later page change is saved back through the view model with the path and a timestamp.
 */
package com.peldevio.bisns.reader.pdf;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ads.BannerHelper;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.peldevio.bisns.R;
import com.peldevio.bisns.reader.BaseFileReaderActivity;
import com.peldevio.common.utils.AppLogger;
import com.peldevio.common.utils.ScreenUtils2;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.InputDialog;

import entity.PageInfo;

import tools.AdapterUtils;
import tools.PdfMaker;
import tools.PdfScrollHandle;

import data.Resource;

public class PDFViewActivity extends BaseFileReaderActivity implements OnPageChangeListener, OnPageErrorListener, OnErrorListener, OnLoadCompleteListener {

    public PdfFileReaderViewModel viewModel;
    public PDFView pdfView;
    public PDFView.Configurator configurator;
    /**
     * Last page reported by onPageChanged; it starts at 0, so a first change to page 0 is not
     * saved.
     */
    public int currentPage;
    public int savedPage;
    public InputDialog passwordDialog;

    @Override
    public String getPageName() {
        return "pdf_reader";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        pdfView = findViewById(R.id.pdfView);
        // 点击全屏显示
        pdfView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AdapterUtils.toggleVisibility(statusBarView);
                AdapterUtils.toggleVisibility(titleView);

                ScreenUtils2.setStatusBarColor(PDFViewActivity.this,
                        (titleView.getVisibility() == View.GONE) ? getResources().getColor(R.color.app_color_bar_top) : getBarColor(), 0);
            }
        });
        pdfView.useBestQuality(true);
    }

    @Override
    public void onPreInit() {
        super.onPreInit();
        // The factory builds the model with no arguments, and ViewModelProvider returns the same
        // instance for this activity across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PdfFileReaderViewModel();
            }
        }).get(PdfFileReaderViewModel.class);
        // Registered in onPreInit, ahead of the record request that loadContent makes.
        viewModel.getPageRecord().observe(this, this::handleLoadState);
    }


    private void handleLoadState(Resource pageResource) {
        // Status 1 with data opens at the stored page. Status 1 without data falls through to case
        // 2, which opens page 0. Any other status loads nothing.
        switch (pageResource.getStatus()) {
            case 1:
                PageInfo data = (PageInfo) pageResource.getData();
                if (null != data) {
                    AppLogger.log("PDFViewActivity", "data >>> " + data.toString());
                    savedPage = data.page;
                    loadDocument(savedPage);
                    return;
                }
            case 2:
                loadDocument(0);
                break;
        }
    }

    @Override
    public void loadContent(boolean isError) {
        // true skips the stored record and opens page 0 at once; false requests the record, and
        // the observer passes the result to handleLoadState.
        if (isError) {
            loadDocument(0);
        } else {
            viewModel.loadPageRecord(file.getAbsolutePath());
        }
    }

    /**
     * Only builds and stores the configurator; nothing renders until configurator.load() is
     * called. loadDocument passes a null password for files that are not encrypted.
     */
    public final void configureViewer(String password, int page) {
        configurator = pdfView.fromFile(file)
                .defaultPage(page)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .enableDoubletap(true)
                .scrollHandle(new PdfScrollHandle(this))
                .spacing(1)
                .fitEachPage(true) // fit different widths of pdf preview page
                .password(password)
                .onLoad(this)
                .onPageError(this)
                .onError(this);
    }

    public final void loadDocument(int page) {
        if (PdfMaker.isEncrypted(file)) {
            // encrypted
            showPasswordDialog(page);
        } else {
            configureViewer(null, page);
            configurator.load();
        }
    }

    /**
     * Cancel dismisses and leaves the screen. Confirm rebuilds the configurator with the typed
     * text and loads, but the dialog is closed only by loadComplete, so it stays up for another
     * try when opening fails.
     */
    public final void showPasswordDialog(final int page) {
        passwordDialog = new InputDialog(this)
                .setTitle(getResources().getString(R.string.input_pwd))
                .setNegativeText(getResources().getString(R.string.cancel))
                .setPositiveText(getResources().getString(R.string.confirm))
                .setOnClickListener(new InputDialog.onBtnClickListener() {
                    @Override
                    public void onNegativeClick(InputDialog dialog) {
                        dialog.dismiss();
                        onBackPressed();
                    }

                    @Override
                    public void onPositiveClick(InputDialog dialog) {
                        String password = dialog.getInputContent();
                        configureViewer(password, page);
                        // Reload with password
                        configurator.load();
                    }
                });
        passwordDialog.show();
    }

    @Override
    public void hideCsjBannerView(View view) {
        // Routes through ads.BannerHelper rather than the app.banner.BannerHelper that the base
        // class uses.
        BannerHelper.hideCsjBannerView(this, view);

    }

    @Override
    public void hideHwBannerView(View view) {
        BannerHelper.hideHwBannerView(this, view);
    }

    @Override
    public void onPageResume(View view) {
        BannerHelper.onPageResume(this, view);
    }

    @Override
    public void onPagePause(View view) {
        BannerHelper.onPagePause(this, view);

    }

    @Override
    public void onPageDestroy(View view) {
        BannerHelper.onPageDestroy(this, view);

    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        AppLogger.log("PDFViewActivity", "page -> " + page + ", pageCount -> " + pageCount);
        // Repeated reports for the same page are skipped, so only actual page moves are saved.
        if (currentPage == page) {
            return;
        }
        currentPage = page;
        PageInfo pageInfo = new PageInfo();
        pageInfo.filePath = file.getAbsolutePath();
        pageInfo.page = page;
        pageInfo.timestamp = System.currentTimeMillis();
        viewModel.savePageRecord(pageInfo);
    }

    @Override
    public void onError(Throwable t) {
        // Failures are only logged here.
        AppLogger.log("PDFViewActivity", "onError -> " + t.getMessage());
    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public void loadComplete(int nbPages) {
        // Closes the password dialog once the document has opened.
        if (null != passwordDialog && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
        }
    }
}
