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
import com.peldevio.common.utils.AppLogger;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.ScreenUtils2;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityFileAnalysisBinding;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.scan.ScanningListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import adbanner.BannerHelper;

import rxutil.RxSchedulers;

import format.FormatUtils;

import fileop.FileScanner;

import media.MediaRepository;

import sa.j_2;
import sa.k_2;
import sa.n_2;

import scandata.ScanItem;
import scandata.ScanStore;

import va.c_2;

import event.CleanEvent;

import xa.e_2;

import cleaner.FileCleaner;

/**
 * 文件分析
 */
public class FileAnActivity extends BaseActivity {

    public ActivityFileAnalysisBinding binding;

    public final List<ScanItem> itemList = new ArrayList<>();
    public FileAnAdapter adapter;

    /**
     * One ScanItem per category, kept as fields so that scans and clean events update the same
     * instances the adapter shows. The type numbers match CleanEvent.type and the ScanStore keys.
     */
    public final ScanItem typeOneItem = new ScanItem(1);
    public final ScanItem typeFourItem = new ScanItem(4);
    public final ScanItem typeFiveItem = new ScanItem(5);
    public final ScanItem typeSixItem = new ScanItem(6);

    public final ScanItem typeThreeItem = new ScanItem(3);
    public final ScanItem typeTwoItem = new ScanItem(2);

