/*
 * Single-image compression screen. It takes a source file from the launching intent and asks the
 * view model for the image's pixel size. It then recompresses a preview whenever the size slider,
 * quality slider, resize dialog or output-format list changes. toTinyImg packs
 * targetWidth/targetHeight, the volumeSeekBar quality and the selected FormatOption's format into
 * TinyParams. The view model answers through LiveData: the size stream is acted on only for type
 * 1, while the conversion and save streams use 0 for running, 1 for done with data and 2 for
 * failure. Saving writes the last preview result and opens the result screen.
 */
package com.peldevio.bisns.img.tiny;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.bisns.img.selector.ImgSelectActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.ToastUtils;
import com.xw.repo.BubbleSeekBar;

import app.banner.BannerHelper;
import app.binding.PhotoGalleryBinding;
import app.file.FileUtils;
import app.filetype.FileTypes;
import app.imageformat.FormatAdapter;
import app.imageformat.FormatOption;
import app.thumbnail.ImageSize;
import app.thumbnail.ThumbnailEntry;
import app.thumbnail.TinyParams;
import app.ui.BaseActivity;
import app.ui.JsonPayload;
import app.util.StoragePermissions;

import listener.ClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩
 */
public class LorroRaActivity extends BaseActivity {

    /**
     * Source image; null until an intent carries a non-empty path, and most methods return early
     * while it is null.
     */
    public File curImgFile;
    /**
     * Pixel size of the source, filled when the size stream reports type 1; it is also read and
     * passed on by ResizeClickListener.
     */
    public final ImageSize originImgInfo = new ImageSize();
    public FormatAdapter adapter;
    /**
     * Output size in pixels; zero blocks compression in toTinyImg. Both the size slider and the
     * resize dialog write these.
     */
    public int targetWidth, targetHeight;
    /**
     * Set true by any size-slider change and replaced by the dialog's aspect-ratio flag; it is
     * passed back into RatioDialog when the dialog opens.
     */
    public boolean bool;
    public PhotoGalleryBinding binding;
    public LorroRaVm viewModel;
    /**
     * Last preview produced by the view model; startTinyJob saves exactly this entry, and it is
     * cleared when a new source path arrives.
     */
    public ThumbnailEntry tinyResult;//压缩结果


    @Override
    public void onStorageGranted() {
        super.onStorageGranted();
    }


    @Override
    public String getPageName() {
        return "ac_img_tiny_single";
    }

