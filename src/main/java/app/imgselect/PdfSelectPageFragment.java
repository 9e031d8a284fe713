/*
 * Configures the shared list fragment for PDF files: page name, file type 1, title and refresh
 * disabled. It also creates a PdfSelectorVm that observes the view's lifecycle.
 */
package app.imgselect;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.peldevio.bisns.pdf.selector.PdfSelectorVm;

import app.fragment.BaseListFragment;

public class PdfSelectPageFragment extends BaseListFragment {

    public PdfSelectorVm viewModel;

    @Override
    public String getPageName() {
        return "fm_pdf_select_page_manager";
    }

    @Override
    public int getFileType() {
        // PDF files.
        return 1;
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();

        // The factory ignores the requested class. The provider keeps one instance per fragment,
        // so later calls return that instance instead of building a new one.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class cls) {
                return new PdfSelectorVm();
            }
        }).get(PdfSelectorVm.class);

        // getViewLifecycleOwner throws until the view exists, so this must run after view
        // creation.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.pdf);
    }

    @Override
    public void setupExtra() {
        super.setupExtra();
        disableRefresh = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
