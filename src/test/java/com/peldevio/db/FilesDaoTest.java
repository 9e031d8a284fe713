/*
 * Exercises the file, label and text-reading DAOs against their process-wide Robolectric
 * databases. Each test writes rows, reads them back and asserts the exact order of the list, then
 * renames and deletes. The helpers row() and ours() set and read the path and timestamp fields by
 * reflection, so one pair of helpers serves several record classes. Some tests delete what they
 * wrote, but the tests stay independent because every key is unique to the temp folder, not
 * because of that cleanup.
 */
package com.peldevio.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.peldevio.bisns.reader.text.db.TextDatabase;
import com.peldevio.db.entity.FileLabel;
import com.peldevio.db.label.FileLabelsDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.label.LabelDao;
import app.readrecord.ReadRecord;
import app.readrecord.ReadRecordDao;
import record.CacheRecord;
import record.DocGroupRecord;
import record.DocReadRecord;
import record.DownloadRecord;
import record.FolderRecord;
import record.NoteRecord;
import record.ShareRecord;

/**
 * The app's databases as the stores and screens use them: one row per path, the orders the
 * queries state, renames and deletes. The databases are process-wide, so every key is unique to
 * the test (made under its temp folder) and lists are read back filtered to those keys.
 */
@RunWith(RobolectricTestRunner.class)
public class FilesDaoTest {

    /**
     * A fresh directory for each test, removed afterwards. Its absolute path prefixes every key,
     * and ours() relies on that prefix to pick out this test's rows.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String path(String name) {
        // Only builds the string, for example path("a") gives "<root>/a". No file is created,
        // because the rows need nothing but the path text.
        return new File(tmp.getRoot(), name).getAbsolutePath();
    }

    private static FilesDao dao() throws Exception {
        // The same database instance serves every test in the process, so rows written by earlier
        // tests may still be in the tables.
        return FilesDatabase.getInstance().getFilesDao();
    }

    /** Paths (with their time stamps) of the rows that belong to this test, in the order read. */
    private List<String> ours(List<?> rows) throws Exception {
        List<String> out = new ArrayList<>();
        for (Object row : rows) {
            // getField sees only public fields. Any row class passed in must have a public path
            // field and a timestamp field readable as long; otherwise reflection throws and the
            // test fails.
            String p = (String) row.getClass().getField("path").get(row);
            long t = row.getClass().getField("timestamp").getLong(row);
            if (p.startsWith(tmp.getRoot().getAbsolutePath())) {
                // Encodes a row as name@time: a row for "<root>/a" with timestamp 3 becomes "a@3".
                // The order of the query is kept, so the assertions check the sort order as well
                // as the contents.
                out.add(new File(p).getName() + "@" + t);
            }
        }
        return out;
    }

    /**
     * Returns the same object it was given, so the call can sit directly inside an insert. The
     * generic T keeps the record's own type for the DAO method it is passed to.
     */
    private static <T> T row(T record, String path, long time) throws Exception {
        record.getClass().getField("path").set(record, path);
        record.getClass().getField("timestamp").setLong(record, time);
        return record;
    }

    @Test
    public void historyAndFavouritesKeepOneRowPerPathNewestFirst() throws Exception {
        FilesDao dao = dao();
        dao.insertCache(row(new CacheRecord(), path("a"), 1));
        dao.insertCache(row(new CacheRecord(), path("b"), 2));
        // Second insert for path a. The expected list has a single a row holding the later stamp
        // 3, and it comes before b@2, so the cache history is read newest first.
        dao.insertCache(row(new CacheRecord(), path("a"), 3));
        assertEquals(Arrays.asList("a@3", "b@2"), ours(dao.getRecords()));
        // Moving b onto a replaces a's row.
        dao.updateCachePath(path("b"), path("a"));
        // b's row takes over path a with its own stamp 2, and a's earlier row with stamp 3 is
        // gone.
        assertEquals(Arrays.asList("a@2"), ours(dao.getRecords()));

        dao.insertFolder(row(new FolderRecord(), path("x"), 1));
        dao.insertFolder(row(new FolderRecord(), path("y"), 2));
        assertEquals(Arrays.asList("y@2", "x@1"), ours(dao.getFolders()));
        dao.updateFolderPath(path("x"), path("a"));
        assertNull(dao.getFileRecord(path("x")));
        // At this point the cache holds a@2, yet the expected stamp is 1, the stamp of folder x.
        // So getFileRecord reads the favourites table, and the rename carried x's timestamp over
        // to path a.
        assertEquals(1, dao.getFileRecord(path("a")).timestamp);
        dao.deleteFolder(path("y"));
        assertEquals(Arrays.asList("a@1"), ours(dao.getFolders()));

        // A path that goes away leaves both the history and the favourites.
        dao.deleteByPath(path("a"));
        assertEquals(0, ours(dao.getRecords()).size());
        assertEquals(0, ours(dao.getFolders()).size());
    }