    @Override
    public boolean shouldTrackStartup() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_photo_gallery;
    }


    @Override
    public void hideHwBannerView(View view) {
        BannerHelper.onPause(this, view);
    }

    @Override
    public void onPagePause(View view) {
        BannerHelper.pauseBanner(this, view);
    }

    @Override
    public void onPageResume(View view) {
        BannerHelper.resumeBanner(this, view);
    }

    @Override
    public void onPageDestroy(View view) {
        BannerHelper.destroyBanner(this, view);
    }

    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.hideBanner(this, view);
    }


    /**
     * The order matters: the file is read before refreshAll so the buttons, preview and format
     * list reflect it. The view model is created before loadImgInfo, which calls into it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.loadFileFromIntent(this.getIntent());

        this.binding = PhotoGalleryBinding.bind(findViewById(R.id.coordinatorLayout));
        this.initListeners();
        this.refreshAll();

        this.initViewModel();
        this.loadImgInfo();
    }

    /**
     * The view model already exists here, so only the file, the views and the size lookup are
     * refreshed for the new path.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.loadFileFromIntent(intent);
        this.refreshAll();
        this.loadImgInfo();
    }

    private void loadFileFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing or empty path leaves the current file and result untouched; launch() passes
        // null, so the screen opens with no image.
        String path = intent.getStringExtra("extra_key_file_path");
        if (!TextUtils.isEmpty(path)) {
            this.curImgFile = new File(path);
            // Dropped so a preview of the previous image cannot be saved under the new source.
            this.tinyResult = null;
        }
    }

    private void initListeners() {
        binding.backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        binding.leftLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Picking from the empty-state area checks storage permission first, while
                // counterText opens the selector directly.
                if (!StoragePermissions.hasStoragePermission()) {
                    StoragePermissions.requestStoragePermission(LorroRaActivity.this, 1118481);
                } else {
                    ImgSelectActivity.start(LorroRaActivity.this, getPageName(), true);
                }
            }
        });
        binding.counterText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ImgSelectActivity.start(LorroRaActivity.this, getPageName(), true);
            }
        });

        this.binding.speedSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressRatio, boolean fromUser) {
                bool = true;
                // Scales the original size by the slider ratio, truncating toward zero; for
                // example, 4000x3000 at ratio 0.5 gives 2000x1500, and 1001 wide at 0.333 gives
                // 333.
                targetWidth = (int) (originImgInfo.width * progressRatio);
                targetHeight = (int) (originImgInfo.height * progressRatio);
                binding.text7.setText(targetWidth + "x" + targetHeight);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressRatio) {
                // Recompression runs only when the finger lifts, not on every progress step.
                toTinyImg();
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressRatio, boolean fromUser) {
            }
        });
        this.binding.text7.setOnClickListener(new ResizeClickListener(this));

        this.binding.volumeSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressRatio, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressRatio) {
                // Quality is read from this slider inside toTinyImg, so only release needs
                // handling here.
                toTinyImg();
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressRatio, boolean fromUser) {
            }
        });

        binding.text8.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                startTinyJob();
            }
        });
    }

    /**
     * 加载图片压缩之后的数据
     */
    private void initViewModel() {
        // The factory builds a plain LorroRaVm; ViewModelProvider keeps the same instance across
        // configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new LorroRaVm();
            }
        }).get(LorroRaVm.class);
        //尺寸变化
        LiveData<JsonPayload> convertState = viewModel.getSizeState();
        convertState.observe(this, (state) -> {
            switch (state.getType()) {
                case 1:
                    // Type 1 carries the decoded ImageSize. The preview is recomputed straight
                    // away, using whatever target size is already set.
                    ImageSize result = (ImageSize) state.getData();
                    originImgInfo.width = result.width;
                    originImgInfo.height = result.height;
                    binding.speedSeekBar.setProgress(1);
                    showImgInfo();
                    toTinyImg();
                    break;
            }
        });
        //图片转换变化
        viewModel.getConvertState().observe(this, payload -> {
            switch (payload.getType()) {
                case 0:
                    showProgress();
                    break;
                case 2:
                    ToastUtils.showShortMessage(getString(R.string.err_process_img));
                    hideProgress();
                    break;
                case 1:
                    hideProgress();
                    // Kept for saving and shown in place of the Glide-loaded original.
                    tinyResult = (ThumbnailEntry) payload.getData();
                    binding.photoView.setImageBitmap(tinyResult.bitmap);
                    showTinyResult(tinyResult);
                    break;
            }
        });
        //保存压缩结果
        viewModel.getResultData().observe(this, new Observer<JsonPayload>() {
            @Override
            public void onChanged(JsonPayload state) {
                switch (state.getType()) {
                    case 0:
                        showProgress();
                        break;
                    case 2:
                        hideProgress();
                        break;
                    case 1:
                        hideProgress();
                        File file = (File) state.getData();
                        // The output path goes in a one-element list, with the source path passed
                        // alongside, before this screen closes.
                        FileOprResultActivity.launch(LorroRaActivity.this, new ArrayList<String>() {{ add(file.getAbsolutePath()); }}, curImgFile.getAbsolutePath(), 4);
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Does nothing until a preview exists, so a save always writes the bitmap the user last saw.
     */
    private void startTinyJob() {
        if (tinyResult == null) {
            return;
        }
        viewModel.saveTinyResult(tinyResult);
    }

    /**
     * With no file, only the pick prompt shows and the save button (text8) is disabled; with a
     * file, the prompt is swapped for counterText.
     */
    private void updateButtons() {
        if (curImgFile == null) {
            this.binding.leftLayout.setVisibility(View.VISIBLE);
            this.binding.counterText.setVisibility(View.GONE);
            this.binding.text8.setEnabled(false);
        } else {
            this.binding.leftLayout.setVisibility(View.GONE);
            this.binding.counterText.setVisibility(View.VISIBLE);
            this.binding.text8.setEnabled(true);
        }
    }


    public final void loadImgInfo() {
        if (curImgFile == null) {
            return;
        }
        viewModel.loadImageSize(curImgFile.getAbsolutePath());
    }

    /**
     * The format choices depend on the source file. An empty or null list hides the footer, and
     * toTinyImg then relies on the JPEG branch or on the adapter's list.
     */
    public final void setupFormatList() {
        List<FormatOption> formats = FormatOption.formatsForFile(curImgFile);
        if (CollectionUtils.isEmpty(formats)) {
            this.binding.footerLayout.setVisibility(View.GONE);
            return;
        }
        this.binding.footerLayout.setVisibility(View.VISIBLE);
        // The span count equals the number of formats, so every option sits in a single row.
        GridLayoutManager manager = new GridLayoutManager(this, formats.size());
        this.binding.listView.setLayoutManager(manager);
        // Added only once, so repeated refreshes on new intents do not stack spacing.
        if (this.binding.listView.getItemDecorationCount() == 0) {
            this.binding.listView.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int offset = DensityUtils.dp2px(LorroRaActivity.this, 5);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    if (adapter.getData().size() == 0) {
                        return;
                    }
                    int itemPosition = parent.getChildAdapterPosition(view);
                    // With three formats, position 0 gets only a right gap, position 2 only a left
                    // gap, and position 1 both. A single format takes the first branch.
                    if (itemPosition == 0) {
                        outRect.right = this.offset;
                        return;
                    }
                    if (itemPosition == formats.size() - 1) {
                        outRect.left = this.offset;
                        return;
                    }
                    outRect.left = this.offset;
                    outRect.right = this.offset;
                }
            });
        }


        this.adapter = new FormatAdapter();
        adapter.setOnItemClickListener((itemAdapter, itemView, position) -> {
            List<FormatOption> listForAdapter = adapter.getData();
            if (position >= listForAdapter.size()) {
                return;
            }
            FormatOption selectedItem = listForAdapter.get(position);
            // Makes the tapped item the only selected one; tapping an already selected item skips
            // the redraw but still recompresses.
            if (!selectedItem.selected) {
                for (int i = 0; i < listForAdapter.size(); i++) {
                    FormatOption item = listForAdapter.get(i);
                    item.selected = i == position;
                }
                adapter.notifyDataSetChanged();
            }
            toTinyImg();
        });

        adapter.setList(formats);
        this.binding.listView.setAdapter(adapter);
    }

    public final void loadPreview() {
        if (curImgFile == null) {
            return;
        }
        Glide.with(this).load(this.curImgFile).into(binding.photoView);
    }


    /**
     * updateButtons, loadPreview and setupFormatList run in this order; setupFormatList creates
     * the adapter that toTinyImg later reads.
     */
    public final void refreshAll() {
        this.updateButtons();
        this.loadPreview();
        this.setupFormatList();
    }

    public final void showImgInfo() {
        if (curImgFile == null) {
            this.binding.rightLayout.setVisibility(View.GONE);
            return;
        }
        this.binding.rightLayout.setVisibility(View.VISIBLE);
        binding.text2.setText(curImgFile.getName());
        binding.text6.setText(MainApp.getInstance().getResources().getString(R.string.did_original_size)
                + originImgInfo.width + "x" + originImgInfo.height + "  " + FileTypes.formatSize(curImgFile.length()));
    }

    public final void showTinyResult(ThumbnailEntry entry) {
        if (curImgFile == null) {
            this.binding.rightLayout.setVisibility(View.GONE);
            return;
        }
        this.binding.rightLayout.setVisibility(View.VISIBLE);
        binding.text9.setText(MainApp.getInstance().getResources().getString(R.string.did_target_size)
                + entry.getWidth() + "x" + entry.getHeight() + "  " + FileTypes.formatSize(entry.compressedSize));
    }

    /**
     * Requires a source file and non-zero target dimensions. Quality is the raw volumeSeekBar
     * progress.
     */
    public final void toTinyImg() {
        if (curImgFile == null) {
            LogUtils.logDebug("LorroRaActivity", "toTinyImg >>> curImgFile == null");
            return;
        }
        if (originImgInfo == null) {
            LogUtils.logDebug("LorroRaActivity", "toTinyImg >>> originImgInfo == null");
            return;
        }
        // Zero means no size has been chosen yet, for example before the size slider or dialog has
        // set one.
        if (targetWidth == 0 || targetHeight == 0) {
            ToastUtils.showShortResource(R.string.err_select_output_size);
            return;
        }
        String curImgFilePath = curImgFile.getAbsolutePath();
        TinyParams tinyParams = new TinyParams();
        tinyParams.width = targetWidth;
        tinyParams.height = targetHeight;
        tinyParams.quality = binding.volumeSeekBar.getProgress();

        String dotExt = FileUtils.getFileExtension(curImgFile);
        // JPEG sources always compress as JPEG whatever is selected in the list. TextUtils.equals
        // matches exactly, including case.
        if (TextUtils.equals(dotExt, ".jpg") || TextUtils.equals(dotExt, ".jpeg")) {
            tinyParams.compressFormat = Bitmap.CompressFormat.JPEG;
            viewModel.compressImage(curImgFilePath, tinyParams, false);
            return;
        }
        List<FormatOption> options = adapter.getData();
        // Uses the first selected option; if none is selected, the compressFormat already held by
        // the new TinyParams is left as it is.
        for (FormatOption option : options) {
            if (option.selected) {
                tinyParams.compressFormat = option.toCompressFormat();
                break;
            }
        }
        viewModel.compressImage(curImgFilePath, tinyParams, false);
    }


    /**
     * Opens the screen with no file, which shows the pick prompt.
     */
    public static void launch(Activity activity) {
        launchWithPath(activity, null);
    }

    public static void launchWithPath(Activity activity, String filePath) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, LorroRaActivity.class);
        intent.putExtra("extra_key_file_path", filePath);
        activity.startActivity(intent);
    }


    /**
     * Returns early while binding is unset, since these run from LiveData callbacks.
     */
    private void showProgress() {
        if (this.binding == null) {
            return;
        }
        this.binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        if (this.binding == null) {
            return;
        }
        this.binding.progressBar.setVisibility(View.GONE);
    }
}
