/*
 * One tab of the zip picker, showing the FolderItem list for its FileType with checkable,
 * selectable items. It takes its data from the host as FileSource while attached. When shown with
 * an empty adapter, it asks the host for its tab's list. A null list means the data is still
 * loading, which type tabs show as a refreshing spinner.
 */
package com.peldevio.bisns.zip;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import filetype.FileSource;
import filetype.FileType;

import com.peldevio.bisns.doc.adapter.FileAdsFragmentAdapter;
import com.peldevio.bisns.doc.base.BaseFileListFragment;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.file.R;

import java.util.List;

import fileitem.FolderItem;

public class ZipSelectFragment extends BaseFileListFragment {
    
    public FileType tabType;

    public FileSource dataSource;

    /**
     * The tab type travels in the arguments so it survives fragment re-creation; onBeforeViews
     * reads it back.
     */
    public static ZipSelectFragment newInstance(FileType tabType) {
        Bundle args = new Bundle();
        args.putSerializable("tab", tabType);
        
        ZipSelectFragment fragment = new ZipSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onBeforeViews() {
        super.onBeforeViews();
        checkable = true;
        selectable = true;
        
        if (getArguments() != null) {
            // Without arguments tabType stays null, and isTypeFragment then treats the page as a
            // type tab.
            tabType = (FileType) getArguments().getSerializable("tab");
        }
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_file_list;
    }
    
    @Override
    public String getTitleText() {
        return null;
    }
    
    public boolean isMediaTab() {
        return tabType == FileType.AUDIO || tabType == FileType.VIDEO;
    }

    public boolean isTypeFragment() {
        // True for every tab except ALL_DOC, including image and other.
        return tabType != FileType.ALL_DOC;
    }

    @Override
    public void onFragmentVisible(boolean rootViewVisible, boolean firstVisible) {
        super.onFragmentVisible(rootViewVisible, firstVisible);
        
        // The cast requires the adapter to be a FileAdsFragmentAdapter. If it already holds data
        // nothing is reloaded; the list is only redrawn when the root view is not visible.
        if (CollectionUtils.isNotEmpty(((FileAdsFragmentAdapter) adapter).getData())) {
            if (!rootViewVisible) {
                adapter.notifyDataSetChanged();
            }
            
            return;
        }
        
        refreshData();
    }
    
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        
        if (context instanceof FileSource) {
            this.dataSource = (FileSource) context;
        }
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        
        this.dataSource = null;
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clears any leftover spinner on a new view; refreshData turns it on again when the list
        // is still missing.
        refreshLayout.setRefreshing(false);
    }

    public void refreshData() {
        if (this.dataSource == null) {
            return;
        }
        List<FolderItem> list = dataSource.getFiles(tabType);
        if (list == null) {
            // Only type tabs show the spinner while their list is missing; ALL_DOC returns without
            // changing it.
            if (isTypeFragment()) {
                refreshLayout.setRefreshing(true);
            }
            return;
        }
        
        if (isTypeFragment()) {
            refreshLayout.setRefreshing(true);
        }
        setData(list);

        // The spinner is turned off in a later handler message, after setData has returned and the
        // list has been handed to the adapter.
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
