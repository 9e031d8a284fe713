/*
 * Scans storage for several categories of files, shows a scanning animation while the scan runs,
 * and then lists one row per category for cleaning. loadData zips a 2-second timer, one media pass
 * that fills types 1, 3 and 2, and three scans for types 4, 5 and 6, all on io threads. Only after
 * every source has emitted are the six shared AnalysisTitles added to itemList and shown on the
 * main thread. The two callback classes send found files to the scanning view and stop when the
 * activity's destroyed flag is set. CleanEvent posts rewrite the matching row and refresh a
 * summary header.
 */
package com.peldevio.bisns.analysis;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevio.MainApp;
import com.peldevio.base.BaseActivity;
import com.peldevio.bisns.analysis.clean.FileCleanActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.StatusBarUtils;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityFileAnalysisBinding;
import com.peldevio.view.scan.ScanningListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import app.banner.BannerHelper;
import app.filescan.FileCollector;
import app.util.FileHelper;

import filescan.FileScanner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function5;
import io.reactivex.rxjava3.schedulers.Schedulers;

import analysisdata.AnalysisTitles;
import records.AnalysisRecordManager;

import event.CleanEvent;

import junk.JunkCleaner;


import listener.ClickListener;

/**
 * 文件分析
 */
public class FileAnActivity extends BaseActivity {

    public ActivityFileAnalysisBinding binding;

    /**
     * Holds the rows in display order once the zip in loadData finishes. It stays empty while
     * scanning, and the adapter is given this same list.
     */
    public final List<AnalysisTitles> itemList = new ArrayList<>();
    public FileAnAdapter adapter;

    /**
     * One AnalysisTitles per category, kept as fields so that scans and clean events update the same
     * instances the adapter shows. The type numbers match CleanEvent.type and the AnalysisRecordManager keys.
     */
    public final AnalysisTitles typeOneItem = new AnalysisTitles(1);
    public final AnalysisTitles typeFourItem = new AnalysisTitles(4);
    public final AnalysisTitles typeFiveItem = new AnalysisTitles(5);
    public final AnalysisTitles typeSixItem = new AnalysisTitles(6);

    public final AnalysisTitles typeThreeItem = new AnalysisTitles(3);
    public final AnalysisTitles typeTwoItem = new AnalysisTitles(2);

