/*
 * Lists the files that match one analysis type and lets the user check them and delete the checked
 * ones. Types 1 to 3 select large, long-unmodified or zero-length files, and types 4 and 5 look
 * for duplicates in category lists. onCreate reads the type and entry source. It fills the shared
 * files list either from JunkCleaner's cache or through startScan, which runs the scan on an io
 * thread, zips it with a two-second delay and gives the result to the adapter on the main thread.
 * Checkbox changes keep the select-all box and the Clean button in step. Confirming the dialog
 * takes a CleanSummary and starts a two-second countdown; deletion begins with it, and its end or
 * cancel posts a CleanEvent and finishes.
 */
package com.peldevio.bisns.analysis.clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevio.base.BaseActivity;
import com.peldevio.bisns.analysis.AnalysisActivity;
import app.files.home.HomeFragment;
import com.peldevio.entity.AnalyzeInfo;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityClearFileListBinding;
import com.peldevio.view.CleanProgressView;
import listener.ClickListener;
import app.dialog.CommonDialog;
import com.peldevio.view.scan.ScanningListener;

import records.AnalysisRecordManager;
import analysisdata.AnalysisTitles;

import stats.CleanStatistics;

import app.files2.FileItem;

import filetype.FileEntry;

import app.util.FileHelper;

import event.CleanEvent;

import junk.JunkCleaner;

import app.filescan.FileCollector;

import app.filetype.FileTypes;

import com.peldevio.common.utils.LogUtils;

import com.peldevio.common.utils.CollectionUtils;

