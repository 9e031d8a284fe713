/*
 * Shows the chosen images in a pager, lets the user pick one target format from a single-row grid,
 * and starts the batch conversion in ImgConvertVm. The view binding is created first in onCreate,
 * because the view-model setup, the listeners and the view hooks for ImgPreviewActivity2 all read
 * from it. Progress comes from two LiveData streams: pendingState carries the 1-based index of the
 * file being processed, and the convert state carries start, done or failed. When conversion is
 * done, the output paths go to the result screen and this screen closes.
 */
package com.peldevio.bisns.img.convert;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.banner.BannerHelper;
import app.binding.FrameTextBinding;
import app.binding.PlayerPagerBinding;
import app.imageformat.FormatAdapter;
import app.imageformat.FormatOption;
import app.preview.ImgPreviewActivity2;
import result.ConvertResult;
import app.util.FileUiUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.bisns.R;
import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import listener.ClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImgConvertActivity extends ImgPreviewActivity2 {
    public PlayerPagerBinding binding;
    public ImgConvertVm viewModel;
    public FormatAdapter formatAdapter;

    @Override public String getPageName() { return "ac_img_format_convert"; }

    /**
     * Opens the screen with no preselected files.
     */
    public static void start(Activity host) { startWithFiles(host, null); }

    public static void startWithFiles(Activity host, ArrayList<String> files) {
        // A null host is ignored, so callers may pass an Activity that is already gone.
        if (host == null) {
            return;
        }
        Intent intent = new Intent(host, ImgConvertActivity.class);
        // The path list is added to the intent only when it has items, so an empty list opens the
        // screen in the same way as start.
        if (CollectionUtils.isNotEmpty(files)) {
            intent.putStringArrayListExtra("extra_key_file_path_list", files);
        }
        host.startActivity(intent);
    }

    @Override public boolean shouldTrackStartup() { return true; }
    @Override public void hideHwBannerView(View bannerView) { BannerHelper.onPause(this, bannerView); }
    @Override public void hideCsjBannerView(View bannerView) { BannerHelper.hideBanner(this, bannerView); }
    @Override public void onPagePause(View bannerView) { BannerHelper.pauseBanner(this, bannerView); }
    @Override public void onPageResume(View bannerView) { BannerHelper.resumeBanner(this, bannerView); }
    @Override public void onPageDestroy(View bannerView) { BannerHelper.destroyBanner(this, bannerView); }
    @Override public int getLayoutId() { return R.layout.ac_img_format_convert; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the incoming paths before any adapter is built over selectedPaths.
        loadSelectedPaths(getIntent());
        // Must come before initViewModel and bindListeners, because both of them use binding.
        binding = PlayerPagerBinding.bind(findViewById(R.id.container));
        initViewModel();
        bindListeners();
    }

    @Override public View getBackButton() { return binding.imageView2; }
    @Override public View getAddButton() { return binding.imageView; }
    @Override public ViewPager2 getViewPager() { return binding.viewPager2; }
    @Override public FrameTextBinding getBottomBar() { return binding.frameTextBinding; }
    @Override public ViewGroup getEmptyContainer() { return binding.linearLayout2; }

    private void initViewModel() {
        // The factory builds ImgConvertVm with its no-argument constructor; ViewModelProvider
        // keeps that one instance for this activity across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override public <T extends ViewModel> T create(@NonNull Class<T> modelClass) { return (T) new ImgConvertVm(); }
        }).get(ImgConvertVm.class);
        viewModel.getConvertLiveState().observe(this, payload -> {
            // 0: 进行中, 1: 完成, 2: 失败
            switch (payload.getType()) {
                case 0:
                    // Shows "1 of n" at once, before the first pending update arrives from the
                    // background loop.
                    showProgress(1);
                    break;
                case 1:
                    hideProgress();
                    // Sends the converted output paths with the code 12 to the result screen, then
                    // finishes this one so that Back does not return to a completed batch.
                    FileOprResultActivity.startForFiles(this, ((ConvertResult) payload.getData()).paths, 12);
                    finish();
                    break;
                case 2:
                    hideProgress();
                    ToastUtils.showShortResource(R.string.toast_conversion_failed);
                    break;
            }
        });
        viewModel.getPendingState().observe(this, payload -> {
            // Only type 1 carries data, and that data is the 1-based index of the file now being
            // converted.
            if (payload.getType() != 1) return;
            showProgress((Integer) payload.getData());
        });
    }

    public final FormatOption findSelectedFormat() {
        List<FormatOption> formats = formatAdapter.getData();
        // Returns the first option flagged as selected and falls back to the first option when
        // none is flagged; an empty list makes get(0) throw.
        for (int i = 0; i < formats.size(); i++) {
            FormatOption format = formats.get(i);
            if (format.selected) {
                return format;
            }
        }
        return formats.get(0);
    }

    @Override public void bindListeners() {
        super.bindListeners();
        // The pager adapter is given the selectedPaths list itself, so its pages follow that list.
        binding.viewPager2.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.miy_img_idx_item, selectedPaths) {
            @Override public void convert(BaseViewHolder holder, String item) {
                ImageView imageView = holder.getView(R.id.imageFile);
                TextView fileNameText = holder.getView(R.id.textFileName);
                TextView infoText = holder.getView(R.id.textInfo);
                File file = new File(item);
                // SIZE_ORIGINAL makes Glide load the image at its full size rather than resizing
                // it to the ImageView.
                Glide.with(ImgConvertActivity.this).load(item).override(SIZE_ORIGINAL).into(imageView);
                try {
                    // Splits the name at its last dot, e.g. "photo.jpg" shows "photo" in white and
                    // ".jpg" in yellow; a name with no dot makes substring(0, -1) throw, and the
                    // catch then shows the plain name.
                    fileNameText.setText(Html.fromHtml("<font color='#FFFFFF'>" + file.getName().substring(0, file.getName().lastIndexOf(".")) + "</font><font color='#FFF64D'>" + file.getName().substring(file.getName().lastIndexOf(".")) + "</font>"));
                } catch (Exception fileError) {
                    fileNameText.setText(file.getName());
                }
                FileUiUtil.setImageFileInfo(infoText, file);
            }
        });
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Keeps the page indicator in step with swipes.
            @Override public void onPageSelected(int position) { updatePageIndicator(); }
        });
        binding.viewPager2.setCurrentItem(0);

        List<FormatOption> formats = FormatOption.defaultFormats();
        // The span count equals the number of formats, so every format sits in a single row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, formats.size()));
        // The check keeps the spacing decoration from being added a second time if bindListeners
        // runs again on the same RecyclerView.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                private final int spacing = DensityUtils.dpToPx(ImgConvertActivity.this, 5.0F);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Reads formatAdapter when the layout runs, after it has been assigned further
                    // down, not when the decoration is created.
                    if (formatAdapter.getData().size() == 0) {
                        return;
                    }
                    int position = parent.getChildAdapterPosition(view);
                    // With four formats, item 0 gets 5dp on the right, item 3 gets 5dp on the
                    // left, and items 1 and 2 get 5dp on both sides, so the outer edges stay
                    // flush.
                    if (position == 0) {
                        outRect.right = spacing;
                    } else if (position == formats.size() - 1) {
                        outRect.left = spacing;
                    } else {
                        outRect.left = outRect.right = spacing;
                    }
                }
            });
        }
        formatAdapter = new FormatAdapter();
        // 单选：点击未选中的格式时切换选中项
        formatAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<FormatOption> options = formatAdapter.getData();
            // Clicks on the option that is already selected, or on a position past the end of the
            // list, change nothing; any other click selects only the clicked option.
            if (position < options.size() && !options.get(position).selected) {
                for (int index = 0; index < options.size(); index++) {
                    options.get(index).selected = index == position;
                }
                formatAdapter.notifyDataSetChanged();
            }
        });
        formatAdapter.setList(formats);
        binding.recyclerView.setAdapter(formatAdapter);
        binding.textView4.setOnClickListener(new ClickListener() {
            // Converts every path that is selected at the moment of the click, using the format
            // that findSelectedFormat picks.
            @Override public void onViewClick(View v) { viewModel.convertFiles(selectedPaths, findSelectedFormat()); }
        });
    }

    @Override
    public void updateActionVisibility() {
        super.updateActionVisibility();
        // An empty selection disables the convert button, so convertFiles is not started with
        // nothing to do.
        binding.textView4.setEnabled(!selectedPaths.isEmpty());
    }

    public final void showProgress(int position) {
        // Returns early when the views are not bound yet.
        if (binding == null) return;
        binding.constraintLayout2.setVisibility(View.VISIBLE);
        // Fills the running-task text with the current 1-based position and the total number of
        // selected files.
        binding.textView3.setText(getString(R.string.task_running_format, String.valueOf(position), String.valueOf(selectedPaths.size())));
    }

    public final void hideProgress() {
        if (binding == null) return;
        binding.constraintLayout2.setVisibility(View.GONE);
    }
}
