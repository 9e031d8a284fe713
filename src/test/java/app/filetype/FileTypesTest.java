/*
 * Checks the FileTypes helpers for name-based type codes, size text and list ordering. The file
 * helper builds fixtures with an exact length and modification time, so the size and date orders
 * come out predictable. sorted applies createFileComparator to a copy and returns the names for
 * comparison.
 */
package app.filetype;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Type detection by name, size text and the list orders every file list uses. */
@RunWith(RobolectricTestRunner.class)
public class FileTypesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void typeComesFromTheLastExtensionWhateverItsCase() throws Exception {
        // names and types pair up by index, and each name is the assertion message so a failure
        // shows which entry broke. By these expectations, "r.apk.1" shares q.apk's code, while
        // "s.1", "readme" and the empty name share one code.
        String[] names = {"a.PDF", "b.docx", "c.Xlsx", "d.csv", "e.pptx", "f.txt", "g.json", "h.md", "i.htm",
                "j.rtf", "k.ofd", "l.odt", "m.JPG", "n.mkv", "o.flac", "p.rar", "q.apk", "r.apk.1", "s.1",
                "readme", ".txt", ""};
        int[] types = {7, 11, 5, 16, 8, 9, 9, 17, 18, 14, 19, 20, 6, 10, 2, 13, 15, 15, 3, 3, 9, 3};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], types[i], FileTypes.getFileTypeByName(names[i]));
        }
        // A folder is a folder whatever its name says.
        assertEquals(1, FileTypes.getFileType(tmp.newFolder("album.pdf")));
    }

    @Test
    public void sizesReadInBinaryUnits() {
        // Below 1024 the size prints in bytes, and each unit step divides by 1024, e.g. 1536 /
        // 1024 = 1.5 KB. The expected texts keep one decimal for 100 KB and 100 MB but none for
        // 150 KB and 300 MB.
        long[] sizes = {0, 1023, 1024, 1536, 100 * 1024, 150 * 1024, 1024 * 1024, 100L << 20, 300L << 20, 5L << 30};
        String[] texts = {"0 B", "1023 B", "1.0 KB", "1.5 KB", "100.0 KB", "150 KB", "1.0 MB", "100.0 MB", "300 MB",
                "5.0 GB"};
        for (int i = 0; i < sizes.length; i++) {
            // Replacing commas keeps the check independent of locales that use a comma as the
            // decimal separator.
            assertEquals(texts[i], FileTypes.formatSize(sizes[i]).replace(',', '.'));
        }
    }

    private File file(String name, long modified, int size) throws Exception {
        File f = tmp.newFile(name);
        // setLength gives the file an exact byte count without writing content. setLastModified
        // then fixes its date.
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            raf.setLength(size);
        }
        f.setLastModified(modified);
        return f;
    }

    private static List<String> sorted(List<File> files, int type, int desc) {
        // Sorting a copy leaves the shared fixture list in its original order for the next call.
        List<File> copy = new ArrayList<>(files);
        copy.sort(FileTypes.createFileComparator(type, desc));
        List<String> names = new ArrayList<>();
        for (File f : copy) names.add(f.getName());
        return names;
    }

    @Test
    public void foldersComeFirstThenTheChosenOrder() throws Exception {
        File dir = tmp.newFolder("Zeta");
        dir.setLastModified(1_000_000L);
        List<File> files = Arrays.asList(file("banana.txt", 3_000_000L, 10), file("Apple.txt", 1_000_000L, 30),
                dir, file("cherry.txt", 2_000_000L, 20));
        // banana is newest and 10 bytes, cherry is in the middle at 20 bytes, and Apple is oldest
        // at 30 bytes. By these expectations, type 1 orders by date, 2 by name and 3 by size, with
        // desc 2 descending and 1 ascending; the Zeta folder always comes first.
        assertEquals(Arrays.asList("Zeta", "banana.txt", "cherry.txt", "Apple.txt"), sorted(files, 1, 2));
        assertEquals(Arrays.asList("Zeta", "Apple.txt", "cherry.txt", "banana.txt"), sorted(files, 1, 1));
        assertEquals(Arrays.asList("Zeta", "Apple.txt", "banana.txt", "cherry.txt"), sorted(files, 2, 1));
        assertEquals(Arrays.asList("Zeta", "cherry.txt", "banana.txt", "Apple.txt"), sorted(files, 2, 2));
        assertEquals(Arrays.asList("Zeta", "Apple.txt", "cherry.txt", "banana.txt"), sorted(files, 3, 2));
        assertEquals(Arrays.asList("Zeta", "banana.txt", "cherry.txt", "Apple.txt"), sorted(files, 3, 1));
        // The lists' default order is newest first.
        List<File> list = new ArrayList<>(files);
        // The expected default matches type 1 with desc 2: the folder, then banana, cherry and
        // Apple, newest first.
        FileTypes.sortFiles(list);
        assertEquals(Arrays.asList(dir, files.get(0), files.get(3), files.get(1)), list);
    }
}
