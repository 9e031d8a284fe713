/*
 * Sets up the shared CommonFileListFragment as the file picker for merging PDFs. It supplies the
 * title, source type 1 and page name, and turns on both the checkable and selectable flags. It
 * also creates its own PdfSelectorVm scoped to this fragment and bound to the view lifecycle.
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

public class PdfMergeSelectorFm extends CommonFileListFragment {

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
        // Set after super.onBeforeViews so these values override whatever the base class assigned
        // there.
        checkable = true;
        selectable = true;
    }

    @Override
    public String getPageName() {
        return PdfMergeSelectorFm.class.getName();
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
        // the view has been created.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
    }

}
