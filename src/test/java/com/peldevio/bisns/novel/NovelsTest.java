/*
 * Drives the local novel screens: a folder listing that puts a subfolder before the text files and
 * opens the text reader on a tap, and TxtReaderActivity, which the test expects to load a file 150
 * lines at a time, append more lines after a scroll near the end, save the first visible line and
 * restore it when reopened. All-files storage access is granted before each test, and files are
 * written into a temporary folder. Background loading is awaited with waitFor, which drains the
 * main looper between checks so posted results reach the views.
 */
package com.peldevio.bisns.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.R;
import com.peldevio.bisns.novel.local.LocalFileListActivity;
import com.peldevio.bisns.novel.reader.TxtReaderActivity;
import com.peldevio.bisns.reader.text.db.TextDatabase;
import com.peldevio.bisns.reader.text.reader.TextReaderActivity;

import app.filelist.FileListAdapter;
import app.files2.FileItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.readrecord.ReadRecord;

/** Local novels: the folder list and the novel reader. */
@RunWith(RobolectricTestRunner.class)
public class NovelsTest {

    /**
     * Each test gets its own folder, so file listings and reading records do not carry over from
     * another test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void grantStorage() {
        // Registers an external storage directory, then allows MANAGE_EXTERNAL_STORAGE for the
        // app's uid and package so the screens' storage checks pass.
        ShadowEnvironment.addExternalDir("emulated");
        Context app = RuntimeEnvironment.getApplication();
        // Maps the app's uid to its package name, the same pair the app-ops mode below is recorded
        // under.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1500 times, 20 ms apart (about 30 s), draining the main looper after each
        // sleep; the final assert fails the test if the condition never held.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static File write(File dir, String name, String text) throws Exception {
        File file = new File(dir, name);
        // Writes the text as UTF-8, replacing any existing file of that name.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String name(RecyclerView list, int row) {
        // Reads the file name from the adapter's data instead of the row view, so rows that are
        // not laid out can be checked too; every item is cast to FileItem.
        return ((FileItem) ((FileListAdapter) list.getAdapter()).getData().get(row)).file.getName();
    }

    @Test
    public void novelsListShowsTheFolderAndOpensANovel() throws Exception {
        File dir = tmp.newFolder("novels");
        // Two text files written out of name order plus one subfolder give three entries, so the
        // test checks ordering, not only the count.
        write(dir, "b.txt", "Second");
        write(dir, "a.txt", "First");
        new File(dir, "old").mkdir();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records an Intent on the host; the screen is built from it and made visible
        // so its list is laid out and has child views.
        LocalFileListActivity.start(host, dir.getAbsolutePath(), null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        LocalFileListActivity screen = Robolectric.buildActivity(LocalFileListActivity.class, intent).setup().visible().get();

        // The screen's title is the folder's name, not its full path.
        assertEquals("novels", screen.binding.title.getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_file_list);
        // The listing loads asynchronously; a count of 3 means both files and the folder have
        // arrived.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // the folder first, then the files
        assertEquals("old", name(list, 0));
        assertTrue(name(list, 1).endsWith(".txt") && name(list, 2).endsWith(".txt"));

        String tapped = name(list, 1);
        // The second row's view must show the same name as the adapter's second item, so the click
        // below opens that exact file.
        assertEquals(tapped, ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The tap is expected to start TextReaderActivity with the file's absolute path in the
        // key_ext_file_path extra.
        assertEquals(TextReaderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(new File(dir, tapped).getAbsolutePath(), next.getStringExtra("key_ext_file_path"));
    }

    private static TxtReaderActivity openNovel(File file) {
        // Builds the reader directly with the file's absolute path in the same extra the list
        // passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TxtReaderActivity.class)
                .putExtra("key_ext_file_path", file.getAbsolutePath());
        return Robolectric.buildActivity(TxtReaderActivity.class, intent).setup().visible().get();
    }

    /** Drags the list a little, which ends in the idle scroll state the reader reacts to. */
    private static void drag(RecyclerView list) {
        // All three events share down time t and are 10 ms apart; x and y are the list's centre,
        // and the pointer moves 60 px up between press and release.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 60, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y - 60, 0));
    }

    @Test
    public void novelReaderShowsTheTextAPageAtATimeAndReopensAtThePlace() throws Exception {
        StringBuilder text = new StringBuilder();
        // 400 numbered lines are more than two 150-line pages, so a second page can be appended
        // and lines still remain.
        for (int i = 1; i <= 400; i++) {
            text.append("line ").append(i).append('\n');
        }
        File book = write(tmp.getRoot(), "book.txt", text.toString());
        TxtReaderActivity reader = openNovel(book);
        RecyclerView list = reader.binding.txtTopmenu;
        // The first load is expected to hold exactly 150 rows; txts5 is expected to show the file
        // name without its .txt extension.
        waitFor(() -> list.getAdapter().getItemCount() == 150);
        assertEquals("book", reader.binding.txts5.getText().toString());
        assertEquals("line 1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_novel_item_txt)).getText().toString());

        // near the end of the first page the next one is read
        list.scrollToPosition(120);
        // Drains the looper so the jump to row 120 of 150 is laid out before the drag starts.
        ShadowLooper.idleMainLooper();
        drag(list);
        // Reaching 300 rows shows a second block of 150 lines was appended; txts2 is expected to
        // show a percentage.
        waitFor(() -> list.getAdapter().getItemCount() == 300);
        assertTrue(reader.binding.txts2.getText().toString().endsWith("%"));
        // first is captured after the append; the saved record must match this exact line, and it
        // must lie past row 100 to prove the scroll took effect.
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 100);
        // The record is written in the background, so the lookup is polled; BooleanSupplier cannot
        // throw checked exceptions, so a DAO failure is wrapped in AssertionError to fail the
        // test.
        waitFor(() -> {
            try {
                ReadRecord record = TextDatabase.getInstance().getRecordDao().findByPath(book.getAbsolutePath());
                return record != null && record.lineNum == first;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // opened again, it reads up to 150 lines past the saved line and shows that line
        TxtReaderActivity again = openNovel(book);
        RecyclerView list2 = again.binding.txtTopmenu;
        // With the saved line, for example first = 120, the reopened reader is expected to hold
        // 270 rows and show row 120 as the first visible one.
        waitFor(() -> list2.getAdapter().getItemCount() == first + 150);
        assertEquals(first, ((LinearLayoutManager) list2.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
