/*
 * Shows the bookmarked files as a list page on top of BaseFileListFragment, which supplies the
 * adapter, the empty view and the load-more footer. Once the view exists, a BookmarkViewModel is
 * created and its bookmark LiveData is observed. A refresh request is passed on to the view model,
 * and each Resource it emits sets the list's loading, success or failure state.
 */
package com.peldevio.bisns.doc.bookmark;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.peldevio.bisns.doc.base.BaseFileListFragment;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;

import java.util.List;

import model.FolderItem;
import resource.Resource;

/**
 * 收藏
 */
public class BookmarkFragment extends BaseFileListFragment {

    public BookmarkViewModel viewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_browse_bookmark_list;
    }

    @Override
    public String getTitleText() {
        return AppContext.getContext().getString(R.string.browser_bookmark);
    }

    @Override
    public void requestPage(boolean refresh) {
        // Load-more requests go only to the base class; only a refresh also asks the view model to
        // reload.
        super.requestPage(refresh);
        if (refresh) {
            viewModel.refresh();
        }
    }

    public final void initViewModel() {
        // The factory ignores modelClass and builds a BookmarkViewModel with no arguments; the
        // provider scoped to this fragment reuses a kept instance if one exists.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new BookmarkViewModel();
            }
        };
        viewModel = new ViewModelProvider(this, factory).get(BookmarkViewModel.class);
        // Tied to the view lifecycle, so the hookup and the observer end with the view;
        // getViewLifecycleOwner throws before the view exists, so this must run from onViewCreated
        // or later.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        viewModel.getBookmarkList().observe(getViewLifecycleOwner(), new Observer<Resource<List<FolderItem>>>() {
            @Override
            public void onChanged(Resource<List<FolderItem>> resource) {
                switch (resource.getStatus()) {
                    // 加载中
                    case 0:
                        // initialized comes from the base class; the footer is hidden only once it
                        // is set.
                        if (initialized) {
                            hideLoadMore();
                        }
                        break;

                    // 成功
                    case 1:
                        showLoadMoreEnd();
                        List<FolderItem> folderItems = resource.getData();
                        showFiles(folderItems);
                        break;

                    // 失败
                    case 2:
                        showLoadMoreFailed();
                        if (hasData()) {
                            adapter.setEmptyView(getEmptyView());
                        } else {
                            ToastUtils.show(R.string.load_failure_and_try_again);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewModel must be set before any refresh reaches requestPage, which calls
        // viewModel.refresh().
        initViewModel();
        scrollToTopAndRefresh();
    }

    @Override
    public String getPageName() {
        return "bookmark";
    }
}
