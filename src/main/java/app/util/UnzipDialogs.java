/*
 * Shows CommonDialog prompts around unzipping: two error or empty-result dialogs that pass clicks
 * to a caller's listener, and a confirmation that names the archive and target folder and can open
 * UnzipActivity. Each method returns early on a null activity, context or file. The unzip prompt
 * starts loading an interstitial ad right after it is shown.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import app.R;
import app.adsdk.AdManager;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.unzip.UnzipCallback;
import com.peldevio.bisns.reader.unzip.UnzipActivity;
import com.peldevio.common.utils.AppContext;

import java.io.File;

public abstract class UnzipDialogs {

    /**
     * Texts come from the activity's own resources; the dialog has ok and cancel buttons and no
     * description line.
     */
    public static void showErrorDialog(Activity activity,  CommonDialog.CommonDialogListener listener) {
        if (activity == null) {
            return;
        }
        new CommonDialog(activity)
                .setHintText(activity.getString(R.string.failed_to_unzip))
                .hideDescription()
                .setPositiveText(activity.getString(R.string.ok))
                .setNegativeText(activity.getString(R.string.cancel))
                .setListener(listener)
                .show();
    }

    /**
     * Uses the application context's strings instead, upper-casing both button labels, with a
     * no-data hint and a replay button.
     */
    public static void showErrorDialogUpper(Activity activity,  CommonDialog.CommonDialogListener listener) {
        if (activity == null) {
            return;
        }
        new CommonDialog(activity)
                .setHintText(AppContext.getContext().getString(R.string.no_data))
                .hideDescription()
                .setPositiveText(AppContext.getContext().getString(R.string.ok).toUpperCase())
                .setNegativeText(AppContext.getContext().getString(R.string.replay).toUpperCase())
                .setListener(listener)
                .show();
    }

    public static void showUnzipDialog(Context context, File file) {
        showUnzipDialogWithCallback(context, file, (UnzipCallback) null);
    }

    /**
     * The description fills the unzip_desc template with the archive name and the unzip_path
     * string, both read from application resources.
     */
    public static void showUnzipDialogWithCallback(Context context, File file, UnzipCallback callback) {
        if (context == null || file == null) {
            return;
        }
        Resources resources = AppContext.getContext().getResources();
        String string = resources.getString(R.string.unzip_path);
        CommonDialog commonDialog = new CommonDialog(context)
                .setHintText(resources.getString(R.string.unzip))
                .setDescription(resources.getString(R.string.unzip_desc, file.getName(), string))
                .setPositiveText(resources.getString(R.string.ok))
                .setNegativeText(resources.getString(R.string.unzip_to_current))
                .setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm(CommonDialog dialog) {
                        // Dismissal is left to DialogHelper, which receives this listener along
                        // with the dialog.
                        DialogHelper.dismissDialog(this, dialog);
                    }

                    @Override
                    public void onCancel(CommonDialog dialog) {
                        // Dismisses first, then opens UnzipActivity for the same file.
                        dialog.dismiss();
                        UnzipActivity.start(context, file);
                    }

                    @Override
                    public void onExtra(CommonDialog dialog) {
                        dialog.dismiss();
                    }
                });
        commonDialog.show();
        // Runs on every call, after the dialog is already visible and whatever button is later
        // pressed.
        AdManager.getInstance().loadInterstitialAd();
    }
}
