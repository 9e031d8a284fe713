/*
 * Scans storage for cleanable files in four groups: two categories, blank files and duplicates. It
 * lists the groups and cleans one on tap before opening ClearFileListActivity for it. startScan
 * runs the junk scan and the duplicate scan on io threads alongside a two-second delay, and zips
 * them so the list updates on the main thread only after all three emit. The four AnalysisTitles
 * fields are fixed items that the scanners fill, clean events refresh and the adapter shows. When
 * the intent requests direct clearing, ClearFileListActivity opens at once and a plain progress
 * bar replaces the scanning animation.
 */
package com.peldevio.bisns.analysis;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevio.MainApp;
import com.peldevio.base.BaseActivity;
import com.peldevio.bisns.analysis.clean.ClearFileListActivity;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityFileAnalysisBinding;
import listener.ClickListener;
import com.peldevio.view.scan.ScanningListener;

import records.AnalysisRecordManager;
import analysisdata.AnalysisTitles;

import event.CleanEvent;

import app.filescan.FileCollector;
import app.util.FileHelper;

import junk.JunkCleaner;

import filescan.FileScanner;
import scanlistener.ScanListener;

import stats.CleanStatistics;

import com.peldevio.common.utils.LogUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.ToastUtils;

import com.peldevio.common.utils.StatusBarUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Function3;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class AnalysisActivity extends BaseActivity  {
    /**
     * Cleared by startScan and filled by scanJunkFiles on an io thread. The same instance is
     * emitted and later also receives duplicateItem from the zip combiner.
     */
    public final List<AnalysisTitles> scanList = new ArrayList<>();
    /**
     * The numbers 1 to 4 are the type values matched in onJunkItemClick, onCleanSuccess and
     * saveRecord. They also match the analysis_type values the pop-ups send: 3 for blank files, 4
     * for duplicates.
     */
    public final AnalysisTitles firstCategoryItem = new AnalysisTitles(1);
    public final AnalysisTitles secondCategoryItem = new AnalysisTitles(2);
    public final AnalysisTitles blankItem = new AnalysisTitles(3);
    public final AnalysisTitles duplicateItem = new AnalysisTitles(4);
    public FileAnalysisAdapter adapter;
    public ActivityFileAnalysisBinding binding;
    /**
     * Set by handleClearIntent and read from background scan callbacks to keep found files out of
     * the hidden scanning view.
     */
    public boolean clearDirectly;
    /**
     * Holds the latest CleanEvent and is reset to null on pause and on a new intent.
     */
    public CleanEvent cleanResult;

    /**
     * The scheme, authority and path all come from string resources.
     */
    public static Uri.Builder createAnalysisUriBuilder() {
        return new Uri.Builder().scheme(MainApp.getInstance().getString(R.string.string_01bd)).path(MainApp.getInstance().getString(R.string.string_018a))
                .authority(MainApp.getInstance().getString(R.string.favor_files));
    }

    @Override
    public String getPageName() {
        return "file_analysis";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_analysis;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFileAnalysisBinding.bind(findViewById(R.id.rootView));

        // When the scanning view's completion animation ends, the bars switch from the done theme
        // set in startScan to the analysis theme.
        binding.scanningView.setScanningListener(new ScanningListener() {
            @Override
            public void onCompletedAnimEnd() {
                applyScanningTheme();
            }
        });

        // Runs before the list is set up, so in direct-clear mode ClearFileListActivity opens on
        // top while the scan still starts here underneath.
        handleClearIntent(getIntent());
        binding.imageView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Gives the first row a 12 dp top gap and every other row 8 dp.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0){
                    outRect.top = DensityUtils.dpToPx(AnalysisActivity.this, 12.0F);
                } else {
                    outRect.top = DensityUtils.dpToPx(AnalysisActivity.this, 8.0F);
                }
            }
        });

        adapter = new FileAnalysisAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> onJunkItemClick(adapter, view, position));
        adapter.setList(scanList);
        binding.recyclerView.setAdapter(adapter);
        startScan();
    }

    /**
     * Only a group with files is cleaned. Types 1 to 3 call their JunkCleaner method, while type 4
     * skips cleaning but still opens the list and reports. An empty group only shows a toast.
     */
    private void onJunkItemClick(BaseQuickAdapter adapter, View view, int position) {
        AnalysisTitles item = this.adapter.getData().get(position);
        if (CollectionUtils.isNotEmpty(item.files)) {
            switch (item.type) {
                case 1:
                    JunkCleaner.cleanFirstCategory(item.files);
                    break;
                case 2:
                    JunkCleaner.cleanSecondCategory(item.files);
                    break;
                case 3:
                    JunkCleaner.cleanBlankFiles(item.files);
                    break;
            }
            ClearFileListActivity.start(this, item.type, 1);
            CleanStatistics.report(item.type);
        } else {
            ToastUtils.showShortText(this, "No file");
        }
    }

    /**
     * Needs both is_to_clear_directly true and an analysis_type other than -1 to open the list.
     * clearDirectly is still updated when the type is missing, and a later intent without the flag
     * sets it back to false.
     */
    public final void handleClearIntent(Intent intent){
        if (intent == null){
            return;
        }
        clearDirectly = intent.getBooleanExtra("is_to_clear_directly", false);
        if (!clearDirectly){
            return;
        }
        int type = intent.getIntExtra("analysis_type", -1);
        if (type == -1){
            return;
        }
        Intent i = new Intent(this, ClearFileListActivity.class);
        i.putExtra("analysis_type", type);
        i.putExtra("clickNotification", false);
        startActivity(i);
        // Passing 0 and 0 removes the transition, so the clear list appears to replace this screen
        // directly.
        overridePendingTransition(0, 0);
    }

    public final boolean shouldClearDirectly(){
        return clearDirectly;
    }

    /**
     * Reports the base activity's destroyed flag. Both scanners poll it through their listeners so
     * they can end once the activity is gone.
     */
    public boolean isStopped() {
        return destroyed;
    }

    /**
     * FileScanner fills the three items passed in the request. The list is then built as first
     * category, blank, second category; records are saved for types 3, 1 and 2, and the list is
     * emitted once before completing.
     */
    private void scanJunkFiles(ObservableEmitter<List<AnalysisTitles>> emitter) {
        FileScanner.ScanRequest request = new FileScanner.ScanRequest();
        request.firstCategoryItem = firstCategoryItem;
        request.blankItem = blankItem;
        request.secondCategoryItem = secondCategoryItem;
        FileScanner.scanFiles(FileScanner.getInstance().getDirsToScan(1), request, Integer.MAX_VALUE, new ScanListener() {
            // FileScanCallback serves FileAnActivity; this screen's scan reports the same way.
            @Override
            public boolean isStopped() {
                return AnalysisActivity.this.isStopped();
            }

            @Override
            public void onFileFound(int type, File file) {
                // In direct-clear mode the scanning view is hidden, so found files are not fed to
                // its animation.
                if (!shouldClearDirectly()) {
                    binding.scanningView.addFile(type, file);
                }
            }
        });

        scanList.add(firstCategoryItem);
        scanList.add(blankItem);
        scanList.add(secondCategoryItem);

        AnalysisRecordManager.getInstance().saveRecord(3, AnalysisRecordManager.getInstance().toAnalyzeInfo(blankItem.files));
        AnalysisRecordManager.getInstance().saveRecord(1, AnalysisRecordManager.getInstance().toAnalyzeInfo(firstCategoryItem.files));
        AnalysisRecordManager.getInstance().saveRecord(2, AnalysisRecordManager.getInstance().toAnalyzeInfo(secondCategoryItem.files));

        // scanList itself is emitted rather than a copy, so the combiner's add also puts
        // duplicateItem into scanList.
        emitter.onNext(scanList);
        emitter.onComplete();
    }

    /**
     * Duplicates found among category 4 files are written into duplicateItem.files. The emitted 1
     * only signals completion; the combiner ignores its value.
     */
    private void scanDuplicateFiles(ObservableEmitter<Integer> emitter) {
        FileCollector.findDuplicates(FileCollector.listFilesByCategory(4), duplicateItem.files, 2, new ScanProgressCallback(this));
        emitter.onNext(1);
        emitter.onComplete();
    }

    public final void applyScanningTheme(){
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_analysis_theme), 0);
        StatusBarUtils.setLightMode(this);
        setNavigationBarColor2(getResources().getColor(R.color.color_analysis_theme));
    }

    public final void applyDoneTheme(){
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_analysis_status), 0);
        StatusBarUtils.setDarkMode(this);
        setNavigationBarColor2(getResources().getColor(R.color.color_analysis_status));
    }

    /**
     * Direct-clear mode shows the progress bar under the scanning theme. Otherwise the animated
     * view starts under the done theme until its end callback switches the colours. Clearing
     * scanList first keeps a repeated scan from listing the same item twice.
     */
    public final void startScan() {
        if (shouldClearDirectly()) {
            applyScanningTheme();
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.scanningView.setVisibility(View.GONE);
        } else {
            applyDoneTheme();
            binding.progressBar.setVisibility(View.GONE);
            binding.scanningView.setVisibility(View.VISIBLE);
            binding.scanningView.startProgress();
        }
        scanList.clear();
        // Combines a two second delay with the junk scan and the duplicate scan, then appends the duplicate item
        Observable.zip(
                Observable
                        .just(11L)
                        .delay(2000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation()),

                Observable
                        .<List<AnalysisTitles>>create(emitter -> scanJunkFiles(emitter))
                        .subscribeOn(Schedulers.io()),

                Observable
                        .<Integer>create(emitter -> scanDuplicateFiles(emitter))
                        .subscribeOn(Schedulers.io()),

                new Function3<Long, List<AnalysisTitles>, Integer, List<AnalysisTitles>>() {
                    @Override
                    public List<AnalysisTitles> apply(Long aLong, List<AnalysisTitles> analysisTitles, Integer integer) {
                        // The duplicate item always comes last, giving the display order 1, 3, 2,
                        // 4.
                        analysisTitles.add(duplicateItem);
                        return analysisTitles;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AnalysisTitles>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the base activity's disposables together with its other
                        // subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<AnalysisTitles> titles) {
                        binding.scanningView.onFileScanDone();
                        binding.progressBar.setVisibility(View.GONE);
                        adapter.setList(titles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to whatever scanList holds when the error occurs, which may
                        // lack duplicateItem or be empty.
                        LogUtils.logError(ClearFileListActivity.class.getSimpleName(), e.getMessage());
                        binding.scanningView.onFileScanDone();
                        binding.progressBar.setVisibility(View.GONE);
                        adapter.setList(scanList);
                    }
                });

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        cleanResult = null;
    }

    /**
     * Puts event.files into the fixed item of the same type and refreshes that row. A type outside
     * 1 to 4, or an item not yet in the list, leaves position at -1 and no row is refreshed. The
     * header showing the cleaned amount is created on the first event and updated on later ones.
     * It can be closed, after which the next event creates it again, and the list scrolls to the
     * top so it is visible.
     */
    @Subscribe
    public void onCleanSuccess(CleanEvent event){
        this.cleanResult = event;
        List<AnalysisTitles> list = adapter.getData();
        int position = -1;
        switch (event.type){
            case 1:
                position = refreshItem(firstCategoryItem, list, event);
                break;
            case 2:
                position = refreshItem(secondCategoryItem, list, event);
                break;
            case 4:
                duplicateItem.files = event.files;
                position = list.indexOf(duplicateItem);
                break;
            case 3:
                position = refreshItem(blankItem, list, event);
                break;
        }
        if (position != -1){
            // Indices in the data list exclude headers, so the header count is added to reach the
            // adapter row.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
        View headerView = adapter.getHeaderLayout();
        if (headerView == null) {
            View header = LayoutInflater.from(this).inflate(R.layout.fragment_main_tools, binding.recyclerView, false);
            header.findViewById(R.id.close_button).setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    adapter.removeHeaderView(header);
                }
            });
            bindCleanedSize(header.findViewById(R.id.clean_done_description), event);
            adapter.addHeaderView(header);
        } else {
            bindCleanedSize(headerView.findViewById(R.id.clean_done_description), event);
        }
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * A size of 0 falls back to the count. For example, size 0 with count 5 shows "5 junk files
     * cleaned"; a non-zero size shows the formatted size followed by the same phrase.
     */
    public final void bindCleanedSize(TextView tv, CleanEvent event) {
        StringBuilder builder;
        if (event.size == 0){
            builder = new StringBuilder();
            builder.append(event.count);
        } else {
            builder = new StringBuilder();
            builder.append(FileHelper.formatFileSize(event.size));
        }
        tv.setText(builder.append(" junk files cleaned").toString());
    }

    /**
     * Replaces the item's files and returns its index in the shown list, or -1 when the item is
     * absent.
     */
    private int refreshItem(AnalysisTitles titles, List<AnalysisTitles> list, CleanEvent event){
        int position;
        titles.files = event.files;
        position = list.indexOf(titles);
        return position;
    }

    /**
     * Only the direct-clear handling is rerun; the existing scan results stay as they are.
     */
    @Override
    public void onNewIntent(Intent intent) {
        cleanResult = null;
        super.onNewIntent(intent);
        handleClearIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
