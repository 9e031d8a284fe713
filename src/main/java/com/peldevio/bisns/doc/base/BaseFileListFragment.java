/*
 * Shows a list of files in a RecyclerView and routes taps on an item's image to installing,
 * playing, viewing details or entering a folder. onViewCreated builds the adapter in initListViews
 * before the base setup, registers with EventBus, then wires the toolbar, and onDestroyView undoes
 * the registration. Sorting reorders the current items off the main thread, keeps pinned items at
 * their old indices, and swaps in the result with setData. The disposable field links applySort,
 * cancelLoading and onDestroyView, so only the latest sort can replace the data. Delete and rename
 * events change matching rows in place.
 */
package com.peldevio.bisns.doc.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevio.base.list.BaseListFragment;
import com.peldevio.bisns.doc.adapter.FileAdsFragmentAdapter;
import com.peldevio.bisns.doc.dir.FileDirActivity;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.ScreenUtils;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.pop.sort.SortMenusPop;

import tools.AdapterUtils;
import tools.ConfirmDialogHelper;
import tools.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import installer.FileOperations;
import files.FileComparators;
import scheduler.RxSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sa.j_2;
import sa.k_2;
import sa.l_2;
import sa.n_2;

import u1.b_2;

import va.c_2;

import model.FileDetailParams;
import model.FolderItem;

import event.FileDeleteEvent;
import event.FileRenameEvent;
import event.FilePayload;

/**
 * 文件列表通用Fragment
 */
public abstract class BaseFileListFragment extends BaseListFragment<FileAdsFragmentAdapter> {

	public RecyclerView recyclerView;
	public SwipeRefreshLayout refreshLayout;

	/**
	 * Read only when initListViews builds the adapter, where it goes to setBatchSelect.
	 */
	public boolean selectable;

	/**
	 * Read when the adapter is built (setEditMode) and by initToolbar, which turns swipe refresh
	 * off while it is true.
	 */
	public boolean checkable;

	/**
	 * Handle of the running sort, stored by applySort's onSubscribe and disposed by cancelLoading
	 * before the next sort or when the view is destroyed.
	 */
	public c_2 disposable;

	//默认排序
	public int sortType = 1;
	/**
	 * Both values go to SortMenusPop as the current choice and to FileComparators.getComparator;
	 * resetSort, called on every refresh, puts them back to 1 and 2.
	 */
	public int sortOrder = 2;

	/**
	 * Absolute path of an item to scroll to; scrollToTargetPath compares it with each item's
	 * getAbsolutePath() and clears it after one try.
	 */
	public String scrollTargetPath;

	public abstract int getLayoutRes();

	public abstract String getTitleText();

	public boolean isLoadMoreEnabled() {
		return false;
	}

	@Override
	public FileAdsFragmentAdapter createAdapter() {
		// Returns the adapter that initListViews already built, so initListViews must run before
		// the base class asks for an adapter; onViewCreated keeps that order.
		return (FileAdsFragmentAdapter) adapter;
	}

	public void onBeforeViews() {

	}

