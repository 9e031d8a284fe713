/*
 * Scans storage for files that match one analysis type and lets the user select them and delete
 * them from a list. loadFiles picks a background scan by analysisType: a recursive walk of the
 * scanner's directories for types 1 to 3, or FileCollector.findDuplicates for types 4, 5 and 6. It
 * zips that scan with a 2.5 s delay and converts the File list to FileItems for the adapter on the
 * main thread. The shared files list is filled by the scan, trimmed by deleteSelected and totalled
 * by updateHeader. Selection lives in each FileItem's scanned flag, which the check-all box, the
 * row checkboxes and the delete button all read.
 */
package com.peldevio.bisns.analysis.clean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.banner.BannerHelper;
import app.binding.FileScanBinding;
import listener.ClickListener;
import app.file.FileUtils;
import app.files2.FileItem;
import app.filescan.FileCollector;
import app.filetype.FileTypes;
import app.ui.BaseActivity;
import app.util.FileHelper;

import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.StatusBarUtils;
import com.peldevio.file.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import filescan.FileScanner;
import filetype.FileActionListener;
import filetype.FileCategory;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

public class FileCleanActivity extends BaseActivity {
  /**
   * analysisType travels as the analysis_type extra, which onCreate reads.
   */
  public static void start(Activity activity,
      int analysisType) {
    Intent intent = new Intent(activity, FileCleanActivity.class);
    intent.putExtra("analysis_type", analysisType);
    activity.startActivity(intent);
  }


  public FileScanBinding binding;
  public int analysisType;
  public FileCleanAdapter adapter;
  public View headerView;

  /**
   * Results of the current scan, written by the background scan and read for the header totals;
   * deleteSelected removes deleted entries so the header reflects what remains.
   */
  public final List<File> files = new ArrayList();

