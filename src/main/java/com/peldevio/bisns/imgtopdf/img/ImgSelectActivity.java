/*
 * Screen that shows device images grouped in sections and lets the user pick several, then hands
 * the picked files, in pick order, to the next screen. onCreate reads an optional source tag and
 * binds views. It then attaches the view model, whose state LiveData drives the loading, list,
 * empty and error handling, and starts the load. Each tap on a grid cell reaches updateSelectCount
 * through the adapter listener. The confirm button collects the selected items sorted by their
 * order field and chooses a target screen from the source tag.
 */
package com.peldevio.bisns.imgtopdf.img;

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

import media.ImageSection;
import media.SelectableImage;

import com.peldevio.base.BaseActivity;
import com.peldevio.base.list.RvEmptyView;
import com.peldevio.bisns.imgtopdf.prev.ImgHubActivity;
import com.peldevio.bisns.tuya.TuyaActivity;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityImgSelectBinding;
import com.peldevio.view.NoDoubleClickListener;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.yi.core.app.AppContext;

import state.Resource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import util.CollectionUtils;
import util.DensityUtils;
import util.ToastUtils;

/**
 * 图片选择页
 */
public class ImgSelectActivity extends BaseActivity {

    public static void start(Activity activity) {
        startWithFrom(activity, null);
    }

    /**
     * A null activity does nothing. A null or empty source adds no extra, so onCreate later reads
     * null for it.
     */
    public static void startWithFrom(Activity activity, String from) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ImgSelectActivity.class);
        if (!TextUtils.isEmpty(from)) {
            intent.putExtra("extra_key_from", from);
        }
        activity.startActivity(intent);
    }

    @Override
    public String getPageTag() {
        return "scan_img_select";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_img_select;
    }

    private ActivityImgSelectBinding binding;
    // 页面来源，图片编辑从画画进去
    private String from;

    private ImgSelectViewModel viewModel;

    private ImgSelectAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            from = getIntent().getStringExtra("extra_key_from");
        }
        // Binds to views that already exist under fl_root rather than inflating them, so the
        // content view must be set before this line.
        binding = ActivityImgSelectBinding.bind(findViewById(R.id.fl_root));
        // The order matters. handleLoadState uses the adapter and loading view, which initViews
        // creates, so loadImages runs only after both setup calls.
        initViewModel();
        initViews();
        viewModel.loadImages();
    }

    private void initViews() {
        binding.ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        binding.tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The list is already sorted by order, so the files reach the next screen in the
                // sequence the user tapped them.
                List<SelectableImage> selectedItems = getSelectedItems();
                ArrayList<File> files = new ArrayList<>();
                for (SelectableImage item : selectedItems) {
                    files.add(item.file);
                }
                // Only the "sketch_fragment" source goes to the drawing screen. Every other
                // source, including none, goes to the image hub.
                if (TextUtils.equals(from, "sketch_fragment")) {
                    TuyaActivity.launchWithImages(ImgSelectActivity.this, files);
                } else {
                    ImgHubActivity.launch(ImgSelectActivity.this, files, -1);
                }
            }
        });
        // 文字
        binding.tvConfirm.setText(getResources().getString(R.string.scan_to_pdf, String.valueOf(0)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ImgSelectAdapter(getPageTag());
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new ImgSelectAdapter.SelectListener() {
            @Override
            public void onSelectChanged() {
                updateSelectCount();
            }
        });
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Computed once from 5dp, and applied as a bottom gap under every section row.
            private final int spacing = DensityUtils.dp2px(AppContext.getContext(), 5.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = spacing;
            }
        });
        binding.recyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(-99).create());
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Running sum of vertical scroll deltas. Upward scrolls give negative dy, so the sum
            // falls again as the user scrolls back.
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                // The back-to-top button shows past 500 px. For example, a sum of 520 shows it,
                // and scrolling back 30 to 490 hides it.
                boolean show = totalDy > 500;
                int visibility = binding.ivTop.getVisibility();
                if (show) {
                    // Visibility is changed only when it differs, which avoids resetting it on
                    // every scroll event.
                    if (visibility != View.VISIBLE) {
                        binding.ivTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (visibility != View.GONE) {
                        binding.ivTop.setVisibility(View.GONE);
                    }
                }
            }
        });
        binding.ivTop.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.recyclerView.scrollToPosition(0);
            }
        });
    }

    private void initViewModel() {
        // The factory builds the view model with its no-arg constructor. ViewModelProvider keeps
        // it in this activity's store, so later get calls return the same instance.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new ImgSelectViewModel();
            }
        }).get(ImgSelectViewModel.class);
        viewModel.getStateLiveData().observe(this, resource -> {
            handleLoadState(resource);
        });
    }

    /**
     * Runs after each selection toggle. For example, three selected images give a label count of
     * 3, and the button is enabled only while the count is above zero.
     */
    private void updateSelectCount() {
        List<SelectableImage> items = getSelectedItems();
        int size = items.size();
        binding.tvConfirm.setText(getResources().getString(R.string.scan_to_pdf, String.valueOf(size)));
        binding.tvConfirm.setEnabled(size > 0);
    }

    private void handleLoadState(Resource resource) {
        // The status codes match those set by ImgSelectViewModel.loadImages and ImgListObserver: 0
        // means loading, 1 means a list was loaded, and 2 means the scan failed.
        int code = resource.getStatus();
        switch (code) {
            case 0:
                showLoading();
                break;
            case 1:
                hideLoading();
                List list = (List) resource.getData();
                // An empty result shows the empty view and leaves the adapter's list unchanged.
                if (CollectionUtils.isEmpty(list)) {
                    adapter.setEmptyView(new RvEmptyView(this));
                } else {
                    adapter.setList(list);
                }
                break;
            case 2:
                hideLoading();
                ToastUtils.show("Load images failed, please retry.");
                // A failed load closes the screen after the toast, so there is no retry on this
                // page.
                finish();
                break;
            default:
                break;
        }
    }

    private void showLoading() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Walks every section and skips those without images, collecting each selected image. The
     * result is sorted ascending by order: picks with orders 3, 1 and 2 come back as 1, 2, 3.
     */
    private List<SelectableImage> getSelectedItems() {
        List<SelectableImage> selectList = new ArrayList<>();
        for (ImageSection section : adapter.getData()) {
            if (CollectionUtils.isNotEmpty(section.images)) {
                for (SelectableImage item : section.images) {
                    if (item.selected) {
                        selectList.add(item);
                    }
                }
            }
        }
        Collections.sort(selectList, new Comparator<SelectableImage>() {
            @Override
            public int compare(SelectableImage o1, SelectableImage o2) {
                return o1.order - o2.order;
            }
        });
        return selectList;
    }
}
