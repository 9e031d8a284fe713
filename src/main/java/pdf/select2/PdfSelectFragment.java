/*
 * Configures a BaseListFragment screen through its override hooks: a fixed page name, file type 1,
 * a title string resource, and refresh turned off. setupViewModel adds a PdfSelectorVm on top of
 * the base view model setup and registers it with the view lifecycle, so it must run while the
 * fragment has a view.
 */
package pdf.select2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseListFragment;

import com.peldevio.bisns.pdf.selector.PdfSelectorVm;

public class PdfSelectFragment extends BaseListFragment {
    public PdfSelectorVm viewModel7;

    @SuppressWarnings("SameReturnValue")
    @Override
    public String getPageName() {
        return "fm_pdf_select_extract";
    }

    @Override
    public int getFileType() {
        return 1;
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        // The factory ignores modelClass and always builds a PdfSelectorVm; the unchecked cast
        // holds because get asks for that class. ViewModelProvider keeps the instance in this
        // fragment's store, so create runs only when none is stored yet.
        viewModel7 = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PdfSelectorVm();
            }
        }).get(PdfSelectorVm.class);
        // getViewLifecycleOwner throws if no view exists, so this must run between view creation
        // and view destruction.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel7);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.title_files_pdf_extract);
    }

    @Override
    public void setupExtra() {
        super.setupExtra();
        // Set after super.setupExtra so the base setup cannot overwrite it.
        disableRefresh = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


}
