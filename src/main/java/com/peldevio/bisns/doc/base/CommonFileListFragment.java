/*
 * Adds search to the file list and loads its data from CommonFileListViewModel. The binding is set
 * before the base onViewCreated because the base calls initToolbar, which this class overrides to
 * wire the search controls. Each successful load stores the full list in fileList; typing filters
 * that list by name, and the back and clear actions restore it. A swipe refresh asks the view
 * model to load getSourceType() again, and its resource states drive the start, success and
 * failure paths.
 */
package com.peldevio.bisns.doc.base;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;
import com.peldevio.file.databinding.FragmentFileBinding;
import com.peldevio.view.NoDoubleClickListener;

import tools.AdapterUtils;
import tools.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;
import model.FolderItem;

/*
 * 通用列表
 */
public abstract class CommonFileListFragment extends BaseFileListFragment {

	/**
	 * Valid from onViewCreated until onDestroyView sets it to null.
	 */
	public FragmentFileBinding binding;

	public abstract int getSourceType();

	/**
	 * Full result of the last successful load; filtering reads it but never replaces it.
	 */
	public List<FolderItem> fileList;
	public CommonFileListViewModel viewModel;

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_file;
	}

	@Override
	public void initToolbar() {
		super.initToolbar();
		// imageView4 opens the search bar.
		binding.imageView4.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				showSearchState();
			}
		});
		// imageView3 leaves search and shows the full list again.
		binding.imageView3.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				showContentState();
				reloadList(CommonFileListFragment.this, fileList);
			}
		});
		// imageView2 clears the text, and the cleared text makes afterTextChanged restore the full
		// list.
		binding.imageView2.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				hideLoadingView();
				binding.editText.setText("");
			}
		});
		binding.editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Example: typing " rep " trims to "rep" and keeps "Report.PDF", since
				// filterByName lowercases both sides; a blank query restores fileList.
				String query = s.toString().trim();
				if (TextUtils.isEmpty(query)) {
					hideLoadingView();
					restoreList(CommonFileListFragment.this, fileList);
				} else {
					showLoadingView();
					filterByName(query);
				}
			}
		});
		// Filtering already runs while typing, so the send action only hides the keyboard, or asks
		// for input when the box is blank.
		binding.editText.setOnEditorActionListener((view, actionId, keyEvent) -> {
			if (actionId == EditorInfo.IME_ACTION_SEND
					|| (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
				// Key-down is consumed with no action so Enter acts once, on key-up.
				if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_UP) {
					return true;
				}
				String s = binding.editText.getText().toString().trim();
				if (!s.equals("")) {
					KeyboardUtils.hideKeyboard(getActivity());
				} else {
					Toast.makeText(getActivity(), getResources().getString(R.string.tv_searchdynamic_input), Toast.LENGTH_SHORT).show();
				}
				return true;
			}
			return false;
		});
	}

	@Override
	public void requestPage(boolean isFromRefresh) {
		super.requestPage(isFromRefresh);
		if (isFromRefresh) {
			// The result comes back through the LiveData observed in initViewModel.
			viewModel.load(getSourceType(), null);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// Must be bound before super.onViewCreated, because the base calls initToolbar, whose
		// override here uses binding.
		binding = FragmentFileBinding.bind(view);
		super.onViewCreated(view, savedInstanceState);
		initViewModel();
		initListState();
		adjustNavigationBar();
	}

	public void initViewModel() {
		// The factory always builds a plain CommonFileListViewModel, and ViewModelProvider returns
		// the one already stored for this fragment when it exists.
		viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
			@Override
			public <T extends ViewModel> T create(Class<T> modelClass) {
				return (T) new CommonFileListViewModel();
			}
		}).get(CommonFileListViewModel.class);
		// Tied to the view lifecycle, so the view model follows the view and the LiveData below
		// stops delivering once the view is destroyed.
		getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
		viewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<List<FolderItem>>>() {
			@Override
			public void onChanged(Resource<List<FolderItem>> resource) {
				//状态：0 开始加载，1 成功，2 失败
				switch (resource.getStatus()) {
					case 0:
						// The start callback runs only when isRefreshFromUser is true.
						if (isFirstLoad(CommonFileListFragment.this)) {
							onLoadStart();
						}
						break;
					case 1:
						onLoadSuccess();
						// Stored before setData so search and restore work from the latest full
						// list.
						fileList = resource.getData();
						loadList(CommonFileListFragment.this, fileList);
						break;
					case 2:
						onLoadFailed();
						// With nothing shown, the empty view takes the list's place; otherwise the
						// old rows stay and a toast reports the failure.
						if (isDataEmpty(CommonFileListFragment.this)) {
							getAdapter(CommonFileListFragment.this).setEmptyView(getEmptyView());
						} else {
							ToastUtils.showResId(R.string.msg_load_failure);
						}
						break;
				}
			}
		});
	}

	public static boolean isFirstLoad(CommonFileListFragment that) {
		return that.isRefreshFromUser;
	}

	public static void loadList(CommonFileListFragment that, List<FolderItem> fileList) {
		that.setData(fileList);
	}

	public static boolean isDataEmpty(CommonFileListFragment that) {
		return that.isEmpty();
	}

	public static BaseQuickAdapter getAdapter(CommonFileListFragment that) {
		return that.adapter;
	}

	public static void hideLoading(CommonFileListFragment that) {
		that.hideLoadingView();
	}

	public static void showLoading(CommonFileListFragment that) {
		that.showLoadingView();
	}

	public final void hideLoadingView() {
		// Returns early when imageView2 is already hidden.
		if (binding.imageView2.getVisibility() == View.INVISIBLE) {
			return;
		}
		binding.imageView2.setVisibility(View.INVISIBLE);
	}

	public final void showLoadingView() {
		if (binding.imageView2.getVisibility() == View.VISIBLE) {
			return;
		}
		binding.imageView2.setVisibility(View.VISIBLE);
	}

	public final void showContentState() {
		// Reverse of showSearchState: constraintLayout1 shown, constraintLayout2 gone, refresh
		// turned back on and the keyboard dismissed.
		binding.constraintLayout1.setVisibility(View.VISIBLE);
		binding.constraintLayout2.setVisibility(View.GONE);
		binding.swipeRefresh.setEnabled(true);
		KeyboardUtils.dismissKeyboard(getActivity());
	}

	public static void showContent(CommonFileListFragment that) {
		that.showContentState();
	}

	public final void showSearchState() {
		binding.constraintLayout1.setVisibility(View.GONE);
		binding.constraintLayout2.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.search_in);
		binding.constraintLayout2.startAnimation(animation);
		binding.swipeRefresh.setEnabled(false);
		// Focus and keyboard are requested 100 ms later, after the slide-in animation has started.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				AdapterUtils.focusAndShowKeyboard(binding.editText);
			}
		}, 100);
	}

	public static void showSearch(CommonFileListFragment that) {
		that.showSearchState();
	}

	public static void reloadList(CommonFileListFragment that, List<FolderItem> files) {
		that.setData(files);
	}

	public static void restoreList(CommonFileListFragment that, List<FolderItem> files) {
		that.setData(files);
	}

	public final void filterByName(String name) {
		// A null or empty fileList clears the list instead of filtering.
		if (CollectionUtils.isEmpty(fileList)) {
			setData(null);
			return;
		}
		List<FolderItem> result = new ArrayList<>();
		for (FolderItem item : fileList) {
			if (item.file == null) {
				continue;
			}
			// Case-insensitive substring match on the file name only, not the path; items without
			// a file are skipped.
			if (item.file.getName().toLowerCase().contains(name.toLowerCase())) {
				result.add(item);
			}
		}
		setData(result);
	}

	public static void filterByName(CommonFileListFragment that, String name) {
		that.filterByName(name);
	}
}
