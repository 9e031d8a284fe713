/*
 * Configures a BaseListFragment for choosing PDFs to merge by attaching a PdfSelectorVm, turning
 * multi-select on and turning refresh off.
 */
package pdf.select;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseListFragment;

import com.peldevio.R;
import com.peldevio.bisns.pdf.selector.PdfSelectorVm;

/**
 * PDF list for choosing files to merge, in select mode with multi-select on.
 */
public class PdfMergeSelectFragment extends BaseListFragment {
    /**
     * Assigned in setupViewModel, so it is null until that hook runs.
     */
    public PdfSelectorVm viewModel4;

    @Override public int getFileType() {
        return 1;
    }

    @Override public void setupViewModel() {
        super.setupViewModel();
        // The factory builds PdfSelectorVm with its no-argument constructor; the provider keeps
        // one instance per fragment and returns it on later calls.
        viewModel4 = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PdfSelectorVm();
            }
        }).get(PdfSelectorVm.class);
        // The model observes the view lifecycle rather than the fragment's, so its lifecycle
        // callbacks follow each created view; getViewLifecycleOwner throws if no view exists yet.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel4);
    }

    @Override public String getPageName() {
        return "fm_pdf_select_merge";
    }

    @Override public String getTitle() {
        return getResources().getString(R.string.merge_pdf);
    }

    @Override public void setupExtra() {
        super.setupExtra();
        // These are set after super.setupExtra, so they override whatever the base class chose.
        multiSelect = true;
        disableRefresh = true;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
