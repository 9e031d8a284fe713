/*
 * Lists image folders in the shared file-list layout and loads them through ImgFoldersViewModel on
 * the first page request. Results come back as Resource values on LiveData and set the list, the
 * load-more state, an empty view or a toast. The view model is created in onViewCreated, and each
 * time the fragment becomes visible it scrolls to the top and refreshes.
 */
package com.peldevio.bisns.media.img.folder;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.peldevio.bisns.doc.base.BaseFileListFragment;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import resource.Resource;
import fileitem.FolderItem;

public class ImgFoldersFragment extends BaseFileListFragment {
    public ImgFoldersViewModel foldersViewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_basefiles;
    }

    @Override
    public String getPageName() {
        return "img_folders";
    }

    @Override
    public void requestPage(boolean isFirst) {
        super.requestPage(isFirst);
        // Only the first page loads folders. foldersViewModel is assigned in onViewCreated, so
        // this depends on the view already existing.
        if (isFirst) {
            foldersViewModel.loadFolders();
        }
    }

    @Override
    public String getTitleText() {
        return null;
    }


    public final void initViewModel() {
        foldersViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @NotNull
            @Override
            public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                return (T) new ImgFoldersViewModel();
            }
        }).get(ImgFoldersViewModel.class);
        // Bound to the view lifecycle here, so the view model's lifecycle callbacks end with the
        // view rather than with the fragment.
        getViewLifecycleOwner().getLifecycle().addObserver(foldersViewModel);
        foldersViewModel.getFoldersLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<List<FolderItem>>>() {
            // Status: 0 loading, 1 loaded, 2 failed
            @Override
            public void onChanged(Resource<List<FolderItem>> listResource) {
                switch (listResource.getStatus()) {
                    case 0:
                        if (isRefreshFromUser) {
                            hideLoadMore();
                        }
                        break;
                    case 1:
                        // The whole folder list arrives in one result, so load-more is shown as
                        // ended before the data is set.
                        showLoadMoreEnd();
                        List<FolderItem> folders = listResource.getData();
                        setData(folders);
                        break;
                    case 2:
                        showLoadMoreFailed();
                        // With nothing shown, a failure shows the empty view; a list that already
                        // holds folders keeps them and only shows a toast.
                        if (isEmpty()) {
                            adapter.setEmptyView(getEmptyView());
                        } else {
                            ToastUtils.showToast(R.string.load_failed);
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void onFragmentVisible(boolean isFragmentVisible, boolean viewChanged) {
        super.onFragmentVisible(isFragmentVisible, viewChanged);
        if (isFragmentVisible) {
            scrollToTopAndRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
    }
}
