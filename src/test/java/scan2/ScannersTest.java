/*
 * Builds small file trees under a temp folder and runs several scanner singletons from different
 * packages against them. Results are compared as sorted sets of file names, so the order of the
 * scan does not matter. Hiding goes through HiddenStore, which finishes asynchronously, so hide()
 * polls until the folder is reported hidden. One test points the static FileTypes.externalRoot at
 * a temp folder and puts the real value back in finally, so later tests see the real storage root
 * again.
 */
package scan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.file.StoragePaths;
import app.filetype.FileTypes;
import scan.FileTypeMapBase;
import store.HiddenStore;

/**
 * What the scanners keep and skip: types per list, dot folders, folders the user hid, the camera
 * folder, the recycle bin and file age. Each test builds its own tree in a temp folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannersTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates missing parent folders and then an empty file. The result of createNewFile is
     * ignored, so touching an existing file does nothing to it and still returns it.
     */
    private static File touch(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        file.createNewFile();
        return file;
    }

    private static Set<String> names(Collection<?> files) {
        Set<String> names = new TreeSet<>();
        // Each element is cast to File, so a scanner that returns anything else fails here with
        // ClassCastException. The TreeSet sorts the names and merges duplicates.
        for (Object f : files) names.add(((File) f).getName());
        return names;
    }

    private static Set<String> set(String... names) {
        return new TreeSet<>(Arrays.asList(names));
    }

    private static void hide(File folder) throws Exception {
        HiddenStore.getInstance().hide(folder, null);
        // Polls up to 1200 times at 25 ms, about 30 seconds. Each round idles the main looper so
        // that callbacks posted there can run.
        for (int i = 0; i < 1200 && !HiddenStore.getInstance().isHidden(folder); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(HiddenStore.getInstance().isHidden(folder));
    }

    @Test
    public void categoryListsKeepTheirTypesAndSkipHiddenFolders() throws Exception {
        File root = tmp.newFolder("root");
        for (String name : new String[]{"a.pdf", "b.DOCX", "notes.txt", "c.xlsx", "d.csv", "pic.jpg", "clip.mp4",
                "song.mp3", "tool.apk", "pack.zip", "odd.xyz"}) {
            touch(root, name);
        }
        touch(new File(root, ".hidden"), "secret.pdf");
        touch(new File(root, "sub"), "deep.pdf");
        File top = touch(tmp.getRoot(), "top.pdf");
        File gone = new File(tmp.getRoot(), "gone.pdf");
        FileScanner scanner = FileScanner.getInstance();
        // List 0 keeps pdf, docx (the upper-case extension still matches), txt, xlsx and csv, and
        // it recurses into sub. It skips .hidden/secret.pdf and the media, apk, zip and unknown
        // files.
        assertEquals(set("a.pdf", "b.DOCX", "notes.txt", "c.xlsx", "d.csv", "deep.pdf"),
                names(scanner.scanFiles(0, Arrays.asList(root))));
        assertEquals(set("c.xlsx", "d.csv"), names(scanner.scanFiles(4, Arrays.asList(root))));
        // A list entry may be a single file, and top.pdf is kept because it matches list 1.
        // gone.pdf does not exist and gives nothing.
        assertEquals(set("a.pdf", "deep.pdf", "top.pdf"), names(scanner.scanFiles(1, Arrays.asList(root, top, gone))));

        // The camera folder shows in image and video lists only; the recycle bin in none.
        String tag = tmp.getRoot().getName();
        // These files go into the real camera and recycle-bin folders, outside the temp tree. The
        // tag in their names keeps them apart from other files there, and finally deletes them
        // even when an assertion fails.
        List<File> shared = Arrays.asList(touch(filescan.FileScanner.cameraDir, tag + ".pdf"),
                touch(filescan.FileScanner.cameraDir, tag + ".jpg"),
                touch(new File(StoragePaths.getTrashedDir()), tag + "-bin.jpg"));
        try {
            List<File> dcim = Arrays.asList(filescan.FileScanner.dcimDir, shared.get(2));
            Set<String> images = names(scanner.scanFiles(9, dcim));
            assertTrue(images.contains(tag + ".jpg"));
            // The recycle-bin jpg is dropped even though it is passed to the scan directly.
            assertFalse(images.contains(tag + "-bin.jpg"));
            assertFalse(names(scanner.scanFiles(1, dcim)).contains(tag + ".pdf"));
        } finally {
            for (File f : shared) f.delete();
        }

        hide(root);
        // Once root is hidden, the type-0 scan of root returns nothing, including deep.pdf in its
        // subfolder.
        assertEquals(set(), names(scanner.scanFiles(0, Arrays.asList(root))));
    }

    @Test
    public void storageRootScansSplitAndCountTheVisibleFiles() throws Exception {
        File storage = tmp.newFolder("storage");
        File docs = new File(storage, "Docs");
        for (String name : new String[]{"a.pdf", "pic.jpg", "clip.mp4", "song.mp3", "odd.xyz", ".cache.mp3"}) {
            touch(docs, name);
        }
        touch(new File(docs, ".thumbs"), "t.jpg");
        touch(new File(docs, "Mine"), "m.mp3");
        touch(new File(storage, "Private"), "p.pdf");
        touch(new File(storage, "Private"), "p.jpg");
        hide(new File(docs, "Mine"));
        hide(new File(storage, "Private"));
        File realRoot = FileTypes.externalRoot;
        FileTypes.externalRoot = storage;
        try {
            // File picker: every visible file of the storage root, split by kind.
            FileTypeMapBase map = scan.FileScanner.getInstance().scan(1, true);
            assertEquals(set("a.pdf"), names(map.allDocs));
            assertEquals(set("pic.jpg"), names(map.images));
            assertEquals(set("clip.mp4"), names(map.videos));
            assertEquals(set("song.mp3"), names(map.audio));
            assertEquals(set("odd.xyz"), names(map.others));

            // Image picker: images only.
            assertEquals(set("pic.jpg"), names(app.scanner.FileScanner.getInstance().scanFiles(1)));

            // Home counts: documents add to the total, media only to their own counts.
            filescan.FileScanner counter = filescan.FileScanner.getInstance();
            // blockingFirst waits for the first emission of the count scan, which must be true
            // before the counts are read.
            assertEquals(true, counter.scanAsync(1).blockingFirst());
            assertEquals(1, counter.getPdfCount());
            // The total is 1 although the folder holds a jpg and an mp4 besides the pdf, so media
            // add only to their own counts.
            assertEquals(1, counter.getAllCount());
            assertEquals(1, counter.getImageCount());
            assertEquals(1, counter.getVideoCount());
        } finally {
            FileTypes.externalRoot = realRoot;
        }
    }

    @Test
    public void recentFilesAreYoungAndOfKnownTypes() throws Exception {
        File dir = tmp.newFolder("recent");
        long now = System.currentTimeMillis();
        touch(dir, "new.pdf");
        touch(dir, "new.xyz");
        touch(new File(dir, "sub"), "new.docx");
        // 86_400_000 ms is one day. The old files are backdated three days, outside the one-day
        // window passed to scanFiles below.
        touch(dir, "old.pdf").setLastModified(now - 3 * 86_400_000L);
        File oldTop = touch(tmp.getRoot(), "old-top.pdf");
        oldTop.setLastModified(now - 3 * 86_400_000L);
        File newTop = touch(tmp.getRoot(), "new-top.txt");
        // Expects new.pdf, new.docx from the subfolder and the single file new-top.txt. new.xyz is
        // dropped for its unknown type, and old.pdf and old-top.pdf are dropped for their age.
        assertEquals(set("new.pdf", "new.docx", "new-top.txt"),
                names(scan.FileScanner.getInstance().scanFiles(86_400_000L, new ArrayList<>(Arrays.asList(dir, oldTop, newTop)))));
    }
}
