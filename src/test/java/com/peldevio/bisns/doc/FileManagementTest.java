/*
 * Robolectric tests of file browsing and management: the PDF category, the folder browser and its
 * search, the move, favourite, history, recycle-bin, label, zip and unzip flows. Test files are
 * written by newFile under FileTypes.externalRoot or FileScanner.documentsDir, each holding
 * "content of <name>", which the archive tests read back. Screens are built from the Intent that a
 * tile tap or an earlier screen produced; started() asserts the target class and consumes that
 * Intent. Background loading is awaited with waitFor, which sleeps and idles the main looper.
 * tapRow and topLevel settle layout and fragment transactions before acting. The @Before method
 * grants all-files access before every test.
 */
package com.peldevio.bisns.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.R;
import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.bisns.cmn.file_selector.FileSelectAc;
import com.peldevio.bisns.doc.dir.FileDirActivity;
import com.peldevio.bisns.doc.favor.FavorActivity;
import com.peldevio.bisns.doc.history.ViewHistoryActivity;
import com.peldevio.bisns.labels.FileLabelsActivity;
import com.peldevio.bisns.labels.files.LabelFilesActivity;
import com.peldevio.bisns.main.MainTiles;
import com.peldevio.bisns.main.search.FileSearchActivity;
import com.peldevio.bisns.reader.pdf.PDFReaderActivity;
import com.peldevio.bisns.reader.text.reader.TextReaderActivity;
import com.peldevio.bisns.reader.unzip.UnzipActivity;
import com.peldevio.bisns.trashed.TrashedActivity;
import com.peldevio.db.entity.FileLabel;
import com.peldevio.db.label.FileLabelsDatabase;

import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.adapter.CategoryItem;
import app.file.FileUtils;
import app.file.StoragePaths;
import app.file.more.FileMoreDialog;
import app.filedir.DirFileFragment;
import app.fileselect.FileSelectFragment;
import app.filemove.DirShortcutDialog;
import app.filemove.DirShortcutFragment;
import app.filelabel.FileLabelDialog;
import app.filelist2.BaseFileListFragment;
import app.files2.FileItem;
import app.filetype.FileTypes;
import filelist.FileMoveDialogFragment;
import app.navigation.ActivityLauncher;
import net.lingala.zip4j.ZipFile;
import search.FileSearchFragment;
import zip.ZipDialogFragment;

/** Category list, folder browser, labels, recycle bin, zip and unzip. */
@RunWith(RobolectricTestRunner.class)
public class FileManagementTest {

    /**
     * The external dir is registered, and MODE_ALLOWED for MANAGE_EXTERNAL_STORAGE is bound to the
     * app's uid and package; the uid-to-package mapping comes first so that the AppOps entry
     * matches the package.
     */
    @Before
    public void grantStorage() {
        // Android 11+ asks for all-files access; the app holds it, as after the settings screen.
        ShadowEnvironment.addExternalDir("emulated");
        android.content.Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Polls done up to 600 times, sleeping 50 ms and then running due main-looper tasks, about 30
     * s in all; on timeout it simply returns, and the caller's next assertion fails instead.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static File newFile(String dir, String name) throws Exception {
        // A relative folder resolves under FileTypes.externalRoot; for example,
        // newFile("Download", "memo.txt") writes externalRoot/Download/memo.txt.
        return newFile(new File(FileTypes.externalRoot, dir), name);
    }

