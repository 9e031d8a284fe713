/*
 * File list screen that converts the selected file to PDF through TxtToPdfViewModel and opens a
 * result screen when conversion finishes. setupViewModel creates the view model, ties it to the
 * view lifecycle and reacts to its state payloads. startConversion sends the first selected file's
 * path to the view model. Refresh is turned off through the base class flag, and selection changes
 * in the list are reported to the host callback.
 */
package app.pdf2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.filelist.FileListAdapter;
import app.filelist2.BaseFileListFragment;
import app.ui.popup.RecentFilesFragment;
import app.ui.JsonPayload;

import com.peldevio.bisns.R;
import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.bisns.txttopdf.TxtToPdfViewModel;
import com.peldevio.common.utils.ToastUtils;

import java.io.File;

public class PdfConversionFragment extends BaseFileListFragment {

    public TxtToPdfViewModel viewModel;

    @Override
    public String getPageName() {
        return "fm_txt_to_pdf";
    }

    @Override
    public int getFileType() {
        return 12;
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();

        // The factory builds the view model with no arguments. ViewModelProvider calls it only
        // when this fragment has no stored instance yet, so the same view model survives
        // configuration changes.
        var factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new TxtToPdfViewModel();
            }
        };

        viewModel = new ViewModelProvider(this, factory).get(TxtToPdfViewModel.class);
        // The view model observes the view lifecycle, and the state observer below is bound to the
        // view owner, so both stop with the fragment's view. getViewLifecycleOwner needs the view
        // to exist, so this must run after the view is created.
        var lifecycle = getViewLifecycleOwner().getLifecycle();
        lifecycle.addObserver(viewModel);

        viewModel.getState().observe(getViewLifecycleOwner(), data -> {
            var payload = (JsonPayload) data;
            // 0: started, 1: finished with the output file, 2: failed
            switch (payload.getType()) {
                case 0:
                    binding.progressBar.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    binding.progressBar.setVisibility(View.GONE);
                    // State 1 carries the output File; any other payload type here fails the cast.
                    File file = (File) payload.getData();
                    RecentFilesFragment.pendingRefresh = true;
                    FileOprResultActivity.startForSingleFile(getActivity(),
                            file.getAbsolutePath(), 3);
                    break;
                case 2:
                    binding.progressBar.setVisibility(View.GONE);
                    ToastUtils.showShortMessage(getResources().getString(R.string.w_pmn_error_unknown));
                    break;
            }

        });
    }

    /**
     * Only the first selected item is used. If nothing is selected or the item has no file, a
     * toast asks for a file and no conversion starts. Progress appears later, when the view model
     * posts state 0.
     */
    public void startConversion() {
        var fileItem = getFirstSelected();

        if (fileItem != null && fileItem.file != null) {
            viewModel.convertToPdf(fileItem.file.getAbsolutePath());
        } else {
            ToastUtils.showShortResource(R.string.txt_hint_choose_a_file_or_cancel);
        }
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.txt_pdf_conversion);
    }

    @Override
    public void setupExtra() {
        super.setupExtra();

        // Set after super.setupExtra so this value replaces any value set there.
        disableRefresh = true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        // Each change the adapter reports is passed on as the current selected count. callback may
        // be null, so it is checked on every call.
        var fragment = this;
        ((FileListAdapter) adapter).setListener(() -> {
            if (fragment.callback != null) {
                fragment.callback.onSortChanged(fragment.countSelected());
            }
        });
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
