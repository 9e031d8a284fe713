/*
 * PDF picker screen for the watermark feature, built on BaseListFragment with its own page name,
 * title and selector view model.
 */
package app.pdf.watermark;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.peldevio.bisns.R;
import com.peldevio.bisns.pdf.selector.PdfSelectorVm;

import app.fragment.BaseListFragment;

public class WatermarkSelectFragment extends BaseListFragment {

    public PdfSelectorVm viewModel;

    @Override
    public String getPageName() {
        return "fm_pdf_select_watermark";
    }

    @Override
    public int getFileType() {
        // PDF files.
        return 1;
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();

        // A custom factory constructs PdfSelectorVm directly; because the fragment is the owner,
        // the model survives configuration changes for this fragment.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new PdfSelectorVm();
            }
        }).get(PdfSelectorVm.class);
        // Observes the view lifecycle, so this must run after the view exists, since
        // getViewLifecycleOwner throws otherwise.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
    }

    @Override
    public String getTitle() {
        // The title comes from the watermark tab string resource.
        return getResources().getString(R.string.bottom_tab_watermark);
    }

    @Override
    public void setupExtra() {
        super.setupExtra();
        // Set after the base setup, so select mode stays on.
        disableRefresh = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Adds nothing beyond the base setup.
        super.onViewCreated(view, savedInstanceState);
    }

}
