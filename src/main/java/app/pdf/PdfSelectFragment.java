/*
 * List page for choosing PDF files to import, built on BaseListFragment by overriding its hooks
 * for page name, file type, title and extras. Pull-to-refresh is switched off through
 * disableRefresh. It also attaches a PdfSelectorVm that is scoped to this fragment and receives
 * the fragment view's lifecycle events.
 */
package app.pdf;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.peldevio.bisns.R;
import com.peldevio.bisns.pdf.selector.PdfSelectorVm;

import app.fragment.BaseListFragment;

public class PdfSelectFragment extends BaseListFragment {
    public PdfSelectorVm pdfSelectorVm;

    @Override
    public String getPageName() {
        return "fm_pdf_select_page_import";
    }

    // 1：pdf
    @Override
    public int getFileType() {
        return 1;
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        // ViewModelProvider calls this factory only when its store holds no PdfSelectorVm yet, so
        // the same instance is reused across configuration changes of this fragment.
        pdfSelectorVm = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                PdfSelectorVm pdfSelectorVm = new PdfSelectorVm();
                return (T) pdfSelectorVm;
            }
        }).get(PdfSelectorVm.class);
        // getViewLifecycleOwner throws when the fragment has no view, so this hook must run while
        // the view exists.
        getViewLifecycleOwner().getLifecycle().addObserver(pdfSelectorVm);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.from_pdf);
    }

    @Override
    public void setupExtra() {
        super.setupExtra();
        // Set after super so it overrides whatever the base setupExtra assigns.
        disableRefresh = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