import com.peldevio.common.utils.StatusBarUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ClearFileListActivity extends BaseActivity {

    /**
     * Public so DuplicateScanListener and ImageScanListener can reach scanningView through it.
     */
    public ActivityClearFileListBinding binding;

    public View headerView;
    public TextView countText, unitText, titleText;
    public CleanFileListAdapter adapter;
    /**
     * Result list shared by every path: loadCachedResults or a scan fills it, and the adapter is
     * first built from it. Scans append without clearing it first.
     */
    public final List<File> files = new ArrayList<>();
    /**
     * Picks both the scan and the header text: 1 to 3 use scanDirectory's rules, and 4 and 5 use
     * FileCollector.findDuplicates. Read from the analysis_type extra, default 1.
     */
    public int analysisType;
    /**
     * Read from the from extra, default 0; only 1 lets loadCachedResults use the cache.
     */
    public int entrySource;
    public boolean loadedFromCache;
    /**
     * Kept so onDestroy can cancel a clean animation that is still running.
     */
    public ValueAnimator animator;

    /**
     * Opens this screen directly; onCreate reads the two extras.
     */
    public static void start(Activity activity, int analysisType, int from) {
        Intent intent = new Intent(activity, ClearFileListActivity.class);
        intent.putExtra("analysis_type", analysisType);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    /**
     * Opens AnalysisActivity instead of this screen, flagged with is_to_clear_directly, and passes
     * zero animations so no transition plays.
     */
    public static void startAnalysisToClear(Activity activity, int analysisType) {
        Intent intent = new Intent(activity, AnalysisActivity.class);
        intent.putExtra("analysis_type", analysisType);
        intent.putExtra("is_to_clear_directly", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clear_file_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an intent there is no type to work on, so the screen closes at once.
        if (getIntent() == null) {
            finish();
            return;
        }

        analysisType = getIntent().getIntExtra("analysis_type", 1);
        entrySource = getIntent().getIntExtra("from", 0);

        binding = ActivityClearFileListBinding.bind(findViewById(R.id.content));

        // When the scanning view's completion animation ends, the status and navigation bars go
        // from the analyzing color set below back to the normal background.
        binding.scanningView.setScanningListener(new ScanningListener() {
            @Override
            public void onCompletedAnimEnd() {
                StatusBarUtils.setColor(ClearFileListActivity.this, getResources().getColor(R.color.mainBgColor), 0);
                StatusBarUtils.setLightMode(ClearFileListActivity.this);
                setNavigationBarColor2(getResources().getColor(R.color.mainBgColor));
            }
        });

        // The top title comes from AnalysisTitles for the same type the header switch uses.
        binding.textView6.setText(AnalysisTitles.getTitle(analysisType));
        binding.imageView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });

        // Tapping the select-all row toggles the checkbox, and its listener from bindCheckListener
        // then applies the state to every item.
        binding.linearLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                binding.checkBox.toggle();
            }
        });

        bindCheckListener();
        // Nothing is checked yet, so the button starts disabled.
        updateCleanButton(0, 0L);
        binding.textView1.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                CleanStatistics.onCleanClicked();
                new CommonDialog(ClearFileListActivity.this)
                        .setHintText("Are you sure to delete this file?")
                        .hideDescription()
                        .setNegativeText("CANCEL")
                        .setPositiveText("DELETE")
                        .setListener(new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onExtra(CommonDialog dialog) {
                                dialog.dismiss();
                            }

                            // This callback, not onExtra, carries out the clean. The summary is
                            // taken before the animation starts, so it counts the checked files
                            // before any are deleted.
                            @Override
                            public void onCancel(CommonDialog dialog) {
                                dialog.dismiss();
                                CleanSummary summary = computeCleanSummary();
                                CleanStatistics.onCleanConfirmed(summary);
                                playCleanAnimation(summary);
                                CleanStatistics.onCleanStarted(summary);
                            }
                        }).show();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must run before the adapter is built, since the adapter starts from whatever files
        // holds. On a cache miss that is empty, and startScan replaces the data later through
        // setList.
        loadedFromCache = loadCachedResults();
        adapter = new CleanFileListAdapter(FileHelper.toFileItemList(files));
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setListener(new CleanFileListAdapter.CheckListener() {
            // Recounts every item instead of adjusting by one, so the count and total always match
            // the data.
            @Override
            public void onItemChecked(FileItem item, boolean isChecked) {
                boolean allChecked = true;
                int size = 0;
                long totalSize = 0L;
                for (FileItem file : adapter.getData()) {
                    if (file.checked) {
                        size++;
                        totalSize += file.file.length();
                    } else {
                        allChecked = false;
                    }
                }
                // The listener is detached while the select-all box is synced. Otherwise
                // setChecked would run onSelectAllChanged and overwrite every item: unchecking one
                // of five checked items would uncheck all five.
                binding.checkBox.setOnCheckedChangeListener(null);
                binding.checkBox.setChecked(allChecked);
                bindCheckListener();
                updateCleanButton(size, totalSize);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        // Inflated against the RecyclerView for its layout params but not attached; the adapter
        // adds it as a header.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_clean_file_list, binding.recyclerView, false);
        countText = headerView.findViewById(R.id.count_text);
        unitText = headerView.findViewById(R.id.unit_text);
        titleText = headerView.findViewById(R.id.title_text);
        adapter.addHeaderView(headerView);

        // Type 3 hides the unit because its files are zero-length and the header shows a count.
        // Type 5 matches no case and keeps the layout's title.
        switch (analysisType) {
            case 1:
                titleText.setText("Large junk files found");
                break;
            case 2:
                titleText.setText("Long-term files found");
                break;
            case 3:
                unitText.setText("");
                unitText.setVisibility(View.GONE);
                titleText.setText("Blank junk files found");
                break;
            case 4:
                titleText.setText("Duplicate files found");
                break;
        }

        // The cache path skips the scan and the analyzing bar colors entirely.
        if (loadedFromCache) {
            updateSizeText(files);
        } else {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.analyzingStatusBarColor), 0);
            StatusBarUtils.setDarkMode(this);
            setNavigationBarColor2(getResources().getColor(R.color.analyzingStatusBarColor));
            startScan();
        }
    }

    /**
     * Applies the box state to every item. When unchecking, the count passed is 0 and the total
     * stays 0, which disables the Clean button.
     */
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        List<FileItem> list = adapter.getData();
        long totalSize = 0L;
        for (FileItem item : list) {
            item.checked = isChecked;
            if (isChecked) {
                totalSize += item.file.length();
            }
        }
        adapter.notifyDataSetChanged();
        updateCleanButton(isChecked? list.size() : 0, totalSize);
    }

    /**
     * Called at setup and again after onItemChecked detaches the listener, so both places attach
     * the same handler.
     */
    public final void bindCheckListener() {
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(buttonView, isChecked));
    }

    /**
     * A count of 0 dims and disables the button. Otherwise the label reads, for example, Clean 1
     * file or Clean 3 files, followed by FileHelper.formatFileSize of the total.
     */
    public final void updateCleanButton(int num, long size) {
        if (num == 0) {
            binding.textView1.setEnabled(false);
            binding.textView1.setAlpha(0.3f);
            binding.textView1.setText("Clean");
        } else {
            binding.textView1.setEnabled(true);
            binding.textView1.setAlpha(1f);
            String buttonText = "Clean " + num + (num == 1? " file" : " files") + ", " + FileHelper.formatFileSize(size);
            binding.textView1.setText(buttonText);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rejects positions past the end of the data before the lookup and cast.
        if (position >= this.adapter.getData().size()) {
            return;
        }
        FileItem cleanFileItem = (FileItem) this.adapter.getData().get(position);
        if (cleanFileItem == null || cleanFileItem.file == null) {
            return;
        }

        // Files that FileTypes recognises are opened; a tap on any other row toggles that row's
        // cb_check box instead.
        if (FileTypes.isKnownType(cleanFileItem.file)) {
            FileTypes.openFile(this, cleanFileItem.file);
        } else {
            CheckBox checkBox = view.findViewById(R.id.cb_check);
            if (checkBox != null) {
                checkBox.toggle();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Animations stop first. Cancelling a running clean animation reaches onAnimationCancel,
        // which posts the event and calls finish.
        binding.scanningView.cancelAllAnim();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        JunkCleaner.clearCache();
        super.onDestroy();
    }

    public final void startScan() {
        // Type 5 starts the progress with 40 passed, and scanSimilarImages later reads the current
        // value as its base; other types use the default.
        binding.scanningView.setVisibility(View.VISIBLE);
        if (analysisType == 5) {
            binding.scanningView.startProgress(40);
        } else {
            binding.scanningView.startProgress();
        }
        // Emits one ignored value after 400 * 5 = 2000 ms. Zipped with the scan, it keeps results
        // from appearing sooner than two seconds after start, even when the scan finishes first.
        Observable<Long> delayObservable = Observable.just(11L)
                .delay(400 * 5, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation());
        // Types 4 and 5 go through FileCollector.findDuplicates; every other type goes through
        // scanDirectory's rules.
        Observable<List<File>> base = Observable.<List<File>>create(emitter -> {
            if (analysisType == 4) {
                scanDuplicateFiles(emitter);
            } else if (analysisType == 5) {
                scanSimilarImages(emitter);
            } else {
                scanByRule(emitter);
            }
        }).subscribeOn(Schedulers.io());
        Observable.zip(delayObservable, base, new BiFunction<Long, List<File>, List<File>>() {
            public List<File> apply(Long ignore, List<File> files) {
                return files;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<File>>() {
            public void onSubscribe(Disposable d) {
                // Added to the inherited disposables so the subscription can be disposed along
                // with the activity.
                disposables.add(d);
            }

            public void onNext(List<File> items) {
                binding.scanningView.cancelScanningAnim();
                adapter.setList(FileHelper.toFileItemList(items));
                updateSizeText(items);
            }

            public void onError(Throwable e) {
                LogUtils.logError(ClearFileListActivity.class.getSimpleName(), e.getMessage());
                binding.scanningView.cancelScanningAnim();
                // On error the list shows whatever files holds at that moment, which may be a
                // partial result.
                adapter.setList(FileHelper.toFileItemList(files));
            }

            public void onComplete() {}
        });
    }

    private void scanByRule(ObservableEmitter<List<File>> observable) {
        // Fills files by walking from FileTypes.externalRoot. Type 1 results are then sorted with
        // the same comparator the cache path uses.
        scanDirectory(FileTypes.externalRoot);
        if (analysisType == 1) {
            Collections.sort(files, FileTypes.getComparator(3, 2));
        }
        // The result is saved as the record for this type before it is emitted.
        AnalysisRecordManager.getInstance().saveRecord(analysisType, AnalysisRecordManager.getInstance().toAnalyzeInfo(files));
        observable.onNext(files);
        observable.onComplete();
    }

    private void scanDuplicateFiles(ObservableEmitter<List<File>> observable) {
        // files is passed in, and it is what is then saved under type 4 and emitted. The listener
        // lets the search check isScanStopped and mirrors found files into the scanning view.
        FileCollector.findDuplicates(FileCollector.listFilesByCategory(4), files, Integer.MAX_VALUE, new DuplicateScanListener(this));
        AnalysisRecordManager.getInstance().saveRecord(4, AnalysisRecordManager.getInstance().toAnalyzeInfo(files));
        observable.onNext(files);
        observable.onComplete();
    }

    private void scanSimilarImages(ObservableEmitter<List<File>> observable) {
        List<FileEntry> list = FileCollector.listFilesByCategory(5);
        // The initial progress is ended first so its current percentage can serve as the starting
        // point; the range left up to 100 is then spread over the comparison work.
        binding.scanningView.endStartProgress();
        int startPercent = (int) binding.scanningView.getCurProgress();
        FileCollector.findDuplicates(list, files, Integer.MAX_VALUE,
                new ImageScanListener(this,
                        list.size(),
                        startPercent,
                        (long) list.size() * list.size(),
                        100 - startPercent)
        );
        AnalysisRecordManager.getInstance().saveRecord(5, AnalysisRecordManager.getInstance().toAnalyzeInfo(files));
        observable.onNext(files);
        observable.onComplete();
    }

    /**
     * Walks the tree depth-first and checks destroyed on entry and before each file. Unreadable
     * directories give null from listFiles and are skipped. Types other than 1 to 3 add nothing.
     */
    public void scanDirectory(File directory) {
        if (destroyed) {
            return;
        }
        File[] fileList = directory.listFiles();
        if (fileList != null && fileList.length > 0) {
            for (int i = 0; i < fileList.length; i++) {
                File file = fileList[i];
                // Directories recurse at once, so a whole subtree is finished before the later
                // entries of the same folder.
                if (!file.isDirectory()) {
                    if (destroyed) {
                        break;
                    }
                    switch (analysisType) {
                        case 1:
                            // Files size larger than 10mb
                            if (file.length() > 10 * 1024 * 1024) {
                                files.add(file);
                                binding.scanningView.addFile(file);
                            }
                            break;
                        case 2:
                            // Files that have not been modified for more than 90 days.
                            if (System.currentTimeMillis() - file.lastModified() > 7776000000L) {
                                files.add(file);
                                binding.scanningView.addFile(file);
                            }
                            break;
                        case 3:
                            if (file.length() == 0) {
                                files.add(file);
                                binding.scanningView.addFile(file);
                            }
                            break;
                    }
                } else {
                    scanDirectory(file);
                }
            }
        }
    }

    // Lets the scan listeners check whether scanning should stop.
    public boolean isScanStopped() {
        return destroyed;
    }

    // Use cached scan results if available.
    public final boolean loadCachedResults() {
        // Only source 1 with types 1 to 3 can use JunkCleaner's cache; an empty list returns
        // false, which leads to a fresh scan.
        if (entrySource == 1) {
            if (isValidType()) {
                List<File> list = JunkCleaner.getCachedFiles(analysisType);
                if (CollectionUtils.isNotEmpty(list)) {
                    // Cleared first so the cached list becomes the only content.
                    files.clear();
                    if (analysisType == 1) {
                        Collections.sort(list, FileTypes.getComparator(3, 2));
                    }
                    files.addAll(list);
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isValidType() {
        return analysisType == 1 || analysisType == 3 || analysisType == 2;
    }

    /**
     * Fills the header count and unit; a null list leaves both unchanged.
     */
    public final void updateSizeText(List<File> list) {
        if (list == null) {
            return;
        }
        String[] pairs;
        // Otherwise the total size is shown. FileHelper.formatFileSize is expected to give a number
        // and a unit separated by one space.
        if (FileCollector.isAllEmpty(list)) {
            // In this case the count of files is shown with no unit, so seven files show 7.
            unitText.setText("");
            unitText.setVisibility(View.GONE);
            countText.setText(String.valueOf(list.size()));
        } else {
            long totalSize = 0;
            for (File f : list) {
                totalSize += f.length();
            }
            pairs = FileHelper.formatFileSize(totalSize).split(" ");
            countText.setText(pairs[0]);
            unitText.setText(pairs[1]);
        }
    }

    /**
     * Carries to EventBus subscribers the type, the cleaned count and size from the CleanSummary,
     * and the files left unchecked.
     */
    public final void postCleanEvent(int cleanCount, long size) {
        CleanEvent event = new CleanEvent();
        event.type = analysisType;
        event.count = cleanCount;
        event.size = size;
        event.files = getUncheckedFiles();
        EventBus.getDefault().post(event);
    }

    /**
     * Reads only the checked flags, not whether files exist, so its result is the same while
     * deletion is still running.
     */
    public final List<File> getUncheckedFiles() {
        List<File> list = new ArrayList<>();
        for (FileItem item : adapter.getData()) {
            if (!item.checked) {
                list.add(item.file);
            }
        }
        return list;
    }

    // Delete checked files and record what remains.
    private void deleteSelectedFiles(ObservableEmitter<String> e) {
        List<FileItem> items = adapter.getData();
        AnalyzeInfo info = new AnalyzeInfo();
        for (FileItem item : items) {
            // Files that are already gone are neither deleted nor counted among the remaining
            // ones.
            if (item.file == null || !item.file.exists()) {
                continue;
            }
            if (item.checked) {
                item.file.delete();
            } else {
                // Unchecked files that still exist make up the saved record, so it describes what
                // is left after the clean.
                info.fileCount++;
                info.totalFileSize += item.file.length();
            }
        }
        AnalysisRecordManager.getInstance().saveRecord(analysisType, info);
        e.onNext("OK");
        e.onComplete();
    }

    public final void deleteInBackground() {
        HomeFragment.refreshPending = true;
        // Runs on the computation scheduler. The observer's callbacks are empty, so only the
        // deletions and the saved record take effect.
        Observable.<String>create(emitter -> deleteSelectedFiles(emitter))
                .subscribeOn(Schedulers.computation())
                .subscribe(new Observer<String>() {
                    public void onSubscribe(Disposable d) {
                    }

                    public void onNext(String result) {
                    }

                    public void onError(Throwable e) {
                    }

                    public void onComplete() {
                    }
                });
    }

    // Calculate how many files selected and count their total size.
    public final CleanSummary computeCleanSummary() {
        CleanSummary summary = new CleanSummary();
        // Besides counting, this shows the progress header and resets its progress to 0, so it has
        // to run before playCleanAnimation.
        View progressContent = findViewById(R.id.header_progress_container);
        CleanProgressView progressView = findViewById(R.id.clean_progress_view);
        TextView countText = findViewById(R.id.progress_count_text);
        TextView unitText = findViewById(R.id.progress_unit_text);

        progressContent.setVisibility(View.VISIBLE);
        progressView.setProgress(0);

        long totalSize = 0L;
        int cleanCount = 0;
        for (FileItem item : adapter.getData()) {
            // Only checked files that still exist count: three checked files, one of them already
            // gone, give 2.
            if (item.checked && item.file != null && item.file.exists()) {
                cleanCount++;
                totalSize += item.file.length();
            }
        }

        // A zero total, as with zero-length files, shows the file count with the unit files.
        if (totalSize == 0) {
            unitText.setText("files");
            countText.setText(String.valueOf(cleanCount));
        } else {
            String[] pairs = FileHelper.formatFileSize(totalSize).split(" ");
            countText.setText(pairs[0]);
            unitText.setText(pairs[1]);
        }

        summary.fileCount = cleanCount;
        summary.totalSize = totalSize;
        return summary;
    }

    public final void playCleanAnimation(CleanSummary summary) {
        CleanProgressView progressView = findViewById(R.id.clean_progress_view);
        TextView countText = findViewById(R.id.progress_count_text);
        TextView unitText = findViewById(R.id.progress_unit_text);
        long totalSize = summary.totalSize;
        int cleanCount = summary.fileCount;
        // Counts from 0 to 100 over 2000 ms; updateAnimationFrame turns each value into the amount
        // still left.
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(2000L);
        animator.addUpdateListener(animation ->
                updateAnimationFrame(totalSize, cleanCount, progressView, countText, unitText, animation));
        animator.addListener(new AnimatorListenerAdapter() {

            // Deletion starts with the animation and runs beside it; the animation does not wait
            // for it to finish.
            public void onAnimationStart(Animator animation) {
                deleteInBackground();
            }

            // Both a cancel, as from onDestroy, and a normal end post the event and close the
            // screen.
            public void onAnimationCancel(Animator animation) {
                postCleanEvent(cleanCount, totalSize);
                finish();
            }

            public void onAnimationEnd(Animator animation) {
                postCleanEvent(cleanCount, totalSize);
                finish();
            }
        });
        animator.start();
    }

    /**
     * Shows the amount not yet counted down. With 8 files and value 25 the count is (int)(8 - 0.25
     * * 8) = 6. With a nonzero total, the remaining bytes are formatted and split into count and
     * unit. When the total is 0, the unit set by computeCleanSummary stays.
     */
    public static void updateAnimationFrame(long totalSize, int cleanCount, CleanProgressView progressView, TextView countText, TextView unitText, ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        if (totalSize == 0) {
            progressView.setProgress(value);
            countText.setText(String.valueOf((int) (cleanCount - (float) value / 100f * cleanCount)));
        } else {
            String[] pairs = FileHelper.formatFileSize((long) (totalSize - (float) value / 100f * totalSize)).split(" ");
            progressView.setProgress(value);
            countText.setText(pairs[0]);
            unitText.setText(pairs[1]);
        }
    }

    @Override
    public String getPageName() {
        return "file_analysis_clear";
    }

    /**
     * Checked, still-existing files at the moment of confirmation; both values drive the countdown
     * and the posted event.
     */
    public static class CleanSummary {
        public int fileCount;
        public long totalSize;
    }
}
