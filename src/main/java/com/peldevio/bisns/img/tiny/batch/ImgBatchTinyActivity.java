/*
 * Batch image compression screen: the paths passed in the intent become ImageRecord entries in
 * items, and each entry is shown as one page of a ViewPager2 through MediaAdapter. Selecting a
 * page, or releasing either seek bar, goes through selectItemOf, which first asks the view model
 * for the image size. When that size arrives, the size observer stores it and requests a preview
 * compression, and the convert observer stores the resulting thumbnail. The compress button runs
 * compressAll; pendingState drives the progress text, and a successful resultData opens the result
 * screen with the output paths.
 */
package com.peldevio.bisns.img.tiny.batch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.banner.BannerHelper;
import app.binding.FrameTextBinding;
import app.binding.VideoPlayerBinding;
import app.mediaui.MediaAdapter;
import app.mediaui.SizePayload;
import app.mediaui.ThumbnailPayload;
import app.preview.ImgPreviewActivity2;
import app.thumbnail.ImageRecord;
import app.thumbnail.ImageSize;
import app.thumbnail.ThumbnailEntry;
import app.thumbnail.TinyParams;
import app.ui.JsonPayload;

import com.peldevio.bisns.R;
import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.ToastUtils;
import com.xw.repo.BubbleSeekBar;

import listener.ClickListener;

import java.util.ArrayList;
import java.util.List;

import result.TinyResult;

/**
 * 批量图片压缩工具
 */
public class ImgBatchTinyActivity extends ImgPreviewActivity2 {

    /**
     * Backing list shared with MediaAdapter, so the adapter sees the same ImageRecord objects that
     * the observers update in place; filled by loadSelectedPaths before the adapter is created.
     */
    public final List<ImageRecord> items = new ArrayList<>();
    public MediaAdapter adapter;
    public VideoPlayerBinding binding;
    public ImgBatchTinyVm vm;

    @Override
    public String getPageName() {
        return "ac_img_tiny_batch";
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_img_tiny_batch;
    }

    public static void start(Activity activity) {
        startWithPaths(activity, null);
    }