	public void initListViews() {
		View view = getView();
		if (view == null) {
			return;
		}

		refreshLayout = view.findViewById(R.id.swipe_refresh);

		recyclerView = view.findViewById(R.id.recycler_view);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});

		// The list starts empty; rows arrive later through setData or setDataWithOffset.
		adapter = new FileAdsFragmentAdapter(new ArrayList<FolderItem>(), getPageName());
		adapter.setEditMode(checkable);
		adapter.setBatchSelect(selectable);
		// Only taps on the iv_image child open the item; other child ids are ignored.
		adapter.setOnItemChildClickListener(new b_2() {
			@Override
			public void a(
					@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter,
					@NonNull View view,
					int i) {
				final FolderItem item = ((FileAdsFragmentAdapter) peekAdapter(BaseFileListFragment.this))
						.getData().get(i);
				int id = view.getId();
				if (id == R.id.iv_image) {
					openFile(item);
				}
			}
		});
		adapter.getLoadMoreModule().x(false);
		// Load more follows isLoadMoreEnabled(), which is false unless a subclass overrides it;
		// setDataWithOffset applies it again after each data set.
		adapter.getLoadMoreModule().v(isLoadMoreEnabled());
	}

	public void initToolbar() {
		View view = getView();
		if (view == null) {
			return;
		}

		showStatusBarView();
		TextView textTitle = view.findViewById(R.id.text_title);
		if (textTitle != null) {
			textTitle.setText(getTitleText());
		}
		ImageView back = view.findViewById(R.id.image_back);
		if (back != null) {
			back.setOnClickListener(new NoDoubleClickListener() {
				@Override
				public void onNoDoubleClick(View v) {
					if (getActivity() != null) {
						getActivity().onBackPressed();
					}
				}
			});
		}

		ImageView sortView = view.findViewById(R.id.image_sort);
		if (sortView != null) {
			sortView.setOnClickListener(new NoDoubleClickListener() {
				@Override
				public void onNoDoubleClick(View v) {
					SortMenusPop pop = new SortMenusPop(getActivity(), sortType, sortOrder);
					pop.setListener(new SortMenusPop.MenuListener() {
						@Override
						public void onMenuItemClick(int type, int order) {
							applySort(type, order);
						}
					});
					pop.showAsDropDown(sortView);
				}
			});
		}
		// Uses refreshLayout found in initListViews, so this must run after it.
		refreshLayout.setEnabled(!checkable);
	}

	/**
	 * Linear scan using File.equals, which compares path names, so the same file reached through a
	 * different path string is not found; returns the first match or null.
	 */
	public FolderItem findItemByFile(File file) {
		if (file == null) {
			return null;
		}
		List<FolderItem> items = adapter.getData();
		if (CollectionUtils.isNotEmpty(items)) {
			for (FolderItem item : items) {
				if (item.file != null && item.file.equals(file)) {
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * Collects every item with selected set, in list order; gives an empty list, not null, when
	 * there is no adapter.
	 */
	public List<FolderItem> getSelectedItems() {
		List<FolderItem> result = new ArrayList<>();
		if (adapter == null) {
			return result;
		}
		for (FolderItem item : adapter.getData()) {
			if (item.selected) {
				result.add(item);
			}
		}
		return result;
	}

	/**
	 * Returns only the first selected item, or null when none is selected or no adapter exists.
	 */
	public FolderItem getCheckedItem() {
		if (adapter == null) {
			return null;
		}
		for (FolderItem item : adapter.getData()) {
			if (item.selected) {
				return item;
			}
		}
		return null;
	}

	/**
	 * The order of checks matters: a missing file gets a toast, APKs go to install unless
	 * FileOperations reports them blocked, media gets the media dialog, other regular files open
	 * their detail page, and anything left, such as a directory, opens in FileDirActivity.
	 */
	public void openFile(FolderItem item) {
		if (item == null) {
			return;
		}
		File file = item.file;
		if (file == null) {
			return;
		}

		if (!file.exists()) {
			ToastUtils.show(getActivity(), AppContext.get().getString(R.string.tv_overdue));
			return;
		}

		if (FileComparators.isApk(file)) {
			if (FileOperations.isBlocked(getContext(), file.getAbsoluteFile())) {
				ToastUtils.show(getActivity(), AppContext.get().getString(R.string.msg_cant_install));
			} else {
				FileOperations.install(getActivity(), file);
			}
		} else if (FileComparators.isMedia(file)) {
			//音视频文件
			ConfirmDialogHelper.showMediaDialog(getContext(), file);
		} else if (file.isFile()) {
			//打开文件详情
			showFileDetail(item);
		} else {
			//目录，进入下一级
			FileDirActivity.start(getActivity(), file.getAbsolutePath(), false);
		}
	}

	/**
	 * Passes this list's page name to FileComparators.openDetail together with the file.
	 */
	public void showFileDetail(FolderItem item) {
		FileDetailParams params = new FileDetailParams();
		params.pageName = getPageName();
		FileComparators.openDetail(getActivity(), item.file, params);
	}

	public void resetSort() {
		this.sortType = 1;
		this.sortOrder = 2;
	}

	public void setScrollTargetPath(String path) {
		scrollTargetPath = path;
	}

	/**
	 * 仅对当前数据进行排序
	 */
	public void applySort(int sortType, int sortOrder) {
		// The new choice is stored even when nothing is sorted, so the next sort menu opens with
		// it.
		this.sortType = sortType;
		this.sortOrder = sortOrder;
		if (adapter == null) {
			return;
		}
		final List<FolderItem> items = adapter.getData();
		// Zero or one item is already in order, so no background work starts.
		if (items.size() <= 1) {
			return;
		}
		// Disposes an earlier sort still running so its result cannot land after this one.
		cancelLoading();
		j_2.c(new l_2<List<FolderItem>>() {
			@Override
			public void subscribe(k_2<List<FolderItem>> emitter) {
				// The map keeps indices in ascending order because the loop counts up from 0, and
				// the reinsertion below depends on that order.
				Map<Integer, FolderItem> pinnedItems = new LinkedHashMap<>();
				List<File> fileList = new ArrayList<>();
				for (int i = 0; i < items.size(); i++) {
					FolderItem item = items.get(i);
					if (item.pinned) {
						pinnedItems.put(i, item);
					} else if (item.file != null) {
						// Unpinned items without a file are dropped from the sorted result.
						fileList.add(item.file);
					}
				}
				Collections.sort(fileList, FileComparators.getComparator(sortType, sortOrder));
				// Unpinned rows are rebuilt from the sorted files by FileUtils.toFolderItems.
				List<FolderItem> newItems = FileUtils.toFolderItems(fileList);
				//重新插入到原位置
				for (Integer index : pinnedItems.keySet()) {
					// Example: [A pinned, B, C, D pinned] gives map {0:A, 3:D} and files [B, C];
					// if sorting yields [C, B], inserting A at 0 makes [A, C, B] and D at 3 makes
					// [A, C, B, D]. An index past the end, possible after file-less items are
					// dropped, skips that pinned item.
					if (index <= newItems.size()) {
						FolderItem item = pinnedItems.get(index);
						newItems.add(index, item);
					}
				}
				emitter.onNext(newItems);
			}
		}).u(RxSchedulers.io())
				.o(RxSchedulers.mainThread())
				.a(new n_2<List<FolderItem>>() {
					@Override
					public void onNext(List<FolderItem> o) {
						// Receives the list on the main-thread scheduler given above and replaces
						// the adapter data with it.
						refreshList(BaseFileListFragment.this, o);
					}

					@Override
					public void onComplete() {

					}

					@Override
					public void onError(Throwable e) {
						// A failed sort is only logged; the rows shown stay as they were.
						e.printStackTrace();
					}

					@Override
					public void onSubscribe(c_2 d) {
						// Saved so cancelLoading can stop this sort.
						disposable = d;
					}
				});
	}

	public static void refreshList(BaseFileListFragment that, List<FolderItem> o) {
		that.setData(o);
	}

	public void scrollToTargetPath() {
		// Returns at once when no target is set; otherwise the loop stops at the first item whose
		// absolute path matches.
		if (TextUtils.isEmpty(scrollTargetPath)) {
			return;
		}
		List<FolderItem> items = adapter.getData();
		for (final int[] i = { 0 }; i[0] < items.size(); i[0]++) {
			final FolderItem item = items.get(i[0]);
			final File file = item.file;
			if (file == null) {
				continue;
			}
			if (TextUtils.equals(file.getAbsolutePath(), scrollTargetPath)) {
				// The adapter position from AdapterUtils.getPosition is used for both the scroll
				// and the change notice below.
				final int position = AdapterUtils.getPosition(adapter, i[0]);
				//滚到指定位置
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Places the row a quarter of the screen below the top, so a 2000-pixel
						// screen gives an offset of 500; other layout managers are not scrolled.
						final RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
						if (layoutManager instanceof LinearLayoutManager) {
							((LinearLayoutManager) layoutManager)
									.scrollToPositionWithOffset(position,
											(int) (ScreenUtils.getScreenHeight() / 4f));
						}
					}
				});
				//通知该项刷新
				handler.postDelayed(new Runnable() {
					// Runs 100 ms after the scroll and sends a FilePayload, so RecyclerView treats
					// it as a partial update of that row.
					@Override
					public void run() {
						((FileAdsFragmentAdapter) peekAdapterForLoad(BaseFileListFragment.this))
								.notifyItemChanged(position, new FilePayload());
					}
				}, 100);
				break;
			}
		}
		// Cleared whether or not a match was found, so each target is tried once.
		scrollTargetPath = null;
	}

	public static BaseQuickAdapter peekAdapterForLoad(BaseFileListFragment that) {
		return that.adapter;
	}

	public void cancelLoading() {
		//取消尚未结束的排序任务
		if (disposable != null && !disposable.b()) {
			disposable.dispose();
		}
	}

	@Override
	public void requestPage(boolean isFromRefresh) {
		super.requestPage(isFromRefresh);
		if (isFromRefresh) {
			resetSort();
		}
	}

	public static BaseQuickAdapter peekAdapter(BaseFileListFragment that) {
        return that.adapter;
    }

	@Override
	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	@Override
	public void setDataWithOffset(List<FolderItem> result, int offset) {
		super.setDataWithOffset(result, offset);
		((FileAdsFragmentAdapter) adapter).getLoadMoreModule().v(isLoadMoreEnabled());

	}

	@Override
	public void onFragmentInvisible() {
		super.onFragmentInvisible();
	}

	@Override
	public void onFragmentVisible(boolean isFirst, boolean isFirstVisible) {
		super.onFragmentVisible(isFirst, isFirstVisible);
	}

	@Override
	public SwipeRefreshLayout getSwipeRefreshLayout() {
		return refreshLayout;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The layout comes from the subclass through getLayoutRes().
		View view = inflater.inflate(getLayoutRes(), container, false);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// initListViews must come before super.onViewCreated because createAdapter only returns
		// the adapter it builds; initToolbar comes after because it needs refreshLayout.
		onBeforeViews();
		initListViews();
		super.onViewCreated(view, savedInstanceState);
		EventBus.getDefault().register(this);
		initToolbar();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
		// The sort is disposed here too, so a late result cannot call setData after the view is
		// gone.
		cancelLoading();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFileDeleteEvent(FileDeleteEvent event) {
		// Removes the row for a deleted file; events for files not in this list are ignored.
		FolderItem item = findItemByFile(event.file);
		if (item != null) {
			peekAdapter(this).remove(item);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFileRenameEvent(FileRenameEvent event) {
		FolderItem item = findItemByFile(event.oldFile);
		if (item != null) {
			// The same item object is updated, so its index stays valid; adding the header count
			// turns the data index into the adapter position.
			item.file = event.newFile;
			int index = peekAdapter(this).getData().indexOf(item);
			peekAdapter(this).notifyItemChanged(index + peekAdapter(this).getHeaderLayoutCount());
		}
	}
}
