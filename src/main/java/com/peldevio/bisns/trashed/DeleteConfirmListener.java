/*
 * Dialog callbacks for one trash row, holding the row's item and the listener whose activity owns
 * the view model. Each callback dismisses the dialog; onCancel then hands the item to deleteFile,
 * which copies it back out of the trash.
 */
package com.peldevio.bisns.trashed;

import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.files.FileItem;

class DeleteConfirmListener implements CommonDialog.CommonDialogListener {
    private final ItemChildClickListener listener;
    private final FileItem item;

    public DeleteConfirmListener(ItemChildClickListener listener, FileItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onConfirm(CommonDialog dialog) {
        DialogHelper.dismissDialog(this, dialog);
    }

    @Override
    public void onCancel(CommonDialog dialog) {
        dialog.dismiss();
        listener.activity.viewModel.deleteFile(item);
    }

    @Override
    public void onExtra(CommonDialog dialog) {
        dialog.dismiss();
    }
}
