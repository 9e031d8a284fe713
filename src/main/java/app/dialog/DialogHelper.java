/*
 * Closes the given CommonDialog by calling its dismiss method.
 */
package app.dialog;

public abstract class DialogHelper {

    public static void dismissDialog(CommonDialog.CommonDialogListener listener, CommonDialog dialog) {
        dialog.dismiss();
    }
}
