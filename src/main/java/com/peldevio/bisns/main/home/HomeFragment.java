/*
 * Drives the home tab. onViewCreated creates the HomeViewModel and subscribes to its load state,
 * then wires three grids (four-column top, three-column bottom, two-column file analysis), clicks
 * and pull-to-refresh, and loads data if the permission check passes. Each visible callback
 * rebuilds the top grid, consumes the static pendingPermission flag and recomputes the storage
 * ring. binding is valid only between onCreateView and onDestroyView, and the adapters exist only
 * after setupViews.
 */
package com.peldevio.bisns.main.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.peldevio.MainApp;
import com.peldevio.bisns.analysis.FileAnActivity;
import com.peldevio.bisns.analysis.clean.FileCleanActivity;
import com.peldevio.bisns.main.BaseMainFragment;
import com.peldevio.bisns.main.adapters.FileAnsAdapter;
import com.peldevio.bisns.main.adapters.HomeSublistAdapter;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.ScreenUtils;
import com.peldevio.file.databinding.FragmentMainHomeBinding;
import com.peldevio.view.NoDoubleClickListener;

import helper.FileUtils;
import helper.PermissionUtils;

import menu.HomeItem;

import org.jetbrains.annotations.NotNull;

import data.Resource;

import router.IntentHandler;

import entry.AnalysisEntry;

import adconfig.AdCallback;

import ads.AdController;

/**
 * 首页 Tab 主界面：存储空间统计、功能入口网格与文件分析入口。
 *
 * <p>数据由 {@link HomeViewModel} 加载，加载状态通过 LiveData 回到 {@link #onLoadStateChanged}。</p>
 */
public class HomeFragment extends BaseMainFragment {

    /**
     * Static, like the other pending flags, so it is shared by all HomeFragment instances and
     * outlives any single view.
     */
    public static boolean pendingRefresh = false;

    /** 为 true 时，下次页面可见会重新加载数据（随后复位） */
    public static boolean pendingPermission = false;

    public static boolean pendingSync = false;

    public static boolean pendingLoad = false;

    /** 页面根视图 binding，在 {@link #onDestroyView()} 置空 */
    public FragmentMainHomeBinding binding;

    /** 首页 ViewModel */
    public HomeViewModel homeViewModel;

    /** 上半区功能入口网格适配器（4 列） */
    public HomeSublistAdapter topSublistAdapter;

    /** 下半区功能入口网格适配器（3 列） */
    public HomeSublistAdapter bottomSublistAdapter;

    /** 文件分析分区入口列表适配器 */
    public FileAnsAdapter fileAdapter;

    /**
     * inflate 页面根布局。
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment machinery adds the returned root to
        // container itself.
        binding = FragmentMainHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // ==================== 权限状态衍生 ====================

    /**
     * 已获得权限时触发 {@link HomeViewModel#loadData()} 加载数据。
     */
    public void refreshIfLoggedIn() {
        // Without permission nothing loads, and the grids keep the lists set in setupViews.
        if (PermissionUtils.hasPermission()) {
            homeViewModel.loadData();
        }
    }

    /**
     * 页面可见时的统一刷新入口。
     *
     * <ol>
     *     <li>刷新上半区功能入口网格；</li>
     *     <li>消费 {@link #pendingPermission}：重新加载数据。</li>
     * </ol>
     */
    public void refreshOnResume() {
        // Runs on every visible callback before the flag check, so the top grid reflects
        // FileUtils.getTopItems() even when no reload happens.
        refreshTopList();
        if (pendingPermission) {
            // The flag is reset before loading, so one set of the flag causes at most one reload.
            pendingPermission = false;
            refreshIfLoggedIn();
        }
    }

    /** 页面可见时的钩子（当前为空实现） */
    public void onPageShown() {
    }

    // ==================== UI 刷新方法 ====================

