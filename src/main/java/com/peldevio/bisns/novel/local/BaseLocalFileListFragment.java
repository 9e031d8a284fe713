/*
 * Lists one directory's entries, loading them through LocalFileListViewModel. The arguments give
 * the path and an optional jump_from marker. Once the view exists, the view model is created and
 * its LiveData drives the refresh spinner, load failures and page display. Loads start whenever
 * the fragment becomes visible or a refresh is requested. A tap opens the file, or, when jump_from
 * is set, opens an image preview over every listed image.
 */
package com.peldevio.bisns.novel.local;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.filelist.FileListAdapter;
import app.filelist2.FileListFragment;
import app.util.FileUiUtil;
import com.peldevio.bisns.media.img.prev.ImgPreviewActivity;
import com.peldevio.file.R;

import app.ui.JsonPayload;

import store.FileStore;

import imgdate.ImgSelectionEvent;

import com.peldevio.common.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.files2.FileItem;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import app.filetype.FileTypes;

public abstract class BaseLocalFileListFragment extends FileListFragment {

    /**
     * Both values are read from the arguments in onViewCreated. When no path is given, dir falls
     * back to the external storage root.
     */
    public String dirPath;
    public String jumpFrom;

    /**
     * 文件夹
     */
    public File dir;

    public LocalFileListViewModel viewModel;


    @Override
    public int getLayoutId() {
        return R.layout.item_file_block;
    }

    public void onItemClick(FileItem item) {
        // If StringUtils.isValid(jumpFrom) holds, the list is in image mode, and tapping an
        // item opens a preview across all listed images.
        if (StringUtils.isValid(jumpFrom)) {
            //图片预览需要特殊处理多个文件
            List<FileItem> imgList = ((FileListAdapter) adapter).getData();
            // This is the tapped item's position in the adapter's list. The files list below is
            // built in the same order, so the index points to the same image in the preview.
            int curIndex = imgList.indexOf(item);
            ArrayList<File> files = new ArrayList<>();
            for (FileItem fileItem : imgList) {
                files.add(fileItem.file);
            }
            ImgSelectionEvent event = new ImgSelectionEvent(files);
            // The event is posted sticky so the preview activity, started on the next line, can
            // still receive the list when it subscribes later.
            EventBus.getDefault().postSticky(event);
            ImgPreviewActivity.start(getContext(), null, curIndex);
            FileStore.getInstance().addFile(item.file, null);
        } else {
            FileUiUtil.openFile(getActivity(), item);
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            dirPath = getArguments().getString("dir_path");
            jumpFrom = getArguments().getString("jump_from");
        }
        // Example: a bundle without dir_path leaves dirPath null, so dir becomes
        // FileTypes.externalRoot.
        dir = TextUtils.isEmpty(dirPath) ? FileTypes.externalRoot : new File(dirPath);
        // The view model must exist before onVisible or requestData runs, because both call
        // loadFiles on it.
        initViewModel();
        // A tap on a row opens it through onItemClick.
        adapter.setOnItemClickListener((a, v, position) -> onItemClick((FileItem) a.getData().get(position)));
    }

    public final void initViewModel() {
        viewModel = new ViewModelProvider(BaseLocalFileListFragment.this, new ViewModelProvider.Factory() {
            @NonNull
            @NotNull
            @Override
            public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                return (T) new LocalFileListViewModel();
            }
        }).get(LocalFileListViewModel.class);
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        viewModel.getFileListData().observe(getViewLifecycleOwner(), new Observer<JsonPayload<List<FileItem>>>() {
            @Override
            public void onChanged(JsonPayload<List<FileItem>> listResource) {
                // The type codes match their producers: 0 is set by loadFiles before work starts,
                // 1 by LoadObserver.onNext with the list, and 2 by LoadObserver.onError.
                switch (listResource.getType()) {
                    case 0:
                        // 加载中
                        if (BaseLocalFileListFragment.this.isNewQuery) {
                            startRefreshing();
                        }
                        break;
                    case 2:
                        // 加载失败
                        onLoadMoreFailed();
                        break;
                    case 1:
                        stopRefreshing();
                        List<FileItem> list = listResource.getData();
                        showPageData(list);
                        break;
                }
            }
        });
    }

    @Override
    public void onVisible(boolean firstLoad, boolean viewDestroyed) {
        super.onVisible(firstLoad, viewDestroyed);
        // The directory is reloaded on every visibility change; loadFiles itself decides whether a
        // new load actually starts.
        viewModel.loadFiles(dir, jumpFrom);
    }

    @Override
    public void requestData(boolean refresh) {
        super.requestData(refresh);
        // Only a refresh reloads the directory. A request with refresh false fetches nothing here,
        // since the whole directory arrives as one list.
        if(refresh){
            viewModel.loadFiles(dir, jumpFrom);
        }
    }

}