    /**
     * 直接清理
     */
    public boolean clearDirectly;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_analysis;
    }

    /**
     * Holds the last CleanEvent received. onNewIntent and onPause reset it to null.
     */
    public CleanEvent cleanEvent;

    @Override
    public void onNewIntent(Intent intent) {
        cleanEvent = null;
        super.onNewIntent(intent);
        // A new Intent reads the clear-directly flag again, so relaunching this existing instance
        // can still jump to FileCleanActivity. The views and scan set up in onCreate are not
        // rebuilt.
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        cleanEvent = null;
    }

    public final void handleIntent(Intent intent) {
        if (null == intent) return;
        clearDirectly = intent.getBooleanExtra("is_to_clear_directly", false);
        // FileCleanActivity opens only when the flag is set and the type is not -1. clearDirectly
        // is stored even if the type is missing, and that alone still switches initViews to the
        // progress-bar mode.
        if (!clearDirectly) return;
        int analysisType = intent.getIntExtra("analysis_type", -1);
        if (analysisType == -1) return;
        Intent intentActivity = new Intent(this, FileCleanActivity.class);
        intentActivity.putExtra("analysis_type", analysisType);
        intentActivity.putExtra("clickNotification", false);
        startActivity(intentActivity);
        // Passing 0 for both animations opens FileCleanActivity with no transition, and this page
        // keeps running underneath it.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews. initViews must run before loadData, because
        // loadData's observer uses the adapter that initViews creates.
        binding = ActivityFileAnalysisBinding.bind(findViewById(R.id.rootView));
        initViews();
        loadData();
    }

    /**
     * Wraps runScan for a single category, with minCount handed through to FileCollector.findDuplicates.
     */
    public final Observable<Boolean> createScanObservable(final int type, final int minCount) {
        // subscribeOn(Schedulers.io()) runs the blocking runScan off the main thread, and each
        // subscription starts a new scan.
        return Observable.<Boolean>create(emitter -> runScan(type, minCount, emitter)).subscribeOn(Schedulers.io());
    }

    public final void initViews() {
        // When the scanning view's completion animation ends, the status and navigation bars
        // switch to the scanning colours.
        binding.scanningView.setScanningListener(new ScanningListener() {
            @Override
            public void onCompletedAnimEnd() {
                applyScanningTheme();
            }
        });
        // handleIntent has to run here, before the isClearDirectly branch below, because that
        // branch reads the flag it sets.
        handleIntent(getIntent());
        binding.imageView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Converts dp to pixels: 12 dp above position 0 and 8 dp above every other
                // position. Once a header is added, the header takes position 0.
                outRect.top = DensityUtils.dpToPx(FileAnActivity.this, childAdapterPosition == 0 ? 12.0F : 8.0F);
            }
        });
        adapter = new FileAnAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> FileAnActivity.this.onItemClick(adapter, view, position));
        adapter.setList(this.itemList);
        binding.recyclerView.setAdapter(adapter);
        // In clear-directly mode only a progress bar is shown and found files are not animated.
        // Otherwise the scanning view runs its progress animation with the default bar colours.
        if (isClearDirectly()) {
            applyScanningTheme();
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.scanningView.setVisibility(View.GONE);
        } else {
            applyNormalTheme();
            binding.progressBar.setVisibility(View.GONE);
            binding.scanningView.setVisibility(View.VISIBLE);
            binding.scanningView.startProgress();
        }
    }

    public final boolean isClearDirectly() {
        return clearDirectly;
    }

    // Accessors for the scan callbacks, which live outside this class
    public static boolean isClearDirectlyOf(FileAnActivity activity) {
        return activity.isClearDirectly();
    }

    public static ActivityFileAnalysisBinding getBinding(FileAnActivity activity) {
        return activity.binding;
    }

    /**
     * Both stop checks report the same destroyed flag, so collecting and scanning are told to stop
     * at the same moment.
     */
    public static boolean isCollectStopped(FileAnActivity activity) {
        return activity.destroyed;
    }

    public static boolean isScanStopped(FileAnActivity activity) {
        return activity.destroyed;
    }

    public static Uri.Builder buildUri() {
        // Builds a URI from three string resources, used as the scheme, the path and the
        // authority.
        return new Uri.Builder()
                .scheme(MainApp.getInstance().getString(R.string.app_scheme_name))
                .path(MainApp.getInstance().getString(R.string.pic_video_all_clean))
                .authority(MainApp.getInstance().getString(R.string.app_uri_host));
    }

    public final void updateHeaderText(TextView textView, CleanEvent cleanEvent) {
        if (textView == null || cleanEvent == null) return;
        // Fills the header template with the event's count as text and its size formatted by
        // FileHelper.
        textView.setText(getString(R.string.analysis_header_title, String.valueOf(cleanEvent.count), FileHelper.formatFileSize(cleanEvent.size)));
    }

    public final void applyScanningTheme() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.theme_scanning_bg_color), 0);
        StatusBarUtils.setLightStatusBar(this);
        setNavigationBarColor2(getResources().getColor(R.color.theme_scanning_bg_color));
    }

    public final void applyNormalTheme() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.theme_default_bg_color), 0);
        StatusBarUtils.setDarkMode(this);
        setNavigationBarColor2(getResources().getColor(R.color.theme_default_bg_color));
    }

    public final void loadData() {
        itemList.clear();
        // zip emits only after every source has emitted, so the list appears no sooner than 2000
        // ms and no sooner than the slowest scan. The timer's value 11 is ignored.
        Observable.zip(Observable.just(11L).delay(2000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()),
                Observable.<Boolean>create(emitter -> runAnalysis(emitter)).subscribeOn(Schedulers.io()),
                createScanObservable(4, 2),
                createScanObservable(5, 2),
                createScanObservable(6, 2),
                new Function5<Long, Boolean, Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Long aLong, Boolean aBoolean, Boolean aBoolean2, Boolean aBoolean3, Boolean aBoolean4) {
                        // Rows are added in a fixed order, 1, 5, 6, 4, 3, 2, no matter which scan
                        // finished first. The zip emits once, so each instance is added once.
                        itemList.add(typeOneItem);
                        itemList.add(typeFiveItem);
                        itemList.add(typeSixItem);
                        itemList.add(typeFourItem);
                        itemList.add(typeThreeItem);
                        itemList.add(typeTwoItem);
                        return true;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is added to the disposables collection inherited from
                        // the base class.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error runs the same UI steps as onNext, so the scan animation and
                        // spinner still end. The list shows itemList, which loadData cleared
                        // first, so it is empty unless the combiner had already run.
                        LogUtils.logError(FileCleanActivity.class.getSimpleName(), e.getMessage());
                        binding.scanningView.onFileScanDone();
                        binding.progressBar.setVisibility(View.GONE);
                        adapter.setList(itemList);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        binding.scanningView.onFileScanDone();
                        binding.progressBar.setVisibility(View.GONE);
                        adapter.setList(itemList);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Any type other than 5 or 6 writes into typeFourItem. Results land in item.files, and true is
     * emitted only after FileCollector.findDuplicates returns.
     */
    private void runScan(int type, int minCount, ObservableEmitter<Boolean> emitter) {
        AnalysisTitles item;
        switch (type) {
            default:
                item = typeFourItem;
                break;
            case 5:
                item = typeFiveItem;
                break;
            case 6:
                item = typeSixItem;
                break;
        }
        // listFilesByCategory(type) supplies the candidates, and matches collect in item.files.
        // The callback sends each selected file to the scanning view.
        FileCollector.findDuplicates(FileCollector.listFilesByCategory(type), item.files, minCount, new FileCollectCallback(this));
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * One pass over the media files fills types 1, 3 and 2 together with no limit
     * (Integer.MAX_VALUE). After that pass returns, the results are stored in AnalysisRecordManager
     * under the same type numbers.
     */
    private void runAnalysis(ObservableEmitter<Boolean> emitter) {
        FileScanner.ScanRequest request = new FileScanner.ScanRequest();
        request.firstCategoryItem = typeOneItem;
        request.blankItem = typeThreeItem;
        request.secondCategoryItem = typeTwoItem;
        // Passing the item fields in the request lets the scanner fill the same objects that the
        // adapter later lists.
        FileScanner.scanFiles(FileScanner.getInstance().getDirsToScan(1), request, Integer.MAX_VALUE, new FileScanCallback(this));
        AnalysisRecordManager.getInstance().saveRecord(3, AnalysisRecordManager.getInstance().toAnalyzeInfo(typeThreeItem.files));
        AnalysisRecordManager.getInstance().saveRecord(1, AnalysisRecordManager.getInstance().toAnalyzeInfo(typeOneItem.files));
        AnalysisRecordManager.getInstance().saveRecord(2, AnalysisRecordManager.getInstance().toAnalyzeInfo(typeTwoItem.files));
        emitter.onNext(true);
        emitter.onComplete();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AnalysisTitles item = (AnalysisTitles) this.adapter.getData().get(position);
        // An empty category only shows a toast. Types 1 to 3 get a JunkCleaner step first, while
        // types 4 to 6 go straight to FileCleanActivity.
        if (CollectionUtils.isNotEmpty(item.files)) {
            switch (item.type) {
                case 2:
                    JunkCleaner.cleanSecondCategory(item.files);
                    break;
                case 1:
                    JunkCleaner.cleanFirstCategory(item.files);
                    break;
                case 3:
                    JunkCleaner.cleanBlankFiles(item.files);
                    break;
            }
            FileCleanActivity.start(this, item.type);
        } else {
            ToastUtils.showLongText(this, getString(R.string.there_are_no_files_that_need_to_be_cleaned));
        }
    }

    @Subscribe
    public void onCleanSuccess(CleanEvent cleanEvent) {
        // Kept so the latest event stays available until the next pause or new Intent.
        this.cleanEvent = cleanEvent;
        List<AnalysisTitles> data = adapter.getData();
        int pos = -1;
        // For each known type, the item's files are replaced with the event's list and its row
        // index is looked up. Any other type leaves pos at -1, so only the header is updated.
        switch (cleanEvent.type) {
            default:
                break;
            case 4:
                typeFourItem.files = cleanEvent.files;
                pos = data.indexOf(typeFourItem);
                break;
            case 5:
                typeFiveItem.files = cleanEvent.files;
                pos = data.indexOf(typeFiveItem);
                break;
            case 6:
                typeSixItem.files = cleanEvent.files;
                pos = data.indexOf(typeSixItem);
                break;
            case 3:
                typeThreeItem.files = cleanEvent.files;
                pos = data.indexOf(typeThreeItem);
                break;

            case 2:
                typeTwoItem.files = cleanEvent.files;
                pos = data.indexOf(typeTwoItem);
                break;
            case 1:
                typeOneItem.files = cleanEvent.files;
                pos = data.indexOf(typeOneItem);
                break;
        }
        if (pos != -1) {
            // Adapter positions include header views, so the data index is shifted by the header
            // count. For example, index 2 with one header refreshes position 3.
            adapter.notifyItemChanged(pos + adapter.getHeaderLayoutCount());
        }
        View headerView = adapter.getHeaderLayout();
        // The header is inflated only when none exists, and later events reuse it and only rewrite
        // its text. Closing removes it, so the next event builds a new one.
        if (null == headerView) {
            View view = LayoutInflater.from(this).inflate(R.layout.analysis_header_layout, binding.recyclerView, false);
            ImageView close_image = view.findViewById(R.id.close_image);
            close_image.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    adapter.removeHeaderView(view);
                }
            });
            TextView textView = view.findViewById(R.id.content_text);
            updateHeaderText(textView, cleanEvent);
            adapter.addHeaderView(view);
        } else {
            TextView textView = headerView.findViewById(R.id.content_text);
            updateHeaderText(textView, cleanEvent);
        }
        // Scrolls to the top so the header is in view after each event.
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * This callback and the four lifecycle callbacks below pass this activity and the banner view
     * to the matching BannerHelper method.
     */
    @Override
    public void hideHwBannerView(@NonNull View view) {
        BannerHelper.hideHwBannerView(this, view);
    }

    @Override
    public void hideCsjBannerView(@NonNull View view) {
        BannerHelper.hideCsjBannerView(this, view);
    }

    @Override
    public void onPageDestroy(@NonNull View view) {
        BannerHelper.onPageDestroy(this, view);
    }

    @Override
    public void onPageResume(@NonNull View view) {
        BannerHelper.onPageResume(this, view);
    }

    @Override
    public void onPagePause(@NonNull View view) {
        BannerHelper.onPagePause(this, view);
    }

    @Override
    public String getPageName() {
        // Returns a fixed page name rather than the class name.
        return "file_analysis";
    }
}