    /**
     * 按存储空间用量更新顶部进度与文案。
     * <p>进度小于 1% 按 1% 显示，大于 99% 按 99% 显示。</p>
     */
    public final void updateStorageUsage() {
        // binding is null before onCreateView and after onDestroyView.
        if (binding == null) return;
        long tSpace = ScreenUtils.getTotalSpace();
        long aSpace = tSpace - ScreenUtils.getAvailableSpace();

        // For example, a total of 64 with 16 available gives used 48 and 48/64*100 = 75.0. A value
        // of 0.3 is shown as 1 and 99.6 as 99, so the ring is never fully empty or full.
        float progress = ((float) aSpace / (float) tSpace) * 100;
        if (progress < 1) {
            progress = 1;
        } else if (progress > 99) {
            progress = 99;
        }

        // The cast truncates rather than rounds, so 75.9 becomes 75.
        int round = (int) progress;

        // 进度条与百分比文案保持同步
        binding.ringProgress.setProgress(round);
        binding.textView1.setText(round + "%");
        binding.textView1.setTextColor(getResources().getColor(FileUtils.getUsageColorRes(round)));
        binding.textView3.setText(FileUtils.formatSize(aSpace) + " / " + FileUtils.formatSize(tSpace));

    }

    /** 刷新上半区功能入口网格 */
    public final void refreshTopList() {
        // Replaces the whole list, so this needs topSublistAdapter, which setupViews creates.
        topSublistAdapter.setList(FileUtils.getTopItems());
    }

    // ==================== 页面可见性变化 ====================

    /**
     * 页面不可见时回调。
     */
    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    /**
     * 页面可见性变化时回调：刷新网格与存储统计；
     * {@code isVisibleToUser} 为 false 时通知 {@link AdController}。
     */
    @Override
    public void onFragmentVisible(boolean isVisibleToUser, boolean firstVisible) {
        // The first argument is the value BaseMainFragment forwards as isInitCall in
        // onVisibilityChanged, whatever its name here. super runs before the refreshes.
        super.onFragmentVisible(isVisibleToUser, firstVisible);
        refreshOnResume();
        onPageShown();
        updateStorageUsage();
        if (!isVisibleToUser) {
            // Runs only when that first argument is false.
            AdController.getInstance().onPageHidden(getActivity());
        }
    }


    // ==================== 初始化 ====================

