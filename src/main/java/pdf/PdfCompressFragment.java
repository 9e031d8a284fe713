/*
 * Lets the user compress a selected PDF from the base list screen. setupViewModel first runs the
 * base setup, then creates a PdfSelectorVm for this fragment and observes its compress result. A
 * start payload shows the loading state. Success hides it, toasts and opens the result screen for
 * the output path, and failure hides it and toasts. startCompression relies on viewModel2
 * existing, so setupViewModel must already have run.
 */
package pdf;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.peldevio.R;
import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.bisns.pdf.selector.PdfSelectorVm;
import com.peldevio.common.utils.ToastUtils;

import app.files2.FileItem;
import app.fragment.BaseListFragment;

/**
 * Picks a PDF in the file browser and shrinks it with {@link PdfSelectorVm}, then shows
 * the saved output.
 */
public class PdfCompressFragment extends BaseListFragment {

    public PdfSelectorVm viewModel2;

    @Override
    public String getPageName() {
        return "fm_pdf_select_compress";
    }

    @Override
    public int getFileType() {
        return 1;
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        // The factory runs only when no PdfSelectorVm is stored for this fragment, so a recreated
        // view reuses the same view model and its pending result.
        viewModel2 = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PdfSelectorVm();
            }
        }).get(PdfSelectorVm.class);
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel2);
        viewModel2.getCompressResult().observe(getViewLifecycleOwner(), payload -> {
            // 0: started, 1: succeeded, 2: failed
            switch (payload.getType()) {
                case 0:
                    showLoading();
                    break;

                case 1:
                    hideLoading();
                    ToastUtils.showShortResource(R.string.compression_complete);
                    // On success the payload data must be the output file path as a String; the
                    // cast throws on anything else.
                    String path = (String) payload.getData();
                    FileOprResultActivity.startForSingleFile(getActivity(), path, 10);
                    break;

                case 2:
                    hideLoading();
                    ToastUtils.showShortResource(R.string.compression_failed);
                    break;
            }
        });
    }

    public void startCompression() {
        FileItem selected = getFirstSelected();
        // An empty selection, or an item without a file, silently does nothing, with no toast
        // shown.
        if (selected != null && selected.file != null) {
            // Only the first selected item is compressed, even if more are selected.
            viewModel2.compressPdf(selected.file.getAbsolutePath());
        }
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.pdf_compress);
    }

    @Override
    public void setupExtra() {
        super.setupExtra();
        // Set after the base call so select mode ends up on whatever the base class does.
        disableRefresh = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Adds nothing to the base behavior.
        super.onViewCreated(view, savedInstanceState);
    }
}
