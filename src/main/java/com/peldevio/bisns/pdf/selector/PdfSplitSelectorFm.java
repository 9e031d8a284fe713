/*
 * Sets up the shared CommonFileListFragment as the file picker for splitting a PDF, with the same
 * title, source type 1 and PdfSelectorVm setup as the merge picker. Unlike the merge picker, it
 * turns on only the checkable flag and leaves selectable at the base class's value.
 */
package com.peldevio.bisns.pdf.selector;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.peldevio.bisns.doc.base.CommonFileListFragment;
import com.peldevio.file.R;

import org.jetbrains.annotations.NotNull;

public class PdfSplitSelectorFm extends CommonFileListFragment {

    public PdfSelectorVm viewModel;

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.string_select_file);
    }

    @Override
    public int getSourceType() {
        return 1;
    }

    @Override
    public void onBeforeViews() {
        super.onBeforeViews();
        // Set after super.onBeforeViews so it overrides the base class's value.
        checkable = true;
    }

    @Override
    public String getPageName() {
        return PdfSplitSelectorFm.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // The factory ignores the requested class and always returns a new PdfSelectorVm, kept in
        // this class's own field.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @NotNull
            @Override
            public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                //noinspection unchecked
                return (T) new PdfSelectorVm();
            }
        }).get(PdfSelectorVm.class);
        // getViewLifecycleOwner throws when there is no view, so initViewModel must run only after
        // the view exists.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
    }

}
