/*
 * Shows the recently opened files: the view model reads history off the main thread, and this
 * fragment observes historyResult and drives the base list's loading, success and failure states
 * from its status. Setup runs in onViewCreated in the order bind, base setup, view model, then
 * loadData; history reloads each time the fragment becomes visible. The toolbar's clear button
 * asks for confirmation, starts the background delete and empties the shown list.
 */
package com.peldevio.bisns.doc.history;

import com.peldevio.file.R;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.peldevio.bisns.doc.adapter.FileAdsFragmentAdapter;
import com.peldevio.bisns.doc.base.BaseFileListFragment;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.databinding.FragmentFileOpenHistoryBinding;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.ConfirmDialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import state.Resource;
import model.FolderItem;

public class HistoryOpenFragment extends BaseFileListFragment {
    /**
     * Assigned in onViewCreated; null before then.
     */
    public FragmentFileOpenHistoryBinding binding;
    public HistoryOpenViewModel viewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.history_open_fragment;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // NoDoubleClickListener handles the click in onNoDoubleClick, so only one confirm dialog
        // opens per quick series of taps.
        binding.clearHistoryButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new ConfirmDialog(getContext())
                        .setTitle(getResources().getString(R.string.clear_history_tip))
                        .setMessageGone()
                        .setNegativeText(getResources().getString(R.string.cancel).toUpperCase())
                        .setPositiveText(getResources().getString(R.string.csj_reward).toUpperCase())
                        .setOnClickListener(new ConfirmDialog.onBtnClickListener() {
                            @Override
                            public void onPositiveClick(ConfirmDialog dialog) {
                                dialog.dismiss();
                                // clearHistory only starts the delete on a background thread;
                                // updateList(null) then empties the shown list at once, without
                                // observing clearResult.
                                viewModel.clearHistory();
                                updateList(null);
                                ToastUtils.show(R.string.clear_success);
                            }

                            @Override
                            public void onNegativeClick(ConfirmDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Each time the page becomes visible history is reloaded; loadHistory returns early while
        // isLoading(historyResult) is true, so rapid toggles start at most one query.
        if (visible){
            viewModel.loadHistory();
        }
    }

    public final void initViewModel(){
        // The factory ignores modelClass and always builds HistoryOpenViewModel; the unchecked
        // cast holds because get asks for exactly that class.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @NotNull
            @Override
            public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                return (T) new HistoryOpenViewModel();
            }
        }).get(HistoryOpenViewModel.class);
        // Registers the view model with the view lifecycle, so it must implement
        // LifecycleObserver.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        // Bound to the view lifecycle owner, so the observer is removed when the view is destroyed
        // and re-added with the next view.
        viewModel.getHistoryResult().observe(getViewLifecycleOwner(), new Observer<Resource<List<FolderItem>>>() {
            @Override
            public void onChanged(Resource<List<FolderItem>> listResource) {
                // status: 0 loading, 1 success, 2 error
                switch (listResource.getStatus()) {
                    case 0:
                        // The loading indicator appears only for the first load; later reloads
                        // keep the current list on screen.
                        if (isFirstLoad) showLoading();
                        break;
                    case 1:
                        onLoadSuccess();
                        List<FolderItem> data = listResource.getData();
                        updateList( data);
                        break;
                    case 2:
                        onLoadFailed();
                        // With no rows the adapter shows an empty view, which requires adapter to
                        // be a FileAdsFragmentAdapter; with rows present the list stays and only a
                        // toast appears.
                        if (isDataEmpty()) {
                            ((FileAdsFragmentAdapter) adapter).setEmptyView(createEmptyView());
                        } else {
                            ToastUtils.show(R.string.plz_input_psw);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // binding is set before super.onViewCreated so it is non-null for any override, such as
        // initToolbar, that runs during base setup.
        binding = FragmentFileOpenHistoryBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
        // onVisibilityChanged dereferences viewModel, which stays null until this call.
        initViewModel();
        loadData();
    }

    @Override
    public String getListTag() {
        return "recent_open";
    }

    @Override
    public String getTitleText() {
        return AppContext.getContext().getString(R.string.file_not_found);
    }
}
