/*
 * Lists the image files found by ImgSelectViewModel as ImageDateSection groups in a RecyclerView,
 * lets the user check images through ImgSelectAdapter, and sends the checked files to another
 * screen. onCreate reads the from and singleCheck extras, observes the view model's result, builds
 * the views, and only then starts loadImages. onLoadResult turns each Resource state into the
 * progress bar, the list, or a toast followed by finish. Every selection change in the adapter
 * calls refreshSelectedCount, and the done button rebuilds the file list from getCheckedImages,
 * sorted by d, before choosing the target screen from the value of from.
 */
package com.peldevio.bisns.img.topdf.img;

import a5.BannerHelper;
import a7.ImageDateSection;
import a7.ImageItem;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.ToastUtils;
import r5.Resource;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.MainApp;
import com.peldevio.base.BaseActivity;
import com.peldevio.base.list.RvEmptyView;
import com.peldevio.bisns.drawing_board.DrawingBoardActivity;
import com.peldevio.bisns.img.tiny.LorroRaActivity;
import com.peldevio.bisns.img.topdf.prev.ImgToPdfActivity;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityImgSelectBinding;
import com.peldevio.view.NoDoubleClickListener;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImgSelectActivity extends BaseActivity {
    public ActivityImgSelectBinding binding;
    public ImgSelectViewModel viewModel;
    public ImgSelectAdapter adapter;
    /**
     * Read from "extra_key_from": "sketch_fragment" and "img_tiny" pick the target screen on done,
     * and any other value, null included, goes to ImgToPdfActivity.
     */
    public String from;
    /**
     * When true, the adapter clears every other checked item on each new check, so at most one
     * item stays checked; the title also uses a different unit string.
     */
    public boolean singleCheck;

    public static void start(Activity activity) {
        startFrom(activity, null);
    }

    public static void startFrom(Activity activity, String from) {
        startWithOptions(activity, from, false);
    }

    /**
     * Returns without starting anything when activity is null; from is put in the intent only when
     * non-empty, so a null or empty value leaves the extra absent and the new screen reads null.
     */
    public static void startWithOptions(Activity activity, String from, boolean singleCheck) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ImgSelectActivity.class);
        if (!TextUtils.isEmpty(from)) {
            intent.putExtra("extra_key_from", from);
        }
        intent.putExtra("extra_key_single_check", singleCheck);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_img_select;
    }

    @Override
    public String getPageName() {
        return "img_select";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before initViews, because both the title text and the adapter's
        // check mode depend on singleCheck.
        if (getIntent() != null) {
            from = getIntent().getStringExtra("extra_key_from");
            singleCheck = getIntent().getBooleanExtra("extra_key_single_check", false);
        }
        binding = ActivityImgSelectBinding.bind(findViewById(R.id.activity_up_slide));
        initViewModel();
        initViews();
        // Called after initViews, so the adapter already exists when onLoadResult receives a
        // result.
        viewModel.loadImages();
    }

    public final void initViewModel() {
        // The factory always builds a plain ImgSelectViewModel; ViewModelProvider returns that
        // same instance for this activity across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new ImgSelectViewModel();
            }
        }).get(ImgSelectViewModel.class);
        viewModel.f().observe(this, this::onLoadResult);
    }

    public final void initViews() {
        binding.firstImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });
        // The title is the choose-menu string followed by a unit string chosen by singleCheck.
        binding.secondText.setText(MainApp.e().getResources().getString(R.string.file_choose_menu_text) + MainApp.e().getResources().getString(singleCheck ? R.string.file_unit_zhang : R.string.file_unit_ci));

        binding.firstText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // getCheckedImages returns the items already sorted by d, so the files reach the
                // next screen in that order.
                List<ImageItem> checkedImages = getCheckedImages();
                ArrayList<File> files = new ArrayList<>();
                for (ImageItem item : checkedImages) {
                    files.add(item.a);
                }
                if (TextUtils.equals(from, "sketch_fragment")) {
                    DrawingBoardActivity.E(ImgSelectActivity.this, files);
                } else if (TextUtils.equals(from, "img_tiny")) {
                    LorroRaActivity.j0(ImgSelectActivity.this, files);
                } else {
                    ImgToPdfActivity.R(ImgSelectActivity.this, files, -1);
                }
            }
        });
        // Shows 0 until refreshSelectedCount replaces it after the first selection change.
        binding.firstText.setText(getResources().getString(R.string.done_text, String.valueOf(0)));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter = new ImgSelectAdapter(getPageName()));
        adapter.setSingleCheck(singleCheck);
        adapter.setSelectListener(new ImgSelectAdapter.SelectChangeListener() {
            @Override
            public void onSelectionChanged() {
                refreshSelectedCount();
            }
        });

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Bottom gap under every row, computed once when the decoration is created from
            // DensityUtils.a with 5.0f.
            public final int spacing = DensityUtils.a(AppContext.b(), 5.0f);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = spacing;
            }
        });

        binding.recyclerView.addItemDecoration(new PinnedHeaderItemDecoration.b_2(-99).g());

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of every dy since the listener was added, in pixels: it grows on
            // downward scrolls and shrinks on upward ones.
            public int totalDy = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;

                // secondImage shows only while totalDy exceeds 500. Example: scrolling down 600
                // shows it, and scrolling back up 200 leaves 400 and hides it again.
                boolean shouldShow = totalDy > 500;
                // 仅在可见性需要改变时操作
                int currentVisibility = binding.secondImage.getVisibility();
                if (shouldShow) {
                    if (currentVisibility != View.VISIBLE) {
                        binding.secondImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (currentVisibility != View.GONE) {
                        binding.secondImage.setVisibility(View.GONE);
                    }
                }
            }
        });

        binding.secondImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                binding.recyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    public void onPageResume(View view) {
        // Each of these overrides forwards this activity and the given view to a different
        // BannerHelper method.
        BannerHelper.h(this, view);
    }

    @Override
    public void hideHwBannerView(View view) {
        BannerHelper.b(this, view);
    }

    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.a(this, view);
    }

    @Override
    public void onPagePause(View view) {
        BannerHelper.g(this, view);
    }

    @Override
    public void onPageDestroy(View view) {
        BannerHelper.f(this, view);
    }

    private void onLoadResult(Resource<List<ImageDateSection>> result) {
        // The state codes match what the other classes post: 0 from loadImages before the scan, 1
        // with data from ListObserver.onNext, and 2 from ListObserver.onError.
        switch (result.c()) {
            case 0:
                showLoading();
                break;
            case 1:
                hideLoading();
                List<ImageDateSection> data = result.a();
                // When CollectionUtils.b(data) holds, an RvEmptyView is installed and setList is
                // not called.
                if (CollectionUtils.b(data)) {
                    adapter.setEmptyView(new RvEmptyView(this));
                } else {
                    adapter.setList(data);
                }
                break;
            case 2:
                hideLoading();
                ToastUtils.h("Load images failed, please retry.");
                // A failed load closes this screen after the toast instead of leaving an empty
                // list.
                finish();
                break;
        }
    }

    /**
     * Walks every item of every section, keeps those with c set, and sorts them by d ascending,
     * whatever section they sit in.
     */
    public final List<ImageItem> getCheckedImages() {
        List<ImageItem> result = new ArrayList<>();
        for (ImageDateSection section : adapter.getData()) {
            if (CollectionUtils.a(section.d)) {
                for (ImageItem item : section.d) {
                    if (item.c) {
                        result.add(item);
                    }
                }
            }
        }
        // 按 order 排序
        Collections.sort(result, new Comparator<ImageItem>() {
            @Override
            public int compare(ImageItem img1, ImageItem img2) {
                // Example: items checked with d values 3, 1 and 2 come back in the order 1, 2, 3.
                return img1.d - img2.d;
            }
        });
        return result;
    }

    public final void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Recounts by walking all sections on every change rather than keeping a running total; the
     * done button is enabled only while at least one item is checked.
     */
    public final void refreshSelectedCount() {
        int count = getCheckedImages().size();
        binding.firstText.setText(getResources().getString(R.string.done_text, String.valueOf(count)));
        binding.firstText.setEnabled(count > 0);
    }

}
