/*
 * Lists files created within a chosen number of days, with pinned headers, on top of
 * BaseFileListFragment's list, loading and empty states. The toolbar icon opens a TimeRangePopup
 * whose choice goes into rangeDays before reload. requestPage turns rangeDays into a start time
 * and asks RecentCreatedViewModel to scan, and results come back through LiveData to
 * onLoadStateChanged. Visibility callbacks toggle a no-permission view and decide whether to
 * reload.
 */
package com.peldevio.bisns.main.recent;

import com.peldevio.file.R;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldevio.bisns.doc.adapter.FileAdsFragmentAdapter;
import com.peldevio.bisns.doc.base.BaseFileListFragment;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.databinding.FragmentRecentCreatedBinding;
import com.peldevio.view.NoDoubleClickListener;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import helper.PermissionUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import data.Resource;

import fileitem.FolderItem;

/**
 * 「最近创建」Tab：按时间范围展示最近创建的文件。
 *
 * <p>继承自 {@link BaseFileListFragment}，加载委托给 {@link RecentCreatedViewModel}。
 * 右上角按钮弹出 {@link TimeRangePopup}，选定范围后修改 {@link #rangeDays} 并调 {@link #reload()} 重新加载。</p>
 */
public class RecentCreateFragment extends BaseFileListFragment {

    /**
     * 为 true 时，下一次以 {@code isVisibleToUser == false} 回调
     * {@link #onFragmentVisible(boolean, boolean)} 会强制重新加载（随后复位）。
     */
    public static boolean skipNextRefresh = false;

    /** 根视图 binding */
    public FragmentRecentCreatedBinding recentBinding;

    /** 本 Fragment 的 ViewModel，负责按时间范围加载最近创建的文件 */
    public RecentCreatedViewModel recentViewModel;

    /** 时间范围筛选（单位：天），默认 7 天；变更后走 {@link #reload()} 重新加载 */
    public int rangeDays = 7;

