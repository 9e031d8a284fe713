/*
 * Shows recent files in a refreshable list, loaded through a RecentViewModel. Each load is
 * filtered by a day range picked in TimeRangePopup and by a scope picked in SortOrderPopup, and
 * the scope is saved under "scope_file_recent". A long press enters selection mode, and the back
 * image leaves it. Both changes, and each change in the selected count, are reported to a host
 * that implements RecentFilesListener. Data is requested only with storage permission: on view
 * creation, on the first request, on becoming visible with an empty list, or when the static
 * pendingRefresh flag is set outside selection mode. The view model's load state then drives the
 * spinner, the page data, the tip text and error handling.
 */
package app.ui.popup;

import com.peldevio.file.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.binding.RefreshPageBinding;
import listener.ClickListener;
import app.ui.JsonPayload;
import app.filelist.FileListAdapter;
import app.filelist2.FileListFragment;
import app.files2.FileItem;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import app.popup.SortOrderPopup;
import prefs.PrefsHelper;
import app.ui.decoration.PinnedSectionItemDecoration;
import app.util.StoragePermissions;

import com.peldevio.bisns.main.recent.RecentViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.ToastUtils;

import java.util.List;

public class RecentFilesFragment extends FileListFragment {

    /**
     * Static, so any code can set it for whichever instance becomes visible next. onVisible clears
     * it only when no selection is active; otherwise it stays set for a later visit.
     */
    public static boolean pendingRefresh = false;

    /**
     * Only a host context that implements this interface is picked up in onAttach, and onDetach
     * clears it again, so every call site checks for null.
     */
    public interface RecentFilesListener {
        void onSelectionStarted();       // 长按进入多选模式
        void onSelectionCleared();       // 返回退出多选模式
        void onCountChanged(int count);  // 已选择数量变化回调
    }

    public RefreshPageBinding binding;
    public RecentViewModel viewModel;
    public RecentFilesListener mListener;

    /**
     * Must be 3, 7, 30 or 90 for TimeRangePopup to preselect a button; daysToMillis treats any
     * other value as three days.
     */
    public int sortDays = 7;
    /**
     * Overwritten from preferences in initToolbar, then handed to SortOrderPopup and to every
     * loadRecent call.
     */
    public int scopeId = 0;

    /**
     * Reports false until the base class has created the adapter.
     */
    public boolean hasSelection() {
        if (adapter == null) return false;
        return ((FileListAdapter) adapter).isSelectMode();
    }

