/*
 * List screen for choosing a PDF and encrypting it with a password. promptEncrypt takes the first
 * selected item, rejects already encrypted files and opens a password dialog whose confirm calls
 * viewModel.encryptPdf. The encrypt result, observed in setupViewModel, drives the loading
 * indicator, the toasts and closing the dialog. On success it also opens the result screen for the
 * output path.
 */
package ui.pdfencrypt;

import com.peldevio.file.R;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.adsdk.AdManager;
import app.dialog.TextEditDialog;
import app.files2.FileItem;
import app.fragment.BaseListFragment;
import app.ui.JsonPayload;
import app.util.TextPdfConverter;

import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.bisns.pdf.selector.PdfSelectorVm;
import com.peldevio.common.utils.ToastUtils;

import java.io.File;

import androidx.lifecycle.viewmodel.CreationExtras;

public class PdfEncryptFragment extends BaseListFragment {
    public PdfSelectorVm viewModel;

    public TextEditDialog passwordDialog;

    @Override
    public String getPageName() {
        return "fm_pdf_select_encrypt";
    }

    @Override
    public int getFileType() {
        return 1;
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();

        // The factory ignores the requested class and builds a PdfSelectorVm; the two-argument
        // create falls back to the default, which calls the one-argument form. ViewModelProvider
        // keeps the instance per owner, so repeated setup returns the same one.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class modelClass) {
                return new PdfSelectorVm();
            }

            @Override
            public ViewModel create(Class modelClass, CreationExtras extras) {
                return ViewModelProvider.Factory.super.create(modelClass, extras);
            }
        }).get(PdfSelectorVm.class);
        // Registered on the view's lifecycle so the view model receives that lifecycle's events.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        viewModel.getEncryptResult().observe(this, result -> {
            JsonPayload jsonPayload = (JsonPayload) result;
            // 0: started, 1: succeeded, 2: failed
            switch (jsonPayload.getType()) {
                case 0:
                    showLoading();
                    break;
                case 1:
                    hideLoading();

                    // The dialog stays open after confirm and is closed only here on success, so
                    // after a failure the user can retry in the same dialog.
                    if (passwordDialog != null && passwordDialog.isShowing()) {
                        passwordDialog.dismiss();
                    }

                    ToastUtils.showShortResource(R.string.encrypt_success);

                    // The success payload's data must be the encrypted file's path as a String, or
                    // the cast throws ClassCastException.
                    String path = (String) jsonPayload.getData();
                    FileOprResultActivity.startForSingleFile(getActivity(), path, 9);
                    break;
                case 2:
                    hideLoading();
                    ToastUtils.showShortResource(R.string.encrypt_failed);
                    break;
            }
        });
    }

    @Override
    public void setupExtra() {
        super.setupExtra();
        // Set after super.setupExtra so the base setup cannot overwrite it.
        this.disableRefresh = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.pdf);
    }

    public void promptEncrypt() {
        FileItem fileItem = getFirstSelected();
        // With nothing selected, or an item without a file, the prompt silently does nothing.
        if (fileItem == null || fileItem.file == null) {
            return;
        }
        final File file = fileItem.file;

        boolean isEncrypted = TextPdfConverter.isEncrypted(file);
        if (isEncrypted) {
            ToastUtils.showShortResource(R.string.file_encrypted);
            return;
        }

        passwordDialog = new TextEditDialog(getActivity())
                .setTitle(getResources().getString(R.string.input_encrypt_psw))
                .setCancelText(getResources().getString(R.string.cancel))
                .setConfirmText(getResources().getString(R.string.confirm))
                .setListener(new TextEditDialog.TextEditDialogListener() {
                    @Override
                    public void onConfirm(TextEditDialog dialog) {
                        String password = dialog.getText();
                        viewModel.encryptPdf(file.getAbsolutePath(), password);
                    }

                    @Override
                    public void onCancel(TextEditDialog dialog) {
                        dialog.dismiss();
                    }
                });

        passwordDialog.show();

        // The interstitial ad load starts once the dialog is shown, whether or not the user goes
        // on to confirm.
        AdManager.getInstance().loadInterstitialAd();
    }
}
