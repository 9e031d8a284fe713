/*
 * Lists files for text-to-PDF conversion, with checkable items, source type 5 and page name
 * "txt_to_pdf". A second view model does the conversion: startConvert passes it the selected
 * file's path, and its LiveData state drives the loading view. On success the result screen opens;
 * on failure a toast is shown.
 */
package com.peldevio.bisns.txttopdf;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.peldevio.bisns.result.FileOprResultActivity;
import com.peldevio.bisns.doc.base.CommonFileListFragment;
import com.peldevio.bisns.main.recent.RecentCreateFragment;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;

import java.io.File;

import app.ui.JsonPayload;
import fileitem.FolderItem;

public class TxtToPdfFragment extends CommonFileListFragment {
    
    /**
     * Assigned in initViewModel and null before that, so startConvert must not run earlier.
     */
    public TxtToPdfViewModel viewModel2;
    
    @Override
    public String getTitleText() {
        return getResources().getString(R.string.text_to_pdf_title);
    }
    
    @Override
    public void onBeforeViews() {
        super.onBeforeViews();
        checkable = true;
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    
    @Override
    public int getSourceType() {
        return 5;
    }
    
    @Override
    public String getPageName() {
        return "txt_to_pdf";
    }
    
    @Override
    public void initViewModel() {
        super.initViewModel();
        
        // The factory builds TxtToPdfViewModel with its no-argument constructor. ViewModelProvider
        // keeps one instance per fragment, so a re-created view reuses the same conversion state.
        viewModel2 = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public @NonNull
            <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new TxtToPdfViewModel();
            }
        }).get(TxtToPdfViewModel.class);
        
        // Registered with the view lifecycle rather than the fragment's own, and observed with the
        // same owner, so state updates stop when the view is destroyed.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel2);
        
        viewModel2.getState().observe(getViewLifecycleOwner(), this::handleConvertState);
    }
    
    private void handleConvertState(JsonPayload<File> state) {
        switch (state.getType()) {
            // Type 0 is loading, 1 is success carrying the output File, 2 is failure.
            case 0:
                binding.loadingView.setVisibility(View.VISIBLE);
                break;
            
            case 1:
                binding.loadingView.setVisibility(View.GONE);
                File file = state.getData();
                // Set just before launching the result screen so RecentCreateFragment skips its
                // next refresh. The output path and the value 3 are passed to
                // FileOprResultActivity.start.
                RecentCreateFragment.skipNextRefresh = true;
                FileOprResultActivity.start(getActivity(), file.getAbsolutePath(), 3);
                break;
            
            case 2:
                binding.loadingView.setVisibility(View.GONE);
                ToastUtils.show(getResources().getString(R.string.converting_failed));
                break;
            default:
                break;
        }
    }
    
    public void startConvert() {
        // Only the single selected item is used. If there is none, or it has no file, a hint toast
        // is shown and no conversion starts.
        FolderItem item = getSelectedFolder();
        if (item != null && item.file != null) {
            viewModel2.convertToPdf(item.file.getAbsolutePath());
        } else {
            ToastUtils.show(R.string.file_count_only_one_hint);
        }
    }
}
