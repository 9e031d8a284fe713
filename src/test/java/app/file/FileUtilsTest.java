/*
 * Exercises the recycle bin and rename flows end to end, against the app's file and label
 * databases and a temporary folder. Each test drives the real dialogs hosted on a bare Activity
 * and clicks their buttons. Because moves, restores and record updates complete asynchronously,
 * the tests then poll with waitFor. File names are built from the temporary folder's generated
 * name, so each run uses fresh names in the shared bin folder.
 */
package app.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.peldevio.R;
import com.peldevio.bisns.trashed.TrashedVM;
import com.peldevio.db.FilesDao;
import com.peldevio.db.FilesDatabase;
import com.peldevio.db.label.FileLabelsDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import app.files.FileItem;
import app.ui.JsonPayload;
import record.CacheRecord;
import record.DocGroupRecord;
import store.FolderStore;

/** The recycle bin's records and the rename rules, as the list screens use them. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    /**
     * JUnit creates a fresh directory before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Polls up to 1200 times, 25 ms apart (about 30 s), idling the main looper on each pass so
     * results posted to it are delivered. The final assert fails with "timed out" if the condition
     * never held.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1200 && !done.call(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.call());
    }

    private static File write(File dir, String name, String text) throws Exception {
        // mkdirs lets callers name folders that don't exist yet. The text is stored as UTF-8,
        // which read decodes the same way.
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static FilesDao dao() throws Exception {
        return FilesDatabase.getInstance().getFilesDao();
    }

    private static boolean inHistory(File file) throws Exception {
        // Matches on the absolute path, so a record stored under any other form of the same path
        // would not count.
        for (CacheRecord record : dao().getRecords()) {
            if (record.path.equals(file.getAbsolutePath())) return true;
        }
        return false;
    }

    @Test
    public void sameNamedFilesInTheBinGoBackToTheirOwnFolders() throws Exception {
        String base = tmp.getRoot().getName();
        File x = write(new File(tmp.getRoot(), "x"), base + ".txt", "from x");
        File y = write(new File(tmp.getRoot(), "y"), base + ".txt", "from y");
        // Marking x as seen lets the test later check that deleting it also drops it from history.
        CacheRecord seen = new CacheRecord();
        seen.path = x.getAbsolutePath();
        dao().insertCache(seen);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // x and y share a name but live in different folders. Nothing moves until the dialog's
        // tv_positive button is clicked.
        FileUtils.confirmDeleteList(host, Arrays.asList(x, y), null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // The second file put in the bin takes the "(1)" suffix. The wait also requires x's
        // history record to be gone.
        waitFor(() -> dao().findByName(base + "(1).txt") != null && !inHistory(x));
        assertFalse(x.exists() || y.exists());
        File bin = new File(StoragePaths.getTrashedDir());
        // Each bin record, found by its name in the bin, keeps the file's original absolute path
        // in title. Restore relies on this to pick the right folder.
        assertEquals(x.getAbsolutePath(), dao().findByName(base + ".txt").title);
        assertEquals(y.getAbsolutePath(), dao().findByName(base + "(1).txt").title);

        TrashedVM vm = new TrashedVM();
        // Restoring base(1).txt must follow its own record's title, so the file lands back in y
        // rather than in x.
        vm.deleteFile(new FileItem(new File(bin, base + "(1).txt")));
        // The test treats state type 0 as not finished and expects 1 once the restore is done.
        waitFor(() -> vm.getDeleteState().getValue().getType() != 0);
        assertEquals(1, vm.getDeleteState().getValue().getType());
        File[] back = y.getParentFile().listFiles();
        assertEquals(1, back.length);
        assertEquals("from y", read(back[0]));
        // x's folder stays empty and base.txt's record is untouched, so restoring one entry leaves
        // its same-named neighbour alone.
        assertEquals(0, x.getParentFile().listFiles().length);
        assertFalse(new File(bin, base + "(1).txt").exists());
        assertNull(dao().findByName(base + "(1).txt"));
        assertEquals(x.getAbsolutePath(), dao().findByName(base + ".txt").title);
    }

    @Test
    public void renameRefusesATakenNameAndTheRecordsFollowTheFile() throws Exception {
        File a = write(tmp.getRoot(), "a.txt", "a");
        File b = write(tmp.getRoot(), "b.txt", "b");
        File c = new File(tmp.getRoot(), "c.txt");
        // a is added to the folder store and given a label record keyed by its path, so the test
        // can check that both follow the rename.
        FolderStore.getInstance().addFolder(a, null);
        DocGroupRecord label = new DocGroupRecord();
        label.name = a.getAbsolutePath();
        label.items = Arrays.asList(tmp.getRoot().getName());
        FileLabelsDatabase.getInstance().fileLabelDao().insertRecord(label);
        // Waits until a file record for a's path exists, so the later check that it was re-keyed
        // is meaningful.
        waitFor(() -> dao().getFileRecord(a.getAbsolutePath()) != null);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File[] renamed = new File[1];
        // A one-element array holds the callback's result because a lambda can only capture
        // effectively final locals.
        FileUtils.showRenameDialog(host, a, file -> renamed[0] = file);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.email_edit)).setText("b.txt");
        // Confirming the taken name b.txt must leave the dialog open, a in place, b's content
        // intact and the callback uncalled.
        dialog.findViewById(R.id.confirm_text).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(a.exists());
        assertEquals("b", read(b));
        assertNull(renamed[0]);

        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ((EditText) dialog.findViewById(R.id.email_edit)).setText("c.txt");
        // A free name closes the dialog, moves a to c on disk and reports c through the callback.
        dialog.findViewById(R.id.confirm_text).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(c, renamed[0]);
        assertFalse(a.exists());
        assertEquals("a", read(c));
        // History, file record and label record must all be re-keyed to c's path. The asserts
        // after it check that a's keys are gone and that the folder store swapped a for c.
        waitFor(() -> inHistory(c) && dao().getFileRecord(c.getAbsolutePath()) != null
                && FileLabelsDatabase.getInstance().fileLabelDao().getRecord(c.getAbsolutePath()) != null);
        assertNull(FileLabelsDatabase.getInstance().fileLabelDao().getRecord(a.getAbsolutePath()));
        assertNull(dao().getFileRecord(a.getAbsolutePath()));
        assertTrue(FolderStore.getInstance().contains(c.getAbsolutePath()));
        assertFalse(FolderStore.getInstance().contains(a.getAbsolutePath()));
    }
}