    /**
     * 直接清理
     */
    public boolean clearDirectly;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_analysis;
    }

    /**
     * Last clean event received. It is cleared on pause and when a new intent arrives.
     */
    public CleanEvent cleanEvent;

    @Override
    public void onNewIntent(Intent intent) {
        // Cleared before the new intent is handled, so an earlier clean event does not carry over.
        cleanEvent = null;
        super.onNewIntent(intent);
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

    /**
     * Jumps straight to the clean page only when is_to_clear_directly is true and analysis_type is
     * present. With type -1 it stays here. The flag is reread every time, so a later intent
     * without it turns direct mode off.
     */
    public final void handleIntent(Intent intent) {
        if (null == intent) return;
        clearDirectly = intent.getBooleanExtra("is_to_clear_directly", false);
        if (!clearDirectly) return;
        int analysisType = intent.getIntExtra("analysis_type", -1);
        if (analysisType == -1) return;
        Intent intentActivity = new Intent(this, FileCleanActivity.class);
        intentActivity.putExtra("analysis_type", analysisType);
        intentActivity.putExtra("clickNotification", false);
        startActivity(intentActivity);
        // Zero animations make the switch to the clean page instant.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initViews and loadData, because both use it.
        binding = ActivityFileAnalysisBinding.bind(findViewById(R.id.rootView));
        initViews();
        loadData();
    }

    /**
     * Wraps runScan for a single category, with minCount handed through to FileScanner.scan.
     */
    public final j_2<Boolean> createScanObservable(final int type, final int minCount) {
        return j_2.<Boolean>c(emitter -> runScan(type, minCount, emitter)).u(nb.a_2.a());
    }

    public final void initViews() {
        binding.scanningView.setScanningListener(new ScanningListener() {
            @Override
            public void onCompletedAnimEnd() {
                applyScanningTheme();
            }
        });
        // Must run before the theme choice below, because it sets clearDirectly. That flag decides
        // between the progress bar and the scanning animation.
        handleIntent(getIntent());
        binding.imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Position 0 gets 12dp above it and every later row gets 8dp. Once a header is
                // added, the header is position 0.
                outRect.top = DensityUtils.dpToPx(FileAnActivity.this, childAdapterPosition == 0 ? 12.0F : 8.0F);
            }
        });
        adapter = new FileAnAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> FileAnActivity.this.onItemClick(adapter, view, position));
        adapter.setList(this.itemList);
        binding.recyclerView.setAdapter(adapter);
        // Direct mode shows only a progress bar on the scanning theme. Normal mode runs the
        // scanning animation on the default theme until onCompletedAnimEnd switches to the
        // scanning theme.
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

    public static boolean isCollectStopped(FileAnActivity activity) {
        return activity.stopped;
    }

    public static boolean isScanStopped(FileAnActivity activity) {
        return activity.stopped;
    }

    public static Uri.Builder buildUri() {
        // Scheme, path and authority all come from string resources.
        return new Uri.Builder()
                .scheme(MainApp.getContext().getString(R.string.app_scheme_name))
                .path(MainApp.getContext().getString(R.string.pic_video_all_clean))
                .authority(MainApp.getContext().getString(R.string.app_uri_host));
    }

    public final void updateHeaderText(TextView textView, CleanEvent cleanEvent) {
        if (textView == null || cleanEvent == null) return;
        textView.setText(getString(R.string.analysis_header_title, String.valueOf(cleanEvent.count), FormatUtils.formatSize(cleanEvent.size)));
    }

    public final void applyScanningTheme() {
        ScreenUtils2.setStatusBar(this, getResources().getColor(R.color.theme_scanning_bg_color), 0);
        ScreenUtils2.setLightStatusBar(this);
        setNavigationBarColor2(getResources().getColor(R.color.theme_scanning_bg_color));
    }

    public final void applyNormalTheme() {
        ScreenUtils2.setStatusBar(this, getResources().getColor(R.color.theme_default_bg_color), 0);
        ScreenUtils2.setDarkStatusBar(this);
        setNavigationBarColor2(getResources().getColor(R.color.theme_default_bg_color));
    }

    public final void loadData() {
        // Clearing first keeps a repeated load from duplicating rows.
        itemList.clear();
        j_2.y(j_2.m(11L).d(2000L, TimeUnit.MILLISECONDS).u(RxSchedulers.io()),
                j_2.<Boolean>c(emitter -> runAnalysis(emitter)).u(nb.a_2.a()),
                createScanObservable(4, 2),
                createScanObservable(5, 2),
                createScanObservable(6, 2),
                new e_2<Long, Boolean, Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean a(Long aLong, Boolean aBoolean, Boolean aBoolean2, Boolean aBoolean3, Boolean aBoolean4) {
                        itemList.add(typeOneItem);
                        itemList.add(typeFiveItem);
                        itemList.add(typeSixItem);
                        itemList.add(typeFourItem);
                        itemList.add(typeThreeItem);
                        itemList.add(typeTwoItem);
                        return true;
                    }
                }).o(ua.a_2.a())
                .a(new n_2<Boolean>() {
                    @Override
                    public void onSubscribe(c_2 disposable) {
                        disposables.a(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.error(FileCleanActivity.class.getSimpleName(), e.getMessage());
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
     * emitted only after FileScanner.scan returns.
     */
    private void runScan(int type, int minCount, k_2<Boolean> emitter) {
        ScanItem item;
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
        FileScanner.scan(FileScanner.typeOf(type), item.files, minCount, new FileCollectCallback(this));
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * One pass over the media files fills types 1, 3 and 2 together with no limit
     * (Integer.MAX_VALUE). After that pass returns, the results are stored in ScanStore under the
     * same type numbers.
     */
    private void runAnalysis(k_2<Boolean> emitter) {
        FileScanner.ScanRequest request = new FileScanner.ScanRequest();
        request.typeOne = typeOneItem;
        request.typeThree = typeThreeItem;
        request.typeTwo = typeTwoItem;
        FileScanner.scanAll(MediaRepository.getInstance().getFiles(), request, Integer.MAX_VALUE, new FileScanCallback(this));
        ScanStore.getInstance().put(3, ScanStore.getInstance().get(typeThreeItem));
        ScanStore.getInstance().put(1, ScanStore.getInstance().get(typeOneItem));
        ScanStore.getInstance().put(2, ScanStore.getInstance().get(typeTwoItem));
        emitter.onNext(true);
        emitter.onComplete();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ScanItem item = (ScanItem) this.adapter.getData().get(position);
        // An empty category only shows a toast. Types 1 to 3 get a FileCleaner step first, while
        // types 4 to 6 go straight to FileCleanActivity.
        if (CollectionUtils.isNotEmpty(item.files)) {
            switch (item.type) {
                case 2:
                    FileCleaner.cleanSecond(item.files);
                    break;
                case 1:
                    FileCleaner.cleanFirst(item.files);
                    break;
                case 3:
                    FileCleaner.cleanThird(item.files);
                    break;
            }
            FileCleanActivity.start(this, item.type, 1);
        } else {
            ToastUtils.showLongToast(R.string.there_are_no_files_that_need_to_be_cleaned);
        }
    }

    /**
     * Replaces the matching item's files with the event's list and refreshes that row. An unknown
     * type refreshes no row but still updates the header.
     */
    @Subscribe
    public void onCleanSuccess(CleanEvent cleanEvent) {
        this.cleanEvent = cleanEvent;
        List<ScanItem> data = adapter.getData();
        int pos = -1;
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
            // indexOf counts data rows only, so the header count is added. For example,
            // typeFiveItem at data index 1 with a header shown refreshes adapter position 2.
            adapter.notifyItemChanged(pos + adapter.getHeaderLayoutCount());
        }
        // The header is inflated on the first event, and later events only update its text.
        // Closing it removes it, so the next event inflates a new one.
        View headerView = adapter.getHeaderLayout();
        if (null == headerView) {
            View view = LayoutInflater.from(this).inflate(R.layout.analysis_header_layout, binding.recyclerView, false);
            ImageView close_image = view.findViewById(R.id.close_image);
            close_image.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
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
        // Scrolls to the top, where the header sits.
        binding.recyclerView.scrollToPosition(0);
    }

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

    @Override
    public String getPageName() {
        // A fixed page key, not the class name.
        return "file_analysis";
    }
}