    @Test
    public void hiddenPinnedAndTopFoldersInTheirOrders() throws Exception {
        FilesDao dao = dao();
        dao.insertHidden(row(new FolderRecord(), path("h1"), 1));
        dao.insertHidden(row(new FolderRecord(), path("h2"), 2));
        dao.insertHidden(row(new FolderRecord(), path("h1"), 3));
        // h1 is inserted again with stamp 3, so it now sorts after h2@2. Hidden folders are
        // therefore listed oldest first and keep one row per path.
        assertEquals(Arrays.asList("h2@2", "h1@3"), ours(dao.getHidden()));
        dao.deleteHidden(path("h2"));
        assertEquals(Arrays.asList("h1@3"), ours(dao.getHidden()));

        dao.insertShare(row(new ShareRecord(), path("s2"), 2));
        dao.insertShare(row(new ShareRecord(), path("s1"), 1));
        // s2 is inserted before s1, but s1@1 comes first: shares are ordered by ascending
        // timestamp, not by insertion order.
        assertEquals(Arrays.asList("s1@1", "s2@2"), ours(dao.getShares()));
        dao.deleteShare(path("s1"));
        assertEquals(Arrays.asList("s2@2"), ours(dao.getShares()));

        dao.saveDownloadRecord(row(new DownloadRecord(), path("t1"), 1));
        dao.saveDownloadRecord(row(new DownloadRecord(), path("t2"), 2));
        // Download records come back newest first, the reverse of the hidden and share orders.
        assertEquals(Arrays.asList("t2@2", "t1@1"), ours(dao.getDownloadRecords()));
        // Removes this test's hidden and share rows. The download rows are left in place.
        dao.deleteHidden(path("h1"));
        dao.deleteShare(path("s2"));
    }

    @Test
    public void readPositionsAndRecycleBinRecords() throws Exception {
        FilesDao dao = dao();
        DocReadRecord read = new DocReadRecord();
        read.filePath = path("book.pdf");
        read.page = 3;
        dao.saveDocReadRecord(read);
        read.page = 7;
        // The same object is saved again with a new page, and the lookup expects page 7, so there
        // is one read position per filePath.
        dao.saveDocReadRecord(read);
        assertEquals(7, dao.findByPath(path("book.pdf")).page);
        dao.renameFile(path("book.pdf"), path("moved.pdf"));
        assertNull(dao.findByPath(path("book.pdf")));
        assertEquals(7, dao.findByPath(path("moved.pdf")).page);
        dao.deleteDocReadRecord(path("moved.pdf"));
        assertNull(dao.findByPath(path("moved.pdf")));

        // The note key is the temp folder's name plus ".txt", which keeps it unique to this run.
        // Notes are looked up by that key (bookId), while title holds the path.
        String binName = tmp.getRoot().getName() + ".txt";
        NoteRecord note = new NoteRecord();
        note.bookId = binName;
        note.title = path("a/note.txt");
        dao.saveNoteRecord(note);
        assertEquals(path("a/note.txt"), dao.findByName(binName).title);
        // Changes only the title stored under the key; findByName then returns the new path.
        dao.updateNoteInfo(binName, path("b/note.txt"));
        assertEquals(path("b/note.txt"), dao.findByName(binName).title);
        dao.deleteByName(binName);
        assertNull(dao.findByName(binName));
    }

    @Test
    public void labelsAndTheFilesCarryingThem() throws Exception {
        LabelDao dao = FileLabelsDatabase.getInstance().fileLabelDao();
        String work = "work-" + tmp.getRoot().getName();
        String home = "home-" + tmp.getRoot().getName();
        String job = "job-" + tmp.getRoot().getName();
        FileLabel label = new FileLabel();
        label.label = work;
        label.timeStamp = 1;
        dao.insertLabel(label);
        // The same FileLabel object is reused with a new label and stamp, and both rows come back
        // in the list that follows.
        label.label = home;
        label.timeStamp = 2;
        dao.insertLabel(label);
        List<String> names = new ArrayList<>();
        for (FileLabel l : dao.getAllLabels()) {
            if (l.label.endsWith(tmp.getRoot().getName())) names.add(l.label);
        }
        // home (stamp 2) comes before work (stamp 1), so labels are listed newest first. The
        // filter drops labels that other tests left behind.
        assertEquals(Arrays.asList(home, work), names);

        DocGroupRecord record = new DocGroupRecord();
        record.name = path("plan.doc");
        record.items = Arrays.asList(work, home);
        record.timeStamp = 5;
        dao.insertRecord(record);
        assertEquals(Arrays.asList(work, home), dao.getRecord(path("plan.doc")).items);
        // This DAO call takes the label list as the JSON string from ListConverters.toJson, not as
        // a List. The read back after the move expects [home].
        dao.updateRecordLabels(path("plan.doc"), ListConverters.toJson(Arrays.asList(home)));
        dao.updateRecordPath(path("plan.doc"), path("plan2.doc"));
        assertNull(dao.getRecord(path("plan.doc")));
        DocGroupRecord moved = dao.getRecord(path("plan2.doc"));
        assertEquals(Arrays.asList(home), moved.items);
        // The move keeps the record's original timeStamp of 5.
        assertEquals(5, moved.timeStamp);

        dao.updateLabel(work, job);
        assertNull(dao.getLabel(work));
        // The renamed label keeps work's stamp of 1.
        assertEquals(1, dao.getLabel(job).timeStamp);
        // Deleting a label leaves the files' records alone.
        dao.deleteLabel(job);
        assertNull(dao.getLabel(job));
        // The record still lists home by name; deleting a label does not touch the records that
        // carry it.
        assertEquals(Arrays.asList(home), dao.getRecord(path("plan2.doc")).items);
        dao.deleteRecord(path("plan2.doc"));
        assertNull(dao.getRecord(path("plan2.doc")));
        dao.deleteLabel(home);
    }

    @Test
    public void textReadPositionIsOnePerPath() throws Exception {
        ReadRecordDao dao = TextDatabase.getInstance().getRecordDao();
        ReadRecord record = new ReadRecord();
        record.path = path("story.txt");
        record.lineNum = 10;
        record.timeStamp = 1;
        dao.insert(record);
        record.lineNum = 42;
        record.timeStamp = 2;
        dao.insert(record);
        assertEquals(42, dao.findByPath(path("story.txt")).lineNum);
        assertNull(dao.findByPath(path("other.txt")));
    }
}