  private void initViews() {
    // When the scan view reports through this listener, the bars switch to the light color and
    // light mode, replacing the dark ones set in onCreate.
    binding.scanView.setScanningListener(() -> {
      StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_FBEDE9),
          0);
      StatusBarUtils.setLightMode(this);
      setNavigationBarColor2(getResources().getColor(R.color.color_FBEDE9));
    });
    binding.pathText.setText(FileCategory.typeLabel(analysisType));
    binding.imageView.setOnClickListener(new ClickListener() {
      @Override
      public void onViewClick(View v) { onBackPressed(); }
    });
    //选择
    initCheckAll();
    //删除
    updateButton(0, 0);
    binding.summaryText.setOnClickListener(new DeleteClickListener(this));

    binding.fileList.setLayoutManager(new LinearLayoutManager(this));

    adapter = new FileCleanAdapter(new ArrayList<>());
    // A row tap opens files of a known type; for other files it toggles the row's checkbox. The
    // position is checked against the data size before the item is read.
    adapter.setOnItemClickListener((s, v, p) -> {
      if (p < adapter.getData().size()) {
        FileItem item = (FileItem)
            adapter.getData().get(p);
        if (item != null) {
          File file = item.file;
          if (file != null) {
            // handle known types
            if (FileTypes.isKnownType(file)) {
              FileTypes.openFile(FileCleanActivity.this, item.file);
              return;
            }

            CheckBox checkbox = (CheckBox)v.findViewById(R.id.typeCheck);
            if (checkbox != null) {
              checkbox.toggle();
            }
          }
        }
      }
    });
    // Recounts from every item instead of adjusting by one, so count and bytes follow the scanned
    // flags; three selected files of 1, 2 and 3 MB give count 3 and 6 MB of bytes.
    adapter.setCheckListener((s, b) -> {
      int count = 0;
      long bytes = 0L;
      for (FileItem item : (List<FileItem>) adapter.getData()) {
        if (item.scanned) {
          count++;
          bytes += item.file.length();
        }
      }
      updateButton(count, bytes);
    });
    binding.fileList.setAdapter(adapter);

    initHeader();
  }

  /**
   * Returns the files of items whose scanned flag is set, in list order; the list is empty when
   * nothing is selected.
   */
  private List<File> getCheckedItems() {
    List<File> checkedFiles = new ArrayList<File>();
    for (FileItem item : (List<FileItem>) adapter.getData()) {
      if (!item.scanned) continue;
      checkedFiles.add(item.file);
    }
    return checkedFiles;
  }

  public final void postDelayedEmpty() {
    binding.fileList.postDelayed(new Runnable() {
      @Override
      public void run() {
      }
    }, 300);
  }

  private void deleteSelected() {
    if (adapter == null) return;

    // Iterates over a copy because adapter.remove changes the adapter's own data list while the
    // loop runs.
    List<FileItem> fileItems = new ArrayList<>(adapter.getData());
    for (int i = 0; i < fileItems.size(); i++) {
      FileItem item = fileItems.get(i);
      if (item.scanned) {
        files.remove(item.file);
        adapter.remove(item);
      }
    }
    // The header totals are recomputed from the trimmed files list, and then the check-all box and
    // the button return to their unselected state.
    updateHeader();
    resetSelection();
  }

  public final void initHeader() {
    headerView = LayoutInflater.from(this)
        .inflate(R.layout.item_file_clean_header, binding.fileList, false);
    TextView sizeText = headerView.findViewById(R.id.size_text);
    TextView unitText = headerView.findViewById(R.id.unit_text);
    TextView summaryText = headerView.findViewById(R.id.tip_text);
    adapter.addHeaderView(headerView);

    // Sets the header caption for each type, and type 3 also hides the unit text; values outside 1
    // to 6 keep the caption from the layout.
    switch (analysisType) {
      case 1:
        summaryText.setText(AppContext.getContext().getString(R.string.big_file));
        break;
      case 2:
        summaryText.setText(AppContext.getContext().getString(R.string.unused_file));
        break;
      case 3:
        unitText.setText("");
        unitText.setVisibility(View.GONE);
        summaryText.setText(AppContext.getContext().getString(R.string.unity_files).trim());
        break;
      case 4:
      case 5:
      case 6:
        summaryText.setText(AppContext.getContext().getString(R.string.can_clean));
        break;
    }
  }

  public final void updateHeader() {
    // Does nothing before initHeader has created the header view.
    if (files == null || headerView == null) {
      return;
    }
    TextView sizeText = headerView.findViewById(R.id.size_text);
    TextView unitText = headerView.findViewById(R.id.unit_text);
    TextView summaryText = headerView.findViewById(R.id.tip_text);

    // When FileCollector.isAllEmpty holds, the size text shows the number of files instead of a
    // byte total, and the unit is hidden.
    if (FileCollector.isAllEmpty(files)) {
      unitText.setText("");
      unitText.setVisibility(View.GONE);
      sizeText.setText(String.valueOf(files.size()));
      return;
    }

    long bytes = 0L;
    for (File file : files) {
      bytes += file.length();
    }
    // The formatted size is split on a space, sending the number to sizeText and the unit to
    // unitText, so the formatter's result must hold a number and a unit separated by a space.
    String size = FileHelper.formatFileSize(bytes);
    String[] split = size.split(" ");
    sizeText.setText(split[0]);
    unitText.setText(split[1]);
  }

  public final void updateButton(int count, long bytes) {
    // With nothing selected, the delete button is disabled and shows the selection hint instead of
    // a count.
    if (count == 0) {
      binding.summaryText.setEnabled(false);
      binding.summaryText.setText(AppContext.getContext().getString(R.string.select_files_tip));
      return;
    }
    binding.summaryText.setEnabled(true);
    // The label joins the count, a hint that depends on the count and the formatted size through
    // clean_button_format.
    String tip = count + FileCollector.getHintText(count);
    String size = FileHelper.formatFileSize(bytes);
    String format = AppContext.getContext().getString(R.string.clean_button_format, tip, size);
    binding.summaryText.setText(format);
  }

  public final void resetSelection() {
    if (binding == null) {
      return;
    }
    // setChecked(false) fires the check-all listener only when the box was checked, and that
    // listener clears every scanned flag.
    binding.checkBox.setChecked(false);
    updateButton(0, 0L);
  }

  public final void initCheckAll() {
    binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView,
          boolean isChecked) {
        // Toggling the box marks every item selected or unselected and redraws the rows. The
        // button then gets the full list size and the summed length of all files, or zero when the
        // box is unchecked.
        binding.checkBox.setText(isChecked ? R.string.label_unselect_all : R.string.label_select_all);

        List<FileItem> items = adapter.getData();
        if (isChecked) {
          for (FileItem item : items) {item.scanned = true;}
        } else {
          for (FileItem item : items) {item.scanned = false;}
        }
        adapter.notifyDataSetChanged();

        long bytes = 0;
        for (FileItem item : items) {
          item.scanned = isChecked;
          if (isChecked) {bytes += item.file.length();}
        }
        updateButton(isChecked ? items.size() : 0, bytes);
      }
    });
  }

  /*---------- Load Files ----------------------------------------------------------*/

  public final void loadFiles() {
    // Type 5 runs a fixed animation; the progress it has reached later becomes the starting point
    // for the percentage shown while images are compared.
    binding.scanView.setVisibility(View.VISIBLE);
    if (analysisType == 5) {
      binding.scanView.startFixedAnimation(40);
    } else {
      binding.scanView.startAnimation();
    }

    // The emitted value is ignored; because zip waits for both sources, the result never appears
    // sooner than 2.5 s after loading starts.
    Observable<Long> delay = Observable.just(11L).delay(2500,
        TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io());

    Observable<List<File>> scanInBackground;

    switch (analysisType) {
      case 4:
      case 6:
        // Types 4 and 6 fill files through findDuplicates over the file list for that category,
        // and ScanCallback shows each found file on the scan view.
        scanInBackground = Observable.<List<File>>create(emitter -> {
          FileCollector.findDuplicates(FileCollector.listFilesByCategory(analysisType), files,
              Integer.MAX_VALUE, new ScanCallback(FileCleanActivity.this));
          emitter.onNext(files);
          emitter.onComplete();
        }).subscribeOn(Schedulers.io());
        break;
      case 5:
        // Type 5 stops the animation and drives progress itself: ProgressScanCallback maps the
        // comparison progress onto what remains between the current progress and 100.
        scanInBackground = Observable.<List<File>>create(emitter -> {
          List<filetype.FileEntry> imagesForDulSearch = FileCollector.listFilesByCategory(
              5);

          binding.scanView.cancelAnimation();
          int SIZE = imagesForDulSearch.size();
          // SIZE squared is computed as a long so that large image counts don't overflow int.
          long SQ = (long) SIZE * SIZE;

          int curProgress = (int)binding.scanView.getCurProgress();
          int MAX_PROGRESS = Integer.MAX_VALUE;
          int PROGRESS_RANGE = 100 - curProgress;

          FileCollector.findDuplicates(imagesForDulSearch,
              files, MAX_PROGRESS, new ProgressScanCallback(FileCleanActivity.this, SIZE,
              curProgress, SQ, PROGRESS_RANGE));
          emitter.onNext(files);
          emitter.onComplete();
        }).subscribeOn(Schedulers.io());
        break;
      default:
        // Any other type walks each directory from getDirsToScan recursively, and type 1 results
        // are then sorted with the comparator that FileTypes builds.
        scanInBackground = Observable.<List<File>>create(emitter -> {
          FileScanner scanner = FileScanner.getInstance();
          List<File> scanTargets = scanner.getDirsToScan(1);
          for (File dir : scanTargets) {
            scanDirectory(dir);
          }
          if (analysisType == 1) {
            Collections.sort(files, FileTypes.createFileComparator(3,
                2));
          }
          emitter.onNext(files);
          emitter.onComplete();
        }).subscribeOn(Schedulers.io());
        break;
    }
    // zip emits once both sources have emitted and passes on only the file list.
    Observable<List<File>> combined = Observable.zip(delay, scanInBackground,
        new BiFunction<Long, List<File>, List<File>>() {
          @Override
          public List<File>
          apply(
              Long x,
              List<File> y) { return y; }
        });

    //回到主线程
    combined.observeOn(Schedulers.io())
        .map(new Function<List<File>, List<FileItem>>() {
          @Override
          public List<FileItem> apply(List<File> files) throws Exception {
            return FileHelper.toFileItemList(files);
          }
        }).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<FileItem>>() {
          @Override
          public void onSubscribe(Disposable d) { disposables.add(d); }

          @Override
          public void onNext(List<FileItem> fileItems) {
            binding.scanView.stopScanning();
            updateHeader();
            adapter.setList(fileItems);
          }

          @Override
          public void onError(Throwable e) {
            LogUtils.logDebug(FileCleanActivity.class.getSimpleName(),
                e.getMessage());
            binding.scanView.stopScanning();
            adapter.setList(FileHelper.toFileItemList(files));
          }
          @Override
          public void onComplete() {}
        });
  }

  /**
   * Static callback that holds the activity explicitly; isStopped ends the search once the
   * activity's destroyed flag is set, and each selected file is added to the scan view.
   */
  private static class ScanCallback implements FileActionListener {
    FileCleanActivity activity;
    ScanCallback(FileCleanActivity activity) { this.activity = activity; }

    @Override
    public boolean isStopped() {
      return activity.destroyed;
    }

    @Override
    public void onProgress(int curP, int total) {

    }

    @Override
    public void onFileSelected(File file) {
      activity.binding.scanView.addFile(file);
    }
  }

  /**
   * Same as ScanCallback, plus progress reporting; it holds the image count, its square, the
   * starting progress and the range left up to 100, which loadFiles computes.
   */
  private static class ProgressScanCallback implements FileActionListener {
    FileCleanActivity activity;
    int SIZE;
    int curProgress;
    long SQ;
    int PROGRESS_RANGE;

    ProgressScanCallback(FileCleanActivity activity,
        int SIZE, int curProgress, long SQ, int PROGRESS_RANGE) {
      this.activity = activity;
      this.SIZE = SIZE;
      this.curProgress = curProgress;
      this.SQ = SQ;
      this.PROGRESS_RANGE = PROGRESS_RANGE;
    }

    @Override
    public boolean isStopped() {
      return activity.destroyed;
    }

    @Override
    public void onProgress(int curP, int total) {
      // Example: with SIZE 10 (SQ 100), curProgress 40 and PROGRESS_RANGE 60, onProgress(3, 4)
      // gives cur = 3*10 + 5 = 35 and p = 40 + 0.35*60 = 61.
      long cur = ((long)curP * SIZE) + (total + 1);
      float p = curProgress + (cur * 1.0f / (SQ)) * PROGRESS_RANGE;
      activity.binding.scanView.setPercentProcess(p);
    }

    @Override
    public void onFileSelected(File file) {
      activity.binding.scanView.addFile(file);
    }
  }

  private static class DeleteClickListener extends ClickListener {
    private final FileCleanActivity activity;
    public DeleteClickListener(FileCleanActivity activity) { this.activity = activity; }

    @Override
    public void onViewClick(View widget) {
      List<File> files = activity.getCheckedItems();
      // No dialog opens without a selection; after the dialog's callback, the chosen rows are
      // removed and the header and selection are reset.
      if (files.isEmpty()) return;
      FileUtils.showDeleteDialog(activity, files, 4,
          () -> {
            activity.deleteSelected();
            activity.postDelayedEmpty();
          });
    }
  }

  /**
   * Depth-first walk that checks the destroyed flag on entry and before each file, so a destroyed
   * activity ends it early; a directory that lists as null or empty adds nothing.
   */
  public void scanDirectory(File dir) {
    if (destroyed) return;
    File[] children = dir.listFiles();
    if (children == null || children.length <= 0) {
      return;
    }
    for (int i = 0; i < children.length; i++) {
      File file = children[i];
      if (file.isDirectory()) {
        scanDirectory(file);
      } else {
        if (destroyed) {return;}
        switch (analysisType) {
          case 1:
            // 10 * 1024 * 1024 is 10,485,760 bytes, and only strictly larger files count.
            if (file.length() > 10 * 1024 * 1024) {
              files.add(file);
              binding.scanView.addFile(file);
            }
            break;
          case 2:
            // files modified more than 3 months ago
            long now = System.currentTimeMillis();
            long old = now - file.lastModified();
            // 3 months
            long threeMonths = 90L * 24 * 60 * 60 * 1000;
            if (old > threeMonths) {
              files.add(file);
              binding.scanView.addFile(file);
            }
            break;
          case 3:
            long fileSize = file.length();
            // For type 3, only zero-length files count.
            if (fileSize == 0) {
              files.add(file);
              binding.scanView.addFile(file);
            }
            break;
        }
      }
    }
  }

  @Override
  public int getLayoutId() { return R.layout.activity_file_scan; }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without an intent, the screen closes before any view is bound.
    if (getIntent() == null) {
      finish();
      return;
    }
    // Defaults to type 1 when the extra is absent.
    analysisType = getIntent().getIntExtra("analysis_type", 1);

    // binding and initViews must come before loadFiles, which uses the adapter and the scan view
    // set up here.
    binding = FileScanBinding.bind(findViewById(R.id.root_view));
    initViews();

    int statusBarColor = getResources().getColor(R.color.color_242526);
    StatusBarUtils.setStatusBarColor(this, statusBarColor,
        0);
    StatusBarUtils.setDarkMode(this);
    setNavigationBarColor2(getResources().getColor(R.color.color_242526));
    loadFiles();
  }

  @Override
  public void onDestroy() {
    // Scanning is aborted before the superclass teardown runs.
    binding.scanView.abortScanning();
    super.onDestroy();
  }
  @Override
  public void onPageResume(View view) {
    BannerHelper.resumeBanner(this, view);
  }

  @Override
  public void hideCsjBannerView(View view) {
    BannerHelper.hideBanner(this, view);
  }

  @Override
  public void hideHwBannerView(View bannerView) {
    BannerHelper.onPause(this, bannerView);
  }

  @Override
  public void onPagePause(View view) {
    BannerHelper.pauseBanner(this, view);
  }

  @Override
  public void onPageDestroy(View view) {
    BannerHelper.destroyBanner(this, view);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public String getPageName() {
    // Page name for each type; any other value gets the generic name.
    switch (analysisType) {
      case 1:
        return "ac_file_clear_big";
      case 2:
        return "ac_file_clear_long";
      case 3:
        return "ac_file_clear_blank";
      case 4:
        return "ac_file_clear_sim_file";
      case 6:
        return "ac_file_clear_sim_video";
      case 5:
        return "ac_file_clear_sim_img";
      default:
        return "ac_file_clear";
    }
  }
}