    private static File newFile(File folder, String name) throws Exception {
        // Creates any missing parents. FileOutputStream then truncates an existing file, so a
        // rerun overwrites it with the same "content of <name>" text, which the zip and 7z tests
        // compare byte for byte.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("content of " + name).getBytes());
        }
        return file;
    }

    private static boolean labelRecordExists(File file) {
        try {
            // A lookup that throws counts as no record, so polling callers keep retrying instead
            // of failing.
            return FileLabelsDatabase.getInstance().fileLabelDao().getRecord(file.getAbsolutePath()) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** The screen a tile of the Home tab opens (its categories, or the pane under them). */
    private static Intent home(int gridId, String tile) {
        return MainTiles.tap(MainTiles.open(0), gridId, tile);
    }

    /** Lays the list out and taps the row at position, as a finger would. */
    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // The positions are adapter positions, not child indices; the wait covers data that
        // arrives after the first layout, and if no holder ever appears, the last line throws
        // NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The screen a started Intent names, built from that Intent. */
    private static <T extends Activity> T started(Activity from, Class<T> screen) {
        // The Intent is consumed, so successive calls check launches in the order they happened;
        // if nothing was started, getComponent throws on null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static DirFileFragment topLevel(FileDirActivity browser) {
        // Idling first lets pending fragment transactions commit; the last entry of getFragments
        // is then taken as the deepest folder level.
        ShadowLooper.idleMainLooper();
        java.util.List<androidx.fragment.app.Fragment> levels = browser.getSupportFragmentManager().getFragments();
        return (DirFileFragment) levels.get(levels.size() - 1);
    }

    @Test
    public void pdfCategoryListsThePdfFromDocuments() throws Exception {
        // The scanner's public folders are fixed when it is first used, as on a device.
        File pdf = newFile(filescan.FileScanner.documentsDir, "report.pdf");
        // The PDF tile of the rv_docs grid gives the Intent; the list itself lives in the fragment
        // hosted in R.id.container.
        FileListActivity list = Robolectric.buildActivity(FileListActivity.class, home(R.id.rv_docs, "PDF")).setup().get();
        BaseFileListFragment page = (BaseFileListFragment) list.getSupportFragmentManager().findFragmentById(R.id.container);
        // The adapter stays null until the page has loaded, so it is checked before its data.
        waitFor(() -> page.adapter != null && !page.adapter.getData().isEmpty());
        assertEquals(pdf, ((FileItem) page.adapter.getData().get(0)).file);
        tapRow(page.recyclerView, 0); // a tap on the row opens the file in its reader
        assertEquals(pdf.getAbsolutePath(), started(list, PDFReaderActivity.class).file.getAbsolutePath());
    }

    @Test
    public void sortingKeepsATickedLastFile() throws Exception {
        // Two PDFs are needed so that the ticked item can sit last, at index 1.
        newFile(filescan.FileScanner.documentsDir, "alpha.pdf");
        newFile(filescan.FileScanner.documentsDir, "beta.pdf");
        FileListActivity list = Robolectric.buildActivity(FileListActivity.class, home(R.id.rv_docs, "PDF")).setup().get();
        BaseFileListFragment page = (BaseFileListFragment) list.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> page.adapter != null && page.adapter.getData().size() == 2);
        // The current list object is kept so that the wait below can see it replaced; the !=
        // compares identity, so the sort is expected to install a new list.
        java.util.List<?> before = page.adapter.getData();
        FileItem last = (FileItem) before.get(1);
        last.checked = true; // ticked in select mode
        page.sortItems(1, 1); // the sort pop-up's choice
        waitFor(() -> page.adapter.getData() != before);
        assertEquals(2, page.adapter.getData().size());
        // After sortItems(1, 1) the row count is unchanged, and the ticked file is still at index
        // 1.
        assertEquals(last.file, ((FileItem) page.adapter.getData().get(1)).file);
    }

    @Test
    public void folderRowsEnterOpenAndGoBack() throws Exception {
        // Both files sit two levels down, so that the browser opened on Browse shows notes as a
        // folder row.
        File note = newFile("Browse/notes", "todo.txt");
        File rtf = newFile("Browse/notes", "letter.rtf");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A folder opened anywhere in the app goes to the folder browser.
        FileTypes.openFile(host, note.getParentFile().getParentFile());
        FileDirActivity browser = started(host, FileDirActivity.class);
        DirFileFragment page = topLevel(browser);
        // Below the root the first row is the way back up; the folder's content follows.
        waitFor(() -> page.adapter != null && page.adapter.getData().size() > 1);
        // Row 0 of a level below the root is expected to have its favorite field set, while the
        // folder's own rows follow from index 1.
        assertTrue(((FileItem) page.adapter.getData().get(0)).favorite);
        tapRow(page.binding.recycler, 1); // the folder row enters the folder
        DirFileFragment inner = topLevel(browser);
        // The inner level must show more than two rows: the back row plus the two files.
        waitFor(() -> inner.adapter != null && inner.adapter.getData().size() > 2);
        java.util.List<File> rows = new ArrayList<>();
        // Each row's File is collected so that indexOf gives the adapter position to tap for a
        // given file.
        for (Object item : inner.adapter.getData()) rows.add(((FileItem) item).file);
        assertTrue(rows.contains(note) && rows.contains(rtf));

        tapRow(inner.binding.recycler, rows.indexOf(note)); // the file row opens the file
        // A .txt row is expected to start TextReaderActivity, and started() consumes that Intent,
        // so the RTF check below sees only what the RTF tap starts.
        started(browser, TextReaderActivity.class);
        // An RTF goes to other apps only; with none to take it, the app says so and keeps no copy.
        // The storage root is the one the app took at its start, as on a device.
        ShadowEnvironment.setExternalStorageDirectory(FileTypes.externalRoot.toPath());
        tapRow(inner.binding.recycler, rows.indexOf(rtf));
        ShadowLooper.idleMainLooper();
        // No activity may start for the RTF; instead the latest toast must be the no_app_to_open
        // text.
        assertEquals(null, shadowOf(browser).getNextStartedActivity());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_app_to_open), ShadowToast.getTextOfLatestToast());
        // Only names starting with "temp_" in the app dir are counted; list returns null when that
        // dir does not exist, which also passes.
        String[] copies = new File(StoragePaths.getAppDir()).list((dir, name) -> name.startsWith("temp_"));
        assertTrue(copies == null || copies.length == 0);
        tapRow(inner.binding.recycler, 0); // the back row goes up
        // Identity comparison: the original outer fragment instance must be back on top, not a
        // newly built one.
        assertTrue(topLevel(browser) == page);
    }

    @Test
    public void turnedFolderBrowserKeepsItsLevels() throws Exception {
        File note = newFile("Turn/inner", "a.txt");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FileTypes.openFile(host, note.getParentFile());
        // The ActivityController is kept, because recreate() is called on it rather than on the
        // activity.
        org.robolectric.android.controller.ActivityController<FileDirActivity> browser =
                Robolectric.buildActivity(FileDirActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        // The number of fragment levels before recreation is the figure the recreated screen must
        // match.
        int levels = browser.get().getSupportFragmentManager().getFragments().size();
        browser.recreate(); // turning the phone keeps the same levels
        ShadowLooper.idleMainLooper();
        assertEquals(levels, browser.get().getSupportFragmentManager().getFragments().size());
        // After recreation the deepest level must still show the folder that was opened, note's
        // parent.
        assertEquals(note.getParent(), topLevel(browser.get()).getCurDirPath());
    }

    @Test
    public void folderShortcutDialogEntersAFolder() throws Exception {
        File folder = newFile("Shortcut-me", "a.txt").getParentFile();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A CategoryItem of type 105 passed to openFeature is expected to show a DirShortcutDialog
        // under the tag DirShortcutDialogFm.
        ActivityLauncher.openFeature(host, new CategoryItem.Builder().setType(105).build());
        ShadowLooper.idleMainLooper();
        DirShortcutDialog dialog = (DirShortcutDialog) host.getSupportFragmentManager().findFragmentByTag("DirShortcutDialogFm");
        // The list sits in a child fragment inside R.id.fragment_container; its BaseQuickAdapter's
        // data list is read live by the wait below.
        RecyclerView rows = dialog.getChildFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.rv_list);
        java.util.List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        // The wait ends once the folder appears; if it timed out, the while loop would run past
        // the end and throw IndexOutOfBoundsException.
        waitFor(() -> data.stream().anyMatch(item -> folder.equals(((FileItem) item).file)));
        int position = 0;
        while (!folder.equals(((FileItem) data.get(position)).file)) position++;
        tapRow(rows, position); // a folder row opens the folder's listing on top
        ShadowLooper.idleMainLooper();
        java.util.List<androidx.fragment.app.Fragment> levels = dialog.getChildFragmentManager().getFragments();
        // The newest child fragment must be a DirShortcutFragment whose parent path is the tapped
        // folder.
        assertEquals(folder.getAbsolutePath(), ((DirShortcutFragment) levels.get(levels.size() - 1)).getParentPath());
    }

    @Test
    public void folderSearchOpensTheFoundFile() throws Exception {
        File memo = newFile("Download", "memo-q3.txt");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FileTypes.openFile(host, memo.getParentFile());
        FileDirActivity browser = started(host, FileDirActivity.class);
        // Called only to idle the looper and settle the browser's first level; its return value is
        // not needed.
        topLevel(browser);
        View search = browser.findViewById(R.id.title_layout_search);
        // The search bar starts hidden; iv_search reveals it, and text typed into edt_search fills
        // rv_search.
        assertEquals(View.GONE, search.getVisibility());
        browser.findViewById(R.id.iv_search).performClick();
        ((EditText) browser.findViewById(R.id.edt_search)).setText("memo-q3");
        RecyclerView results = browser.findViewById(R.id.rv_search);
        // Exactly one hit is expected, since memo-q3 is the only matching name.
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        tapRow(results, 0);
        started(browser, TextReaderActivity.class);
        browser.onBackPressed(); // the first Back closes the search, not the screen
        assertEquals(View.GONE, search.getVisibility());
        // The screen stays open after that first Back.
        assertFalse(browser.isFinishing());
    }

    @Test
    public void searchRunsAgainWhenTheScopeChanges() throws Exception {
        // A file in Documents counts as inside the public folders, so it is found under every
        // scope.
        newFile("Documents", "quarterly.txt");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FileSearchActivity.start(host);
        FileSearchActivity screen = started(host, FileSearchActivity.class);
        FileSearchFragment page = screen.fileSearchFragment;
        page.binding.searchInput.setText("quarterly");
        // Typing in searchInput starts the search; the one Documents file is the only hit.
        waitFor(() -> page.adapter.getData().size() == 1);
        newFile("Notes", "quarterly-2.txt"); // outside the public folders
        page.binding.optionOne.setChecked(true); // scope: public folders; the search runs again
        // With the public-folder scope, Notes/quarterly-2.txt must stay out of the results.
        waitFor(() -> page.adapter.getData().size() == 1);
        assertEquals(1, page.adapter.getData().size());
        page.binding.optionFour.setChecked(true); // scope: all
        // With scope all, both files are expected.
        waitFor(() -> page.adapter.getData().size() == 2);
        assertEquals(2, page.adapter.getData().size());
        assertFalse(page.binding.optionOne.isChecked()); // one scope at a time
    }

    @Test
    public void fileIsMovedToAnotherFolder() throws Exception {
        File memo = newFile("Download", "memo.txt");
        // The target folder must exist so that it shows as a row in the move dialog's folder list.
        File documents = new File(FileTypes.externalRoot, "Documents");
        documents.mkdirs();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FileMoreDialog more = FileMoreDialog.newInstance(memo.getAbsolutePath()); // a row's more-menu
        more.show(host.getSupportFragmentManager(), "FileMoreDialogFragment");
        ShadowLooper.idleMainLooper();
        // The move button opens a FileMoveDialogFragment as a child of the more-menu dialog.
        more.binding.moveBtn.performClick();
        ShadowLooper.idleMainLooper();
        FileMoveDialogFragment move = (FileMoveDialogFragment) more.getChildFragmentManager().findFragmentByTag("FileMoveDialogFragment");
        // dirFragment is created asynchronously, so it is checked for null before its adapter;
        // more than one row means the level has loaded.
        waitFor(() -> move.dirFragment != null && move.dirFragment.adapter.getData().size() > 1);
        RecyclerView folders = move.dirFragment.binding.recycler;
        folders.measure(0, 0);
        folders.layout(0, 0, 1080, 1920);
        // Child index i is matched against data index i, so this holds only while each visible
        // child shows the data item at the same index.
        for (int i = 0; i < folders.getChildCount(); i++) { // into Documents
            if (documents.equals(((FileItem) move.dirFragment.adapter.getData().get(i)).file)) folders.getChildAt(i).performClick();
        }
        ShadowLooper.idleMainLooper();
        // The click entered Documents, which is now the dialog's parent path and so the move
        // target.
        assertEquals(documents.getAbsolutePath(), move.dirFragment.getParentPath());
        move.binding.tvConfirm.performClick();
        File moved = new File(documents, "memo.txt");
        // The move is asynchronous; both conditions must hold: the file in its new place and gone
        // from the old one.
        waitFor(() -> moved.exists() && !memo.exists());
        assertTrue(moved.exists());
        assertTrue(!memo.exists());
    }

    @Test
    public void openedFileIsInTheViewHistory() throws Exception {
        File text = newFile("Download", "read-me.txt");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opening the file both starts its reader and is expected to add it to the view history.
        FileTypes.openFile(host, text);
        shadowOf(host).getNextStartedActivity(); // its reader
        // The view-history screen comes from the "View history" tile of the rv_others grid; its
        // list is the historyFragment.
        ViewHistoryActivity history = Robolectric.buildActivity(ViewHistoryActivity.class, home(R.id.rv_others, "View history")).setup().get();
        app.filelist2.FileListFragment page = history.historyFragment;
        waitFor(() -> page.adapter != null && !page.adapter.getData().isEmpty());
        assertEquals(text, ((FileItem) page.adapter.getData().get(0)).file);
    }

    @Test
    public void favouredFileIsInTheFavourites() throws Exception {
        File plan = newFile("Documents", "plan.docx");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FileMoreDialog more = FileMoreDialog.newInstance(plan.getAbsolutePath());
        more.show(host.getSupportFragmentManager(), "FileMoreDialogFragment");
        ShadowLooper.idleMainLooper();
        // Ticking favorCheck in the more-menu marks the file, which the Bookmarks screen must then
        // list first.
        more.binding.favorCheck.performClick();
        FavorActivity favourites = Robolectric.buildActivity(FavorActivity.class, home(R.id.rv_others, "Bookmarks")).setup().get();
        app.filelist2.FileListFragment page = favourites.fragment;
        waitFor(() -> page.adapter != null && !page.adapter.getData().isEmpty());
        assertEquals(plan, ((FileItem) page.adapter.getData().get(0)).file);
    }

    @Test
    public void deletedFileIsRecoveredFromTheRecycleBin() throws Exception {
        File note = newFile("Download", "note.txt");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // confirmDelete shows the confirm dialog rather than deleting at once; the deletion starts
        // only when tv_positive is clicked.
        FileUtils.confirmDelete(host, note, null);
        // The delete confirmation must show only the delete_confirm message and its two buttons.
        assertShowsOnlyMessageAndButtons(R.string.delete_confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // The deletion runs in the background, so the file's absence is polled.
        waitFor(() -> !note.exists());
        assertTrue(!note.exists());

        TrashedActivity bin = Robolectric.buildActivity(TrashedActivity.class, home(R.id.rv_others, "Recycle bin")).setup().get();
        waitFor(() -> !bin.adapter.getData().isEmpty());
        bin.binding.recycler.measure(0, 0);
        bin.binding.recycler.layout(0, 0, 1080, 1920);
        // The recover control is the item_recover view inside the first bin row.
        bin.binding.recycler.getChildAt(0).findViewById(R.id.item_recover).performClick();
        // The recover confirmation carries the hint_feed_captureoutliers string as its message.
        assertShowsOnlyMessageAndButtons(R.string.hint_feed_captureoutliers);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // The result screen must report oprFrom 14 and list the restored path first, and the file
        // must be back in place.
        assertEquals(note.getAbsolutePath(), resultPaths(bin, 14).get(0));
        assertTrue(note.exists());
    }

    /** The confirm dialog on screen shows its message and its two buttons, and nothing else. */
    private static void assertShowsOnlyMessageAndButtons(int message) {
        // Breadth-first walk from the decor view that skips invisible views and their subtrees. It
        // records the text of each non-empty TextView and "image" for each visible ImageView.
        // Sorting both lists makes the check order-free: the expected three strings are the
        // message, CONFIRM and CANCEL (uppercased in the default locale), and any visible icon
        // adds "image" and fails.
        android.content.Context app = RuntimeEnvironment.getApplication();
        java.util.List<String> shown = new ArrayList<>();
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view.getVisibility() != View.VISIBLE) continue;
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) views.add(((android.view.ViewGroup) view).getChildAt(i));
            } else if (view instanceof TextView && ((TextView) view).length() > 0) {
                shown.add(((TextView) view).getText().toString());
            } else if (view instanceof android.widget.ImageView) {
                shown.add("image");
            }
        }
        java.util.Collections.sort(shown);
        java.util.List<String> expected = new ArrayList<>(java.util.Arrays.asList(app.getString(message),
                app.getString(R.string.label_confirm).toUpperCase(), app.getString(R.string.label_cancel).toUpperCase()));
        java.util.Collections.sort(expected);
        assertEquals(expected, shown);
    }

    /** Opens the result screen a tool ends on and returns the files it shows. */
    private static ArrayList<String> resultPaths(Activity tool, int oprFrom) throws InterruptedException {
        // The launch may come from background work, so it is peeked without consuming until it
        // exists, then taken.
        waitFor(() -> shadowOf(tool).peekNextStartedActivity() != null);
        Intent intent = shadowOf(tool).getNextStartedActivity();
        assertEquals(FileOprResultActivity.class.getName(), intent.getComponent().getClassName());
        FileOprResultActivity result = Robolectric.buildActivity(FileOprResultActivity.class, intent).setup().get();
        assertEquals(oprFrom, result.oprFrom);
        // The time text must end with the result screen's current path; the returned filePaths is
        // the screen's own list, not a copy made here.
        assertTrue(result.binding.timeText.getText().toString().endsWith(result.currentPath));
        return result.filePaths;
    }

    @Test
    public void fileIsZippedThenUnzipped() throws Exception {
        File text = newFile(filescan.FileScanner.documentsDir, "plan.txt");
        FileSelectAc picker = Robolectric.buildActivity(FileSelectAc.class,
                MainTiles.tap(MainTiles.open(2), R.id.tools_file_list, "Zip")).setup().get();
        // The first page of the picker lists the files found in the scanned folders, with plan.txt
        // among them.
        FileSelectFragment page = (FileSelectFragment) picker.fragments.get(0);
        waitFor(() -> page.adapter != null && !page.adapter.getData().isEmpty());
        page.recyclerView.measure(0, 0);
        page.recyclerView.layout(0, 0, 1080, 1920);
        // Ticking goes through the row's cl_select_file view, not the row itself.
        page.recyclerView.getChildAt(0).findViewById(R.id.cl_select_file).performClick();
        waitFor(picker.binding.selectButton::isEnabled); // the count of ticked files reaches the button
        // The button text ends with the ticked count in brackets, here "(1)".
        assertTrue(picker.binding.selectButton.getText().toString().endsWith("(1)"));
        picker.binding.selectButton.performClick();
        ShadowLooper.idleMainLooper();
        ZipDialogFragment dialog = (ZipDialogFragment) picker.getSupportFragmentManager().findFragmentByTag("FileZipDialogFragment");
        // Clicking zip_layout starts the zip, which ends on a result screen with oprFrom 1.
        dialog.getDialog().findViewById(R.id.zip_layout).performClick();
        File zip = new File(resultPaths(picker, 1).get(0));
        // The archive is named after the file's base name, so plan.txt becomes plan.zip in the zip
        // record dir.
        assertEquals(new File(StoragePaths.getZipRecordDir(), "plan.zip"), zip);

        FileTypes.openFile(picker, zip);
        Intent unzip = shadowOf(picker).getNextStartedActivity();
        assertEquals(UnzipActivity.class.getName(), unzip.getComponent().getClassName());
        Robolectric.buildActivity(UnzipActivity.class, unzip).setup();
        // Extraction goes into a folder named after the archive's base name, here plan.
        File extracted = new File(new File(StoragePaths.getUnzipRecordDir(), "plan"), "plan.txt");
        waitFor(extracted::exists);
        assertTrue(extracted.exists());
    }

    @Test
    public void deletedFilesLeaveThePickersSearchResults() throws Exception {
        File first = newFile(filescan.FileScanner.documentsDir, "trip-1.txt");
        File second = newFile(filescan.FileScanner.documentsDir, "trip-2.txt");
        File third = newFile(filescan.FileScanner.documentsDir, "trip-3.txt");
        FileSelectAc picker = Robolectric.buildActivity(FileSelectAc.class,
                MainTiles.tap(MainTiles.open(2), R.id.tools_file_list, "Zip")).setup().get();
        FileSelectFragment page = (FileSelectFragment) picker.fragments.get(0);
        waitFor(() -> page.adapter != null && page.adapter.getData().size() == 3);
        picker.binding.searchEdit.setText("trip");
        // The search results live in fileAdapter, separate from the page's adapter; all three trip
        // files must match.
        waitFor(() -> picker.fileAdapter.getData().size() == 3);
        app.files.FileList deleted = new app.files.FileList(); // two of the found files are deleted elsewhere
        deleted.items = new ArrayList<>(java.util.Arrays.asList(first, second));
        org.greenrobot.eventbus.EventBus.getDefault().post(deleted);
        // The size is checked right after post, with no looper run, so the picker's subscriber
        // must remove the two files during the post call itself.
        assertEquals(1, picker.fileAdapter.getData().size());
        assertEquals(third, ((FileItem) picker.fileAdapter.getData().get(0)).file);
    }

    @Test
    public void zipIsLockedWithTheTypedPassword() throws Exception {
        File text = newFile("Secret", "secret.txt");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The parent folder is zipped, so the archive stores the Secret folder with the file
        // inside it.
        FileMoreDialog more = FileMoreDialog.newInstance(text.getParent()); // a folder row's more-menu
        more.show(host.getSupportFragmentManager(), "FileMoreDialogFragment");
        ShadowLooper.idleMainLooper();
        more.binding.zipBtn.performClick();
        ShadowLooper.idleMainLooper();
        ZipDialogFragment dialog = (ZipDialogFragment) more.getChildFragmentManager().findFragmentByTag("FileZipDialogFragment");
        EditText password = dialog.getDialog().findViewById(R.id.edt_psw);
        // Ticking cb_encrypt makes a password required before zipping can start.
        dialog.getDialog().findViewById(R.id.cb_encrypt).performClick();
        dialog.getDialog().findViewById(R.id.zip_layout).performClick(); // nothing typed: the password is asked for
        ShadowLooper.idleMainLooper();
        assertEquals(host.getString(R.string.input_password_tips), ShadowToast.getTextOfLatestToast());
        password.setText("s3cret"); // typing takes a moment
        // Runs main-looper tasks due within the next second, so any delayed reaction to the typed
        // text has happened before the second click.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        dialog.getDialog().findViewById(R.id.zip_layout).performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        // The first path of the started screen's extra_key_file_path_list extra is the created
        // archive, opened with zip4j.
        ZipFile zip = new ZipFile(shadowOf(host).getNextStartedActivity().getStringArrayListExtra("extra_key_file_path_list").get(0));
        assertTrue(zip.isEncrypted());
        zip.setPassword("s3cret".toCharArray());
        File out = new File(StoragePaths.getUnzipRecordDir(), "secret");
        zip.extractAll(out.getAbsolutePath());
        // The entry path Secret/secret.txt shows that the zip keeps the folder as its top level;
        // the bytes must equal the text newFile wrote.
        assertEquals("content of secret.txt", new String(java.nio.file.Files.readAllBytes(new File(out, "Secret/secret.txt").toPath())));
    }

    @Test
    public void sevenZipArchiveIsExtracted() throws Exception {
        File archive = new File(new File(FileTypes.externalRoot, "Download"), "photos.7z");
        archive.getParentFile().mkdirs();
        try (SevenZOutputFile out = new SevenZOutputFile(archive)) { // LZMA2, the 7z default
            // The Documents file supplies only the entry's metadata, named trip.txt; the bytes
            // written next repeat the text newFile put in it.
            out.putArchiveEntry(out.createArchiveEntry(newFile("Documents", "trip.txt"), "trip.txt"));
            out.write("content of trip.txt".getBytes());
            out.closeArchiveEntry();
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FileTypes.openFile(host, archive);
        Intent unzip = shadowOf(host).getNextStartedActivity();
        assertEquals(UnzipActivity.class.getName(), unzip.getComponent().getClassName());
        // The controller is kept so that the screen can be recreated after the extraction.
        org.robolectric.android.controller.ActivityController<UnzipActivity> screen = Robolectric.buildActivity(UnzipActivity.class, unzip).setup();
        // The 7z is expected to extract into a folder named after its base name, photos.
        File extracted = new File(new File(StoragePaths.getUnzipRecordDir(), "photos"), "trip.txt");
        waitFor(extracted::exists);
        assertEquals("content of trip.txt", new String(java.nio.file.Files.readAllBytes(extracted.toPath())));
        // The wait until the content fragment exists makes the recreation happen after the screen
        // has built its page.
        waitFor(() -> screen.get().getSupportFragmentManager().findFragmentById(R.id.contentLayout) != null);
        screen.recreate(); // turning the phone keeps the one extraction
        for (int i = 0; i < 20; i++) { // a second extraction would have begun by now
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Exactly one entry, the photos folder, may sit in the unzip record dir after the
        // recreation.
        assertEquals(1, StoragePaths.getUnzipRecordDir().list().length);
    }

    @Test
    public void labelledFileShowsUnderItsLabel() throws Exception {
        File doc = newFile("Documents", "budget.xls");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The label dialog writes a label record for the file once "work" is typed and tv_confirm
        // is clicked; the record is stored asynchronously, hence the polling.
        FileLabelDialog dialog = FileLabelDialog.newInstance(doc.getAbsolutePath());
        dialog.show(host.getSupportFragmentManager(), "FileLabelDialog");
        ShadowLooper.idleMainLooper();
        ((EditText) dialog.getDialog().findViewById(R.id.edt_input)).setText("work");
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> labelRecordExists(doc));

        FileLabelsActivity labels = Robolectric.buildActivity(FileLabelsActivity.class, home(R.id.rv_others, "Labels")).setup().get();
        // The label row may appear before its count is computed, so the wait also requires
        // fileCount to reach 1.
        waitFor(() -> !labels.adapter.getData().isEmpty() && ((FileLabel) labels.adapter.getData().get(0)).fileCount == 1);
        FileLabel label = (FileLabel) labels.adapter.getData().get(0);
        assertEquals("work", label.label);
        assertEquals(1, label.fileCount);
        RecyclerView rows = labels.findViewById(R.id.rv_labels);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Tapping the label row starts LabelFilesActivity, which lists the files under that label.
        rows.getChildAt(0).performClick();
        Intent files = shadowOf(labels).getNextStartedActivity();
        assertEquals(LabelFilesActivity.class.getName(), files.getComponent().getClassName());
        LabelFilesActivity labelled = Robolectric.buildActivity(LabelFilesActivity.class, files).setup().get();
        waitFor(() -> !labelled.adapter.getData().isEmpty());
        assertEquals(doc, ((FileItem) labelled.adapter.getData().get(0)).file);

        // Remove the label: Cancel only closes the question, Confirm removes it.
        labelled.binding.recyclerView.measure(0, 0);
        labelled.binding.recyclerView.layout(0, 0, 1080, 1920);
        labelled.binding.recyclerView.getChildAt(0).performLongClick(); // selects the row
        // With a row selected, clicking the title view asks whether to remove the label.
        labelled.binding.titleView.performClick();
        android.app.Dialog question = ShadowDialog.getLatestDialog();
        TextView cancel = question.findViewById(R.id.tv_negative);
        // The button text is compared literally, so this relies on English resources.
        assertEquals("Cancel", cancel.getText().toString());
        cancel.performClick();
        assertTrue(!question.isShowing());
        ShadowLooper.idleMainLooper();
        // After Cancel the dialog has closed and the record must still exist.
        assertTrue(labelRecordExists(doc));
        labelled.binding.titleView.performClick();
        question = ShadowDialog.getLatestDialog();
        TextView confirm = question.findViewById(R.id.tv_positive);
        assertEquals("Confirm", confirm.getText().toString());
        confirm.performClick();
        // Confirm removes the record and empties the list; both are polled, since the removal runs
        // in the background.
        waitFor(() -> !labelRecordExists(doc) && labelled.adapter.getData().isEmpty());
        assertTrue(!labelRecordExists(doc));
        assertTrue(labelled.adapter.getData().isEmpty());
    }
}