    /**
     * 创建 {@link #homeViewModel} 并订阅其加载状态。
     */
    public final void setupViewModel() {
        // 创建 ViewModel
        homeViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
                @NonNull
                @NotNull
                @Override
                public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                    // The factory ignores modelClass and always builds a HomeViewModel.
                    // ViewModelProvider calls it only when this fragment's store has no instance
                    // yet, so a recreated view reuses the existing one.
                    return (T) new HomeViewModel();
                }
            }).get(HomeViewModel.class);
        // 监听加载结果
        getViewLifecycleOwner().getLifecycle().addObserver(homeViewModel);
        // The observer is bound to the view lifecycle. It receives states only while that
        // lifecycle is started, which comes after onViewCreated has created the adapters. A new
        // observer also receives the last stored state right away.
        homeViewModel.getLoadState().observe(getViewLifecycleOwner(), this::onLoadStateChanged);
    }

    // ==================== 数据加载 ====================

    /**
     * 下半区功能入口点击：交给 {@link IntentHandler} 按入口数据跳转。
     */
    private void onBottomItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Looks the entry up by adapter position, and IntentHandler picks the destination from the
        // HomeItem.
        HomeItem item = bottomSublistAdapter.getData().get(position);
        IntentHandler.open(getActivity(), item);
    }

    /**
     * 数据加载状态分发。
     *
     * <ul>
     *     <li>0 —— 显示下拉转圈；</li>
     *     <li>1 —— 关闭转圈，更新上半区网格的状态标记与数据；</li>
     *     <li>2 —— 关闭转圈。</li>
     * </ul>
     */
    private void onLoadStateChanged(Resource<?> result) {
        // Status values other than 0, 1 and 2 are ignored.
        switch (result.getStatus()) {
            case 0:
                binding.swipeRefresh.setRefreshing(true);
                break;
            case 1:
                binding.swipeRefresh.setRefreshing(false);
                // The flag is set before setList, so the rebind that setList causes already sees
                // it.
                topSublistAdapter.setLoggedIn(PermissionUtils.hasPermission());
                topSublistAdapter.setList(FileUtils.getTopItems());
                break;
            case 2:
                // A failure only stops the spinner, and the grids keep whatever they last showed.
                binding.swipeRefresh.setRefreshing(false);
                break;
        }
    }

    /** 下拉刷新触发：有权限时加载数据，否则直接结束转圈 */
    private void refreshData() {
        // Bound to pull-to-refresh. Without permission no load runs, so no state 1 or 2 arrives
        // and the spinner has to be stopped here.
        if (PermissionUtils.hasPermission()) {
            homeViewModel.loadData();
        } else {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * 绑定所有点击监听与 RecyclerView 配置：
     * 上半区网格、下半区网格、文件分析入口与文件分析列表。
     */
    public final void setupViews() {
        binding.textView5.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 暂无点击行为
            }
        });

        binding.imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                IntentHandler.open(getActivity(), new HomeItem.Builder()
                        .setAction(101).build());
            }
        });
        binding.swipeRefresh.setOnRefreshListener(this::refreshData);

        binding.recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter is created and stored in the field in the same expression. refreshTopList
        // and onLoadStateChanged rely on that field.
        binding.recyclerView2.setAdapter(topSublistAdapter = new HomeSublistAdapter());
        topSublistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeItem item = topSublistAdapter.getData().get(position);
                IntentHandler.open(getActivity(), item);
            }
        });
        // Fills the grid before any load completes, and status 1 refills it later.
        topSublistAdapter.setList(FileUtils.getTopItems());

        binding.recyclerView3.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView3.setAdapter(bottomSublistAdapter = new HomeSublistAdapter());
        bottomSublistAdapter.setOnItemClickListener(this::onBottomItemClick);
        bottomSublistAdapter.setList(FileUtils.getBottomItems());

        binding.rippleLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Without permission the tap only requests it with request code 1118481, and
                // FileAnActivity opens only on a later tap once the check passes.
                if (PermissionUtils.hasPermission()) {
                    Intent intent = new Intent(getActivity(), FileAnActivity.class);
                    startActivity(intent);
                } else {
                    PermissionUtils.requestPermission(getActivity(), 1118481);
                }
            }
        });





        binding.recyclerView1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView1.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 同一行内两格之间留 8dp 间距：左列加右边距，右列加左边距
            private final int spacing = DensityUtils.dp2px(MainApp.getInstance(), 8.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The column is the adapter position modulo 2. Position 4 is column 0 and gets 8dp
                // on its right, and position 5 is column 1 and gets 8dp on its left, so neighbours
                // sit 16dp apart. A view with position -1 gives remainder -1 and gets no offset.
                int column = parent.getChildAdapterPosition(view) % 2;
                if (column == 0) {
                    outRect.right = spacing;
                } else if (column == 1) {
                    outRect.left = spacing;
                }
            }
        });
        // The list is filled before the adapter is attached at the end. A click passes the entry's
        // type to FileCleanActivity with 0 as the last argument.
        fileAdapter = new FileAnsAdapter();
        fileAdapter.setList(FileUtils.getAnalysisEntries());
        fileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AnalysisEntry item = fileAdapter.getData().get(position);
                FileCleanActivity.start(getActivity(), item.type, 0);
            }
        });
        binding.recyclerView1.setAdapter(fileAdapter);
    }

    /**
     * 视图销毁时释放 {@link #binding}。
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, any use of binding must check for null, as updateStorageUsage does.
        binding = null;
    }

    /**
     * 页面标识。
     */
    @Override
    public String getPageName() {
        return "main_home";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The view model must exist before setupViews wires pull-to-refresh
        // and before refreshIfLoggedIn calls loadData.
        setupViewModel();
        showStatusBarView();
        setupViews();
        refreshIfLoggedIn();
        
        showBannerAd(getActivity(), getView(), new AdCallback.Builder()
                .setPageName(getPageName())
                .build());
    }
}
