/*
 * Callback that receives the MediaFolder tapped in FolderPickerPopup, after that popup has been
 * dismissed.
 */
package app.picker;

import app.album.MediaFolder;

public interface OnFolderPickListener {
    void onFolderPicked(final MediaFolder folder);
}