    public static void startWithPaths(Activity activity, ArrayList<String> selectedPaths) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ImgBatchTinyActivity.class);
        if (CollectionUtils.isNotEmpty(selectedPaths)) {
            intent.putStringArrayListExtra("extra_key_file_path_list", selectedPaths);
        }
        activity.startActivity(intent);
    }

    @Override
    public boolean shouldTrackStartup() {
        return true;
    }

    @Override
    public void hideCsjBannerView(View adView) {
        BannerHelper.hideBanner(this, adView);
    }

    @Override
    public void hideHwBannerView(View adView) {
        BannerHelper.onPause(this, adView);
    }

    @Override
    public View getAddButton() {
        return binding.titleIcon;
    }

    @Override
    public View getBackButton() {
        return binding.lastMenuView;
    }

    @Override
    public ViewPager2 getViewPager() {
        return binding.pageView;
    }

    @Override
    public ViewGroup getEmptyContainer() {
        return binding.titleBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadSelectedPaths(getIntent());
        binding = VideoPlayerBinding.bind(findViewById(R.id.playerLayout));
        initViewModel();
        bindListeners();

        // The first page does not wait for a page-change callback to start loading its size and
        // preview.
        if (items.size() >= 1) {
            selectItemOf(items.get(0));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void initViewModel() {
        vm = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The factory ignores modelClass and always builds an ImgBatchTinyVm, which is the
                // only class requested below.
                return (T) new ImgBatchTinyVm();
            }
        }).get(ImgBatchTinyVm.class);
        vm.getSizeState().observe(this, new Observer<JsonPayload>() {
            @Override
            public void onChanged(JsonPayload state) {
                handleSizeChange(state);
            }

            private void handleSizeChange(JsonPayload state) {
                // Only a successful size result is acted on; start and failure states are ignored.
                if (state.getType() != 1) { // 成功
                    return;
                }
                ImageSize detail = (ImageSize) state.getData();
                ImageRecord itemFound = null;
                // The record is matched by path against detail.name; if no record matches,
                // itemFound stays null and compressItem returns at once.
                for (int i = 0; i < items.size(); i++) {
                    ImageRecord item = items.get(i);
                    if (TextUtils.equals(item.path, detail.name)) {
                        item.size = detail;
                        // The SizePayload lets the adapter rebind only the size part of that page
                        // instead of the whole page.
                        adapter.notifyItemChanged(i, new SizePayload());
                        itemFound = item;
                        break;
                    }
                }
                compressItem(itemFound);
            }
        });

        vm.getConvertState().observe(this, state -> {
            switch (state.getType()) {
                case 0: { // 开始
                    showSpinner();
                    break;
                }
                case 1: { // 成功
                    hideSpinner();
                    ThumbnailEntry entry = (ThumbnailEntry) state.getData();
                    // The thumbnail is attached to the record whose path matches; the payload
                    // limits the rebind to the preview image.
                    for (int i = 0; i < items.size(); i++) {
                        ImageRecord itemFound = items.get(i);
                        if (TextUtils.equals(itemFound.path, entry.path)) {
                            itemFound.thumbnail = entry;
                            adapter.notifyItemChanged(i, new ThumbnailPayload());
                            break;
                        }
                    }
                    break;
                }
                case 2: { // 失败
                    hideSpinner();
                    break;
                }
            }
        });

        vm.getPendingState().observe(this, state -> {
            if (state.getType() != 1) { // 成功
                return;
            }
            // The data is the one-based index of the item being written, posted by compressBatch.
            showProgress((Integer) state.getData());
        });

        vm.getResultData().observe(this, state -> {
            switch (state.getType()) {
                case 0: { // 开始
                    showProgress(0);
                    break;
                }
                case 1: { // 成功
                    hideOverlay();
                    // The output paths go to the shared result screen, and finishing removes this
                    // screen so back does not return to a completed batch.
                    FileOprResultActivity.startForFiles(this, ((TinyResult) state.getData()).outputPaths, 4);
                    finish();
                    break;
                }
                case 2: { // 失败
                    // On failure the records and their previews are kept and only the progress
                    // overlay is hidden.
                    ToastUtils.showShortMessage(getString(R.string.err_common));
                    hideOverlay();
                    break;
                }
            }
        });
    }

    public final void loadItemDetail(ImageRecord item) {
        // A record that already has its size is not requested again; the preview is handled by
        // selectItemOf instead.
        if (item == null || item.size != null) {
            return;
        }
        String videoPath = item.path;
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        vm.loadImageSize(videoPath);
    }

    private void showProgress(int pendingCount2) {
        if (binding == null) {
            return;
        }
        binding.progressView.setVisibility(View.VISIBLE);;
        // The text shows the current one-based count against the total, for example "3" and "10"
        // for the third of ten images.
        binding.subtitleText.setText(getString(R.string.ac_media_ext_processing, String.valueOf(pendingCount2), String.valueOf(items.size())));
    }

    private void hideOverlay() {
        if (binding == null) {
            return;
        }
        binding.progressView.setVisibility(View.GONE);;
    }

    @Override
    public void onPageResume(View adView) {
        BannerHelper.resumeBanner(this, adView);
    }

    @Override
    public void onPagePause(View adView) {
        BannerHelper.pauseBanner(this, adView);
    }

    @Override
    public void onPageDestroy(View adView) {
        BannerHelper.destroyBanner(this, adView);
    }

    @Override
    public FrameTextBinding getBottomBar() {
        return binding.includeConfig;
    }

    @Override
    public void loadSelectedPaths(Intent intent) {
        super.loadSelectedPaths(intent);
        for (String path : selectedPaths) {
            ImageRecord value = findItem(path);
            if (value != null) {
                continue;
            }
            items.add(new ImageRecord(path));
        }
    }

    /**
     * Linear search by exact path; a null or empty path returns null without scanning.
     */
    public final ImageRecord findItem(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        for (ImageRecord item : items) {
            if (TextUtils.equals(path, item.path)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void bindListeners() {
        // The base listeners are bound first, then the adapter over items is attached.
        super.bindListeners();
        adapter = new MediaAdapter(items);
        binding.pageView.setAdapter(adapter);
        binding.pageView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updatePageIndicator();
                // Switching pages loads the size or the preview of the page that is now shown.
                selectItemOf(items.get(position));
            }
        });
        binding.pageView.setCurrentItem(0);

        binding.speedBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                int index = binding.pageView.getCurrentItem();
                // An out-of-range index, for example on an empty list, gives null, which
                // selectItemOf ignores.
                ImageRecord item = index >= 0 && index < items.size() ? items.get(index) : null;
                selectItemOf(item);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });

        binding.volumeBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                int index = binding.pageView.getCurrentItem();
                ImageRecord item = index >= 0 && index < items.size() ? items.get(index) : null;
                selectItemOf(item);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });

        binding.infoText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                compressAll();
            }
        });
    }

    @Override
    public void updateActionVisibility() {
        super.updateActionVisibility();
        // The compress button is enabled only while at least one path is selected.
        binding.infoText.setEnabled(!selectedPaths.isEmpty());
    }

    /**
     * Two-step path: without a known size the record only requests it, and the compression then
     * starts from the size observer.
     */
    public final void selectItemOf(ImageRecord item) {
        if (item == null) {
            return;
        }
        if (item.size == null) {
            loadItemDetail(item);
            return;
        }
        compressItem(item);
    }

    /**
     * The settings are read once from the bars and applied to every record in items.
     */
    public final void compressAll() {
        TinyParams params = this.createCompressOptions();
        vm.compressBatch(params, items);
    }

    public final void compressItem(final ImageRecord item) {
        if (item == null) {
            return;
        }
        TinyParams params = this.createCompressOptions();
        ThumbnailEntry thumbnail = item.thumbnail;
        // When the stored thumbnail was made with settings that equal the current ones, the
        // preview is kept and no new compression is requested.
        if (thumbnail != null && params.equals(thumbnail.params)) {
            return;
        }
        String path = item.path;
        vm.compressImage(path, params, true);
    }

    public final void showSpinner() {
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public final void hideSpinner() {
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * quality comes from the integer progress of volumeBar and tinyRatio from the float progress
     * of speedBar; the format is always JPEG, matching the ".jpg" names written by the batch.
     */
    public final TinyParams createCompressOptions() {
        TinyParams params = new TinyParams();
        params.tinyRatio = binding.speedBar.getProgressFloat();
        params.quality = binding.volumeBar.getProgress();
        params.compressFormat = Bitmap.CompressFormat.JPEG;
        return params;
    }
}