    /**
     * Simulates a tap on the back image, which leaves selection mode; it does nothing before the
     * view is bound or when no selection is active.
     */
    public void triggerSelectAll() {
        if (binding == null || !hasSelection()) return;
        binding.backImage.performClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RecentFilesListener) {
            mListener = (RecentFilesListener) context;
        }
    }

    @Override
    public String getPageName() {
        return "fm_recent_file";
    }

    @Override
    public int getLayoutId() {
        return R.layout.recent_files_fragment;
    }

    @Override
    public String getTitle() {
        return AppContext.getContext().getString(R.string.recent);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void initToolbar() {
        scopeId = PrefsHelper.getInt("scope_file_recent");

        // Tapping the tip hides it and records the dismissal, so the load observer keeps it hidden
        // after later loads.
        binding.titleText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                binding.titleText.setVisibility(View.GONE);
                PrefsHelper.markTipDismissed();
            }
        });

        binding.moreImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                SortOrderPopup popup = new SortOrderPopup(getActivity(), scopeId);
                popup.setListener(new SortOrderPopup.OrderListener() {

                    @Override
                    public void onOrderSelected(int orderMode) {
                        // The new scope is applied and reloaded before it is persisted, so the
                        // list reflects it at once.
                        scopeId = orderMode;
                        loadRecent();
                        PrefsHelper.putInt("scope_file_recent", scopeId);
                    }

                });
                popup.showAsDropDown(binding.moreImage);
            }
        });

        // 时间范围按钮
        binding.shareImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The popup opens with the current range checked.
                TimeRangePopup popup = new TimeRangePopup(getContext(), sortDays);
                popup.setListener(new TimeRangePopup.TimeRangeListener() {
                    @Override
                    public void onTimeRangeSelected(int days) {
                        // sortDays is stored before refresh, so the reload that follows builds its
                        // time window from the new value.
                        sortDays = days;
                        refresh();
                    }
                });
                // Drops below the share image, shifted 8dp down and not shifted sideways.
                popup.showAsDropDown(binding.shareImage, 0, DensityUtils.dipToPx(AppContext.getContext(), 8.0F));
            }
        });


        // 多选模式：返回按钮
        binding.backImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // 退到普通模式
                binding.maskLayout.setVisibility(View.GONE);
                // Pull-to-refresh is turned off by the long press, so it is turned back on here.
                binding.refreshLayout.setEnabled(true);
                ((FileListAdapter) adapter).setSelectMode(false);
                ((FileListAdapter) adapter).setMultiSelect(false);
                // The scanned flag serves as the selection mark for each item: the long press sets
                // it and this loop clears it on all items.
                for (FileItem item : (List<FileItem>) ((FileListAdapter) adapter).getData()) {
                    item.scanned = false;
                }
                ((FileListAdapter) adapter).notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onSelectionCleared();
                }
            }
        });


        ((FileListAdapter) adapter).setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View v, int position) {
                // The mask is shown and pull-to-refresh is disabled so the list cannot reload
                // while items are selected.
                binding.maskLayout.setVisibility(View.VISIBLE);
                binding.refreshLayout.setEnabled(false);
                ((FileListAdapter) RecentFilesFragment.this.adapter).setSelectMode(true);
                ((FileListAdapter) RecentFilesFragment.this.adapter).setMultiSelect(true);
                ((FileItem) ((FileListAdapter) RecentFilesFragment.this.adapter).getData().get(position)).scanned = true;
                ((FileListAdapter) RecentFilesFragment.this.adapter).notifyDataSetChanged();
                ((FileListAdapter) RecentFilesFragment.this.adapter).notifyListener();
                if (mListener != null) {
                    mListener.onSelectionStarted();
                }
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });

        // 选中数量变化时更新底部文字
        ((FileListAdapter) adapter).setListener(new FileListAdapter.ActionListener() {
            @Override
            public void onAction() {
                // With 3 items selected, the footer shows selected_x_files formatted with "3";
                // with 0 it shows the select_file prompt.
                int selectedCount = countSelected();
                if (selectedCount > 0) {
                    binding.footerText.setText(getString(R.string.selected_x_files, String.valueOf(selectedCount)));
                } else {
                    binding.footerText.setText(getString(R.string.select_file));
                }
                if (mListener != null) {
                    mListener.onCountChanged(selectedCount);
                }
            }
        });

        binding.recyclerView.addItemDecoration(new PinnedSectionItemDecoration.PinnedSectionBuilder(-99).build());
    }

    private void initViewModel() {

        // The factory builds RecentViewModel with its no-argument constructor; ViewModelProvider
        // returns the same instance for this fragment on later calls.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RecentViewModel();
            }
        }).get(RecentViewModel.class);

        // Registered on the view lifecycle, so the view model receives view lifecycle events
        // rather than fragment ones.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        // Observing with the view lifecycle owner detaches this observer when the view is
        // destroyed.
        viewModel.getLoadState().observe(getViewLifecycleOwner(), result -> {
            // 0：加载中，1：成功，2：失败
            int status = result.getType();
            if (status != 0) {
                if (status == 1) {
                    stopRefreshing();
                    List items = (List) result.getData();
                    showPageData(items);
                    // The tip appears only when the list is non-empty and the user has not
                    // dismissed it.
                    if (CollectionUtils.isNotEmpty(items) && !PrefsHelper.isTipDismissed()) {
                        binding.titleText.setVisibility(View.VISIBLE);
                    } else {
                        binding.titleText.setVisibility(View.GONE);
                    }
                    scrollToPendingFile();
                    return;
                }
                if (status == 2) {
                    onLoadMoreFailed();
                    // A failure on an empty list shows the empty view; with data already shown,
                    // only a toast appears and the old items stay.
                    if (isAdapterEmpty()) {
                        ((FileListAdapter) adapter).setEmptyView(createEmptyView());
                        return;
                    }
                    ToastUtils.showShortResource(R.string.tip_loading_error);
                    return;
                }
            } else if (isNewQuery) {
                startRefreshing();
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding is created before super.onViewCreated, and initViewModel runs after it, once
        // the view lifecycle owner exists.
        binding = RefreshPageBinding.bind(view);

        super.onViewCreated(view, savedInstanceState);
        initViewModel();

        // Without permission, nothing is requested and onVisible shows the not-granted view
        // instead.
        if (StoragePermissions.hasStoragePermission()) {
            refresh();
        }
    }

    @Override
    public void requestData(boolean firstLoad) {
        super.requestData(firstLoad);

        // Only the first load queries, since loading more is disabled; without permission, the
        // spinner is stopped so it does not hang.
        if (firstLoad) {
            if (StoragePermissions.hasStoragePermission()) {
                loadRecent();
            } else {
                binding.refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onVisible(boolean visible, boolean firstResume) {
        super.onVisible(visible, firstResume);

        // The permission check runs on every visibility change, so a grant made elsewhere hides
        // the not-granted view on return.
        boolean hasPermission = StoragePermissions.hasStoragePermission();
        if (hasPermission) {
            binding.notGrantedView.setVisibility(View.GONE);
        } else {
            binding.notGrantedView.setVisibility(View.VISIBLE);
        }

        // A pending refresh takes precedence. If a selection is active, control falls to the else
        // branch, which refreshes only when the list is empty and permission is held.
        if (pendingRefresh && !hasSelection()) {
            pendingRefresh = false;
            refresh();
        } else {
            if (hasPermission && CollectionUtils.isEmpty(((FileListAdapter) adapter).getData())) {
                // 列表为空时刷新
                refresh();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host reference after detach keeps callbacks from reaching a detached host.
        mListener = null;
    }

    private void loadRecent() {
        // With sortDays 7, the window is 604,800,000 ms; the second argument is always null here.
        viewModel.loadRecentFiles(TimeRangePopup.daysToMillis(sortDays), null, scopeId);
    }

    /**
     * 回到顶部；如果已经在顶部，则刷新。
     */
    public void scrollToTop() {
        // Returns early before the view is bound or when the list has no layout manager.
        if (binding == null) return;
        LinearLayoutManager lm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (lm == null) return;

        if (lm.findFirstVisibleItemPosition() == 0) {
            refresh();
        } else {
            binding.recyclerView.scrollToPosition(0);
        }
    }
}
