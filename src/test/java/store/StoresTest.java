/*
 * Drives the pinned, hidden, top, history and favourite stores and the move view model. Each test
 * checks both what the store answers from memory and the rows in FilesDao or the label DAO. Store
 * changes complete asynchronously, so each step waits with waitFor before asserting. reload() then
 * shows what a fresh start reads back from the table.
 */
package store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.peldevio.bisns.move_copy.FileMoveCopyVm;
import com.peldevio.db.FilesDao;
import com.peldevio.db.FilesDatabase;
import com.peldevio.db.label.FileLabelsDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.ui.JsonPayload;
import prefs.PrefsHelper;
import record.DocGroupRecord;

/**
 * The folder stores: what they show changes once the database write is done, and the table keeps
 * it for the next start. The stores are process-wide; each test works on its own temp folders.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 1200 tries at 25 ms, about 30 seconds. Each round idles the main looper so that
        // store callbacks posted there run. The condition is called again for the final assert, so
        // it must have no side effects.
        for (int i = 0; i < 1200 && !done.call(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.call());
    }

    private static FilesDao dao() throws Exception {
        return FilesDatabase.getInstance().getFilesDao();
    }

    private static boolean hasPath(List<?> records, File file) throws Exception {
        for (Object record : records) {
            // Compares the file's absolute path with each row's public path field, read by
            // reflection. This works for any record class that has that field.
            if (file.getAbsolutePath().equals(record.getClass().getField("path").get(record))) return true;
        }
        return false;
    }

    @Test
    public void pinnedFoldersAreStoredCountedAndImportedOnce() throws Exception {
        PinnedStore store = PinnedStore.getInstance();
        File docs = tmp.newFolder("docs");
        store.pin(docs, null);
        waitFor(() -> store.isPinned(docs));
        assertTrue(hasPath(dao().getShares(), docs));
        // The count kept in prefs is expected to be 1 after this test's only pin.
        assertEquals(1, PrefsHelper.getInt("pinned_folder_count"));
        store.unpin(docs, null);
        waitFor(() -> !store.isPinned(docs));
        assertFalse(hasPath(dao().getShares(), docs));

        File music = tmp.newFolder("music");
        store.pinAll(Arrays.asList(music));
        // pinAll takes no callback, so the wait is on the table row instead.
        waitFor(() -> hasPath(dao().getShares(), music));
        // Re-reads the store from the table; the pin must survive, as it would across a restart.
        store.reload();
        assertTrue(store.isPinned(music));

        // The public quick folders are pinned on the first import only.
        store.importFiles();
        // Waits on the prefs flag set when the import finishes, then expects every quick folder
        // both in memory and in the shares table.
        waitFor(PrefsHelper::isQuickDirsImported);
        for (Object dir : filescan.FileScanner.getInstance().getQuickDirs()) {
            assertTrue(store.isPinned((File) dir));
            assertTrue(hasPath(dao().getShares(), (File) dir));
        }
    }

    @Test
    public void hiddenAndTopFoldersAreStoredAndForgotten() throws Exception {
        HiddenStore hidden = HiddenStore.getInstance();
        File secret = tmp.newFolder("secret");
        hidden.hide(secret, null);
        waitFor(() -> hidden.isHidden(secret));
        assertTrue(hasPath(dao().getHidden(), secret));
        hidden.unhide(secret, null);
        waitFor(() -> !hidden.isHidden(secret));
        assertFalse(hasPath(dao().getHidden(), secret));

        TopStore top = TopStore.getInstance();
        File work = tmp.newFolder("work");
        top.addTop(work, null);
        waitFor(() -> top.isTop(work));
        // Reloading after the add and again after the remove checks that both changes reached the
        // table.
        top.reload();
        assertTrue(top.isTop(work));
        top.removeTop(work, null);
        waitFor(() -> !top.isTop(work));
        top.reload();
        assertFalse(top.isTop(work));
    }

    @Test
    public void movedFileTakesItsHistoryFavouriteAndLabel() throws Exception {
        File from = tmp.newFile("plan.txt");
        File dest = tmp.newFolder("dest");
        File to = new File(dest, "plan.txt");
        FileStore.getInstance().addFile(from, null);
        // The file is recorded both in history and as a favourite, and the label record is written
        // straight into the label DAO. The wait that follows covers the two asynchronous store
        // writes.
        FolderStore.getInstance().addFolder(from, null);
        DocGroupRecord label = new DocGroupRecord();
        label.name = from.getAbsolutePath();
        label.items = Arrays.asList(tmp.getRoot().getName());
        FileLabelsDatabase.getInstance().fileLabelDao().insertRecord(label);
        waitFor(() -> hasPath(dao().getRecords(), from) && hasPath(dao().getFolders(), from));

        FileMoveCopyVm vm = new FileMoveCopyVm();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(from.getAbsolutePath());
        vm.moveFiles(paths, dest.getAbsolutePath());
        // Waits until the move view model posts a result whose type is 1, then checks the files on
        // disk.
        waitFor(() -> ((JsonPayload<?>) vm.getMoveResult().getValue()).getType() == 1);
        assertFalse(from.exists());
        assertTrue(to.exists());

        // The database rows follow the move asynchronously, so this waits again until history,
        // favourites and label all exist under the new path.
        waitFor(() -> hasPath(dao().getRecords(), to) && hasPath(dao().getFolders(), to)
                && FileLabelsDatabase.getInstance().fileLabelDao().getRecord(to.getAbsolutePath()) != null);
        assertFalse(hasPath(dao().getRecords(), from));
        assertFalse(hasPath(dao().getFolders(), from));
        assertNull(FileLabelsDatabase.getInstance().fileLabelDao().getRecord(from.getAbsolutePath()));
        assertTrue(FolderStore.getInstance().contains(to.getAbsolutePath()));
        assertFalse(FolderStore.getInstance().contains(from.getAbsolutePath()));
        // The label list moves unchanged with the file.
        assertEquals(Arrays.asList(tmp.getRoot().getName()),
                FileLabelsDatabase.getInstance().fileLabelDao().getRecord(to.getAbsolutePath()).items);
    }
}
