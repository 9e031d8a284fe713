/*
 * Shows an office document inside an AppFrame placed in the content container, with the viewer
 * driven through an IOffice callback object. initViews must run before initData and loadContent,
 * because it creates the office and appFrame that both use. loadContent stores readyToOpen and
 * posts openFile on the appFrame. When opening finishes, the viewer's view is added to the
 * appFrame and, unless readyToOpen is set, the view model loads the saved reading record. The
 * LiveData observer then hides the progress bar, sets loadFinished and may jump to the saved page.
 * Page changes are passed to the view model only once readyToOpen or loadFinished is true.
 */
package com.peldevio.bisns.reader.doc;

import android.app.Activity;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.banner.BannerHelper;
import app.filetype.FileTypes;
import app.reader.ReaderActivity;
import app.ui.JsonPayload;
import app.util.FileUiUtil;

import com.pellezo.docxreader.xs.extensions.IOffice;
import com.pellezo.docxreader.xs.officereader.AppFrame;
import com.pellezo.docxreader.xs.pg.control.PGControl;
import com.pellezo.docxreader.xs.system.IControl;
import com.pellezo.docxreader.xs.wp.control.WPControl;
import com.peldevio.bisns.R;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.StatusBarUtils;

import record.DocReadRecord;

import java.io.File;

public class DocReaderActivity extends ReaderActivity {
  public ViewGroup contentContainer;
  public IOffice office;
  public AppFrame appFrame;
  public DocReaderViewModel viewModel;
  /**
   * Holds the toUpdate flag from the last loadContent call; when true, openFileFinish skips
   * loading the saved record and page changes are passed on at once.
   */
  public boolean readyToOpen;
  /**
   * Set by the observer on payload type 1 or 2, after which page changes are passed on.
   */
  public boolean loadFinished;

  @Override
  public int getLayoutId() {
    return R.layout.doc_reader_activity;
  }

  @Override
  public String getPageName() {
    // Checks run in order document, presentation, spreadsheet; any other file gets the generic
    // name.
    if (FileTypes.isDocument(file)) {
      return "ac_reader_word";
    } else if (FileTypes.isPpt(file)) {
      return "ac_reader_ppt";
    } else if (FileTypes.isSpreadsheet(file)) {
      return "ac_reader_excel";
    }
    return "ac_reader_other";
  }

  /**
   * The banner hooks only forward this activity and the banner view to BannerHelper.
   */
  @Override
  public void hideCsjBannerView(View bannerView) {
    BannerHelper.hideBanner(this, bannerView);
  }

  @Override
  public void hideHwBannerView(View bannerView) {
    BannerHelper.onPause(this, bannerView);
  }

  @Override
  public void initViews() {
    contentContainer = findViewById(R.id.contentContainer);
    // Each touch toggles the banner and title together; returning false lets the container's own
    // touch handling still run.
    contentContainer.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        FileUiUtil.toggleVisibility(bannerView);
        FileUiUtil.toggleVisibility(titleView);
        if (titleView.getVisibility() == View.GONE) {
          StatusBarUtils.setStatusBarColor(DocReaderActivity.this, getResources().getColor(R.color.reader_bg), 0);
        } else {
          StatusBarUtils.setStatusBarColor(DocReaderActivity.this, getResources().getColor(R.color.reader_bg), 0);
        }
        return false;
      }
    });
    office = new IOffice() {
      // Starts at 0, so a first report of page 0 matches it and is not passed on, while page 3
      // would be.
      public int lastPage;

      @Override
      public void changePage(int i, int i2) {
        LogUtils.logVerbose("DocReaderActivity", "changePage >> i: " + i + ", i2 :" + i2);
        // Before the first load result arrives and without readyToOpen, page reports are only
        // logged.
        if (readyToOpen || loadFinished) {
          if (lastPage != i) {
            LogUtils.logVerbose("DocReaderActivity", "changePage >> record page " + i);
            lastPage = i;
            DocReadRecord dm = new DocReadRecord();
            dm.page = i;
            dm.filePath = DocReaderActivity.this.file.getAbsolutePath();
            dm.timeStamp = System.currentTimeMillis();
            // The record carries the page, the absolute path and the current time in milliseconds,
            // and is handed to the view model's deleteFile.
            viewModel.deleteFile(dm);
          }
        }
      }

      @Override
      public Activity getActivity() {
        return DocReaderActivity.this;
      }

      @Override
      public String getAppName() {
        return getResources().getString(com.qq.e.R.string.app_name);
      }

      @Override
      public File getTemporaryDirectory() {
        File f = getExternalFilesDir(null);
        // getExternalFilesDir can return null when shared storage is unavailable; the internal
        // files directory is the fallback.
        if (f != null) {
          return f;
        }
        return getFilesDir();
      }

      @Override
      public void error(int i) {

      }

      @Override
      public boolean isPopUpErrorDlg() {
        return true;
      }

      @Override
      public void openFileFinish() {
        View v = office.getView();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Converts 2dp to pixels for the top and bottom margins, e.g. 6 px at a display density of
        // 3.
        params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        appFrame.addView(v, params);
        // The record load reports back through the LiveData observer set up in initData.
        if (!readyToOpen) {
          viewModel.loadFile(file.getAbsolutePath());
        }
      }
    };
    this.appFrame = new AppFrame(this.getApplicationContext());
    contentContainer.addView(appFrame);
  }

  @Override
  public void initData() {
    super.initData();
    // The factory builds DocReaderViewModel directly; ViewModelProvider returns the same instance
    // for this activity across configuration changes.
    viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
      @NonNull
      @Override
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new DocReaderViewModel();
      }


    }).get(DocReaderViewModel.class);
    viewModel.getFileLiveData().observe(this, jsonPayload -> {
      // State 0 shows the progress bar; 1 and 2 hide it, 1 also restores the saved page
      switch (jsonPayload.getType()) {
        case 0: {
          office.showProgressBar(true);
          break;
        }
        case 1: {
          office.showProgressBar(false);
          loadFinished = true;
          DocReadRecord dm = (DocReadRecord) jsonPayload.getData();
          if (dm != null) {
            LogUtils.logVerbose("DocReaderActivity", "data >>> " + dm.toString());
            // Shifts the stored page down by one and clamps it at zero: stored 5 gives 4, while
            // stored 0 gives -1 and becomes 0.
            int page = dm.page - 1;
            if (page < 0) {
              page = 0;
            }
            IControl appControl = office.getControl().getAppControl();
            // Only word-processing and presentation controls get the jump; any other control stays
            // where it opened.
            if (appControl instanceof WPControl) {
              ((WPControl) appControl).showPageView(page);
            } else if (appControl instanceof PGControl) {
              ((PGControl) appControl).showSlidePage(page);
            }
          }
          break;
        }
        case 2: {
          office.showProgressBar(false);
          loadFinished = true;
          break;
        }

      }
    });
  }

  @Override
  public void onPagePause(View bannerView) {
    BannerHelper.pauseBanner(this, bannerView);
  }

  @Override
  public void onPageResume(View bannerView) {
    BannerHelper.resumeBanner(this, bannerView);
  }

  @Override
  public void loadContent(boolean toUpdate) {
    readyToOpen = toUpdate;
    // Posting runs openFile later on the UI thread through the appFrame's message queue instead of
    // inside this call.
    appFrame.post(new Runnable() {
      @Override
      public void run() {
        office.openFile(file.getAbsolutePath());
      }
    });
  }

}
