/*
 * Shows the files in the trash folder, with swipe to refresh, a clear-all button, and per-row
 * clear and recover actions. onCreate wires the view model's two LiveData streams to the UI, then
 * builds the views and adapter, then starts the first load; the same load runs again on swipe and
 * after storage access is granted. TrashedVM does the loading and restoring and reports each as a
 * typed payload, which the observers here turn into spinner, list and empty-view changes. The
 * listener classes reach back into the public binding, viewModel and adapter fields.
 */
package com.peldevio.bisns.trashed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.banner.BannerHelper;
import app.binding.FeedBinding;
import app.files.FileItem;
import app.files.FileListAdapter;
import listener.ClickListener;
import app.ui.BaseActivity;

import com.peldevio.base.list.RvEmptyView;
import com.peldevio.bisns.R;
import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.ToastUtils;

public class TrashedActivity extends BaseActivity {
    public FeedBinding binding;
    public TrashedVM viewModel;
    public FileListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.ac_feed;
    }

    @Override
    public String getPageName() {
        return "ac_trash";
    }

    @Override
    public boolean shouldTrackStartup() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeedBinding.bind(findViewById(R.id.root_view));
        {
            // Observers registered here use adapter before initViews assigns it; this works
            // because LiveData delivers only once the activity is started, after onCreate returns.
            initViewModel();
            initViews();
        }

        // Runs after initViewModel so viewModel is set; otherwise loadData would return without
        // loading.
        loadData();
    }

    @Override
    public void onStorageGranted() {
        super.onStorageGranted();
        // Reloads so the list reflects the folder now that storage access is available.
        loadData();
    }

    private void initViews() {
        // -> 点击返回
        binding.image.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });

        // -> 清空回收站
        binding.textOne.setOnClickListener(new ClearAllClickListener(this));

        // -> 下拉刷新
        binding.refresher.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadFiles();
            }
        });
        // -> RecyclerView的一些处理
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with no data; rows arrive only through the load-state observer.
        binding.recycler.setAdapter(adapter = new FileListAdapter(null));

        adapter.setOnItemChildClickListener(new ItemChildClickListener(this));
    }

    public final void updateEmptyView() {
        // Only adds the empty placeholder; a non-empty list leaves the views as they are.
        if (adapter != null && CollectionUtils.isEmpty(adapter.getData())) { // 没数据
            adapter.setEmptyView(new RvEmptyView(this));
        }
    }

    public final void initViewModel() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // TrashedVM's no-argument constructor fetches the application itself, so the
                // factory passes nothing; ViewModelProvider keeps the instance across
                // configuration changes.
                return (T) new TrashedVM();
            }
        }).get(TrashedVM.class);

        // 状态：0 加载中，1 成功，2 失败
        viewModel.getLoadState().observe(this, result -> {
            switch (result.getType()) {
                case 0: {
                    binding.refresher.setRefreshing(true);
                    break;
                }
                case 1: {
                    binding.refresher.setRefreshing(false);
                    // Type 1 carries the freshly listed items, which replace the whole adapter
                    // list.
                    adapter.setList(result.getData());
                    updateEmptyView();
                    break;
                }
                case 2: {
                    binding.refresher.setRefreshing(false);
                    break;
                }
            }
        });

        viewModel.getDeleteState().observe(this, result -> {
            switch (result.getType()) {
                case 0: {
                    showProgressBar();
                    break;
                }
                case 1: {
                    hideProgressBar();
                    // The view model has already moved the item, so its path now points to the
                    // restored copy that is passed to the result screen.
                    FileItem item = result.getData();
                    adapter.remove(item);
                    updateEmptyView();
                    FileOprResultActivity.startForSingleFile(TrashedActivity.this, item.path, 14);
                    break;
                }
                case 2: {
                    hideProgressBar();
                    // A failed restore leaves the row in place; only a toast is shown.
                    ToastUtils.showShortResource(R.string.tips_move_to_trashed_error);
                    break;
                }
            }
        });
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
    public void hideHwBannerView(View adView) {
        BannerHelper.onPause(this, adView);
    }

    @Override
    public void hideCsjBannerView(View adView) {
        BannerHelper.hideBanner(this, adView);
    }

    public final void loadData() {
        // Guards calls that arrive before initViewModel has run.
        if (viewModel == null) return;
        viewModel.loadFiles();
    }
}
