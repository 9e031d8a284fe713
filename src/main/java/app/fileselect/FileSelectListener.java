/*
 * Host callbacks from FileSelectFragment: reload requests and tab updates.
 */
package app.fileselect;

public interface FileSelectListener {
    void onRefreshRequested();

    void onTabChanged(FileType fileType);
}
