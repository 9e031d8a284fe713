/*
 * Tests ZipCompressor and ZipExtractor, reading their archives back with zip4j, and checks how
 * UnzipVM reports wrong passwords and broken archives. Archive names come from the temporary
 * folder's name, so the "(n)" numbering is predictable. outcome runs one extraction on a fresh
 * view model and polls its LiveData until the payload type is no longer 0.
 */
package app.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.bisns.reader.unzip.UnzipVM;

import net.lingala.zip4j.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import app.ui.JsonPayload;

/** Zip with a password, and what the unzip screen is told when an archive can't be opened. */
@RunWith(RobolectricTestRunner.class)
public class ArchivesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static File write(File dir, String name, String text) throws Exception {
        // The target folder must already exist; callers pass folders made by newFolder or the
        // temporary root.
        File file = new File(dir, name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Runs one extraction on a fresh view model, as the unzip screen does, and returns the final state. */
    private static int outcome(java.util.function.Consumer<UnzipVM> start) throws Exception {
        UnzipVM vm = new UnzipVM();
        MutableLiveData<?> state = vm.getState();
        start.accept(vm);
        // Polls up to 600 times, 50 ms apart (30 s), idling the main looper so posted values reach
        // the LiveData. If the state never changes, the returned 0 fails the caller's assert.
        for (int i = 0; i < 600 && ((JsonPayload<?>) state.getValue()).getType() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return ((JsonPayload<?>) state.getValue()).getType();
    }

    @Test
    public void passwordZipKeepsSameNamedFilesApart() throws Exception {
        File a = write(tmp.newFolder("x"), "note.txt", "from x");
        File b = write(tmp.newFolder("y"), "note.txt", "from y");
        String name = tmp.getRoot().getName() + ".zip";
        // Both inputs are named note.txt but come from different folders. compressFiles returns
        // the archive's absolute path.
        String zip = ZipCompressor.compressFiles(Arrays.asList(a, b), "s3cret", name);
        assertTrue(new ZipFile(zip).isEncrypted());
        // The same archive name again gets the next free "(n)"; no password, no encryption.
        String plain = ZipCompressor.compressFiles(Arrays.asList(a), "", name);
        // The second archive lands in the first one's folder, with "(1)" inserted before ".zip".
        assertEquals(new File(new File(zip).getParent(), tmp.getRoot().getName() + "(1).zip").getAbsolutePath(), plain);
        assertFalse(new ZipFile(plain).isEncrypted());

        File out = tmp.newFolder("out");
        // Extracting both entries into one folder makes them collide. The second is expected as
        // note(1).txt rather than overwriting the first.
        ZipExtractor.extract(zip, out.getAbsolutePath(), "s3cret");
        assertEquals("from x", read(new File(out, "note.txt")));
        assertEquals("from y", read(new File(out, "note(1).txt")));
    }

    @Test
    public void wrongPasswordAndBrokenArchivesAreReportedApart() throws Exception {
        File a = write(tmp.getRoot(), "plan.txt", "plan");
        String zip = ZipCompressor.compressFiles(Arrays.asList(a), "s3cret", tmp.getRoot().getName() + "-locked.zip");
        // 4 makes the screen ask for the password again; 2 is a plain failure.
        assertEquals(4, outcome(vm -> vm.extractWithPassword(zip, "wrong")));
        // Each outcome call uses a fresh view model, so the wrong-password attempt leaves no state
        // behind for the correct one.
        assertEquals(1, outcome(vm -> vm.extractWithPassword(zip, "s3cret")));
        File brokenZip = write(tmp.getRoot(), "broken.zip", "this is not a zip archive");
        // A non-zip with an empty password is expected to give 2, not 4, so it is not mistaken for
        // a password problem.
        assertEquals(2, outcome(vm -> vm.extractWithPassword(brokenZip.getAbsolutePath(), "")));
        File brokenRar = write(tmp.getRoot(), "broken.rar", "this is not a rar archive");
        assertEquals(2, outcome(vm -> vm.extractRar(brokenRar.getAbsolutePath())));
    }
}