    /**
     * 绑定视图并初始化 ViewModel。
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Bound before super.onViewCreated, so recentBinding is already set for any overridden
        // hook the base class runs during it.
        recentBinding = FragmentRecentCreatedBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);

        setupViewModel();
    }

    /**
     * 创建本 Fragment 的 ViewModel 并订阅加载结果。
     */
    public final void setupViewModel() {
        recentViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
                @NonNull
                @NotNull
                @Override
                public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                    // Always builds a RecentCreatedViewModel, and only when the fragment's store
                    // has none yet.
                    return (T) new RecentCreatedViewModel();
                }
            }).get(RecentCreatedViewModel.class);
        getViewLifecycleOwner().getLifecycle().addObserver(recentViewModel);
        // LiveData gives a new observer the last Resource it holds, so a recreated view renders
        // the previous result.
        recentViewModel.getResultLiveData().observe(getViewLifecycleOwner(), this::onLoadStateChanged);
    }

    /**
     * ViewModel 加载状态分发：
     * <ul>
     *     <li>0：{@link #needShowLoading} 为 true 时显示加载；</li>
     *     <li>1：结束加载、把列表交给 {@link #setData(List)}，然后调 {@link #scrollToTargetPath()}；</li>
     *     <li>2：列表为空时显示空视图，否则 toast 提示。</li>
     * </ul>
     */
    private void onLoadStateChanged(Resource<List<FolderItem>> result) {
        switch (result.getStatus()) {
            case 0:
                // needShowLoading comes from the base class. When it is false, the load runs
                // without a loading view.
                if (needShowLoading) {
                    showLoading();
                }
                break;
            case 1:
                // Loading ends first and setData fills the list, so scrollToTargetPath runs on the
                // filled list.
                onLoadSuccess();
                setData(result.getData());
                scrollToTargetPath();
                break;
            case 2:
                onLoadFailed();
                // A failure with nothing loaded shows the empty view. With items already shown,
                // the list is kept and only a toast appears.
                if (isDataEmpty()) {
                    listAdapter.setEmptyView(getEmptyView());
                } else {
                    ToastUtils.show(R.string.plz_input_psw);
                }
                break;
        }
    }

    /** 页面标题 */
    @Override
    public String getTitleText() {
        return AppContext.getContext().getString(R.string.name_empty_tip);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.recent_create_fragment;
    }

    /**
     * 初始化顶部控件：
     * <ul>
     *     <li><b>右上图标</b>：弹出 {@link TimeRangePopup}，选范围后调 {@link #reload()} 重新加载；</li>
     *     <li><b>PinnedHeaderItemDecoration</b>：列表的吸顶 header 装饰。</li>
     * </ul>
     */
    @Override
    public void initToolbar() {
        recentBinding.imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each tap builds a new popup, seeded with the current rangeDays.
                TimeRangePopup timePopupWindow = new TimeRangePopup(getContext(), rangeDays);
                timePopupWindow.setOnRangeSelectedListener(new TimeRangePopup.OnRangeSelectedListener() {
                    @Override
                    public void onRangeSelected(int day) {
                        // Stored before reload, because requestPage reads rangeDays when it
                        // computes the start time.
                        rangeDays = day;
                        reload();
                    }
                });
                timePopupWindow.showAsDropDown(recentBinding.imageView, 0,
                        DensityUtils.dp2px(AppContext.getContext(), 8.0F));
            }
        });

        recentBinding.recyclerView.addItemDecoration(
                new PinnedHeaderItemDecoration.Builder(-99).create()
        );
    }

    /**
     * 下拉刷新时根据当前 {@link #rangeDays} 重载；权限缺失则直接收口下拉动画。
     */
    @Override
    public void requestPage(boolean refresh) {
        super.requestPage(refresh);
        // Non-refresh calls do nothing beyond super. The null file list makes the view model scan
        // by start time.
        if (refresh) {
            if (PermissionUtils.hasPermission()) {
                recentViewModel.loadFiles(TimeRangePopup.getStartTime(rangeDays), null);
            } else {
                // No load runs here, so nothing else would end the refresh animation.
                recentBinding.refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * 可见性变化：按权限显隐未授权提示，并按条件重新加载。
     */
    @Override
    public void onFragmentVisible(boolean isVisibleToUser, boolean firstVisible) {
        super.onFragmentVisible(isVisibleToUser, firstVisible);
        // The no-permission view is updated on every callback, before any early return.
        boolean granted = PermissionUtils.hasPermission();
        View notGrantedView = recentBinding.notGrantedView;
        if (granted) {
            notGrantedView.setVisibility(View.GONE);
        } else {
            notGrantedView.setVisibility(View.VISIBLE);
        }
        // When the first argument is false, a set skipNextRefresh forces one reload and is reset.
        // Otherwise it reloads only with permission and an empty list. When the first argument is
        // true, it reloads whenever permission is granted. For example, false, flag unset, granted
        // and 12 items returns without a reload.
        if (!isVisibleToUser) {
            if (skipNextRefresh) {
                skipNextRefresh = false;
            } else if (!granted || !CollectionUtils.isEmpty(((FileAdsFragmentAdapter) listAdapter).getData())) {
                return;
            }
        } else {
            if (!granted) {
                return;
            }
        }
        reload();
    }


    /**
     * 回到顶部或刷新：
     * <ul>
     *     <li>没有 binding 或 LayoutManager → 直接 return；</li>
     *     <li>首项已可见 → 调用 {@link #reload()} 重新加载；</li>
     *     <li>否则 → {@code recyclerView.scrollToPosition(0)} 回到顶部。</li>
     * </ul>
     */
    public void scrollToTopOrRefresh() {
        if (recentBinding == null) return;

        // Requires a LinearLayoutManager or a subclass. A null manager ends the call.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recentBinding.recyclerView.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }

        // If position 0 is visible the list is already at the top, so a tap reloads. Otherwise it
        // only jumps to the top.
        boolean firstImagePositionVisible = linearLayoutManager.findFirstVisibleItemPosition() == 0;
        if (firstImagePositionVisible) {
            reload();
        } else {
            recentBinding.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public String getPageName() {
        return "recent_create";
    }
}
