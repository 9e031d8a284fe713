/*
 * Drives the storage analysis through real activities and fragments. The analyze tab starts
 * AnalysisActivity, whose rows open ClearFileListActivity or FileCleanActivity, and the clean list
 * deletes the checked files after a confirmation dialog. grantStorage adds an external directory
 * and grants the all-files access op before each test. newFile places sized fixtures in Download
 * under FileTypes.externalRoot. Scans and deletions complete asynchronously, so steps poll with
 * waitFor while idling the main looper. clickRow lays a RecyclerView out so its rows exist as
 * child views to click.
 */
package com.peldevio.bisns.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.R;
import com.peldevio.bisns.analysis.clean.ClearFileListActivity;
import com.peldevio.bisns.analysis.clean.FileCleanActivity;
import com.peldevio.bisns.main.analyze.AnalyzeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import analysisdata.AnalysisTitles;
import app.files2.FileItem;
import app.filetype.FileTypes;
import app.util.FileHelper;

/** Job 45: the storage analysis, its analyze tab and the clean list it opens; the older file analysis screen. */
@RunWith(RobolectricTestRunner.class)
public class StorageAnalysisTest {

    @Before
    public void grantStorage() {
        ShadowEnvironment.addExternalDir("emulated");
        Context app = RuntimeEnvironment.getApplication();
        // The uid-to-package mapping lets the app-ops shadow tie the grant below to this app.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        // Setting OPSTR_MANAGE_EXTERNAL_STORAGE to MODE_ALLOWED is the all-files access grant for
        // the app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Unlike an asserting wait, this returns silently after 600 polls of 50 ms (30 s), so the
        // asserts that follow report any timeout.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static File newFile(String name, long length) throws Exception {
        File folder = new File(FileTypes.externalRoot, "Download");
        folder.mkdirs();
        File file = new File(folder, name);
        // setLength sets the size directly, so a multi-megabyte fixture needs no data written.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }

    private static AnalyzeFragment analyzeTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AnalyzeFragment tab = new AnalyzeFragment();
        // commitNow attaches the tab synchronously, so its binding is usable as soon as this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    private static void clickRow(RecyclerView list, int position) {
        // A RecyclerView has no row views until measured and laid out. getChildAt counts only
        // laid-out rows, so position must fall within the 1080 by 5000 area.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        list.getChildAt(position).performClick();
    }

    @Test
    public void analysisFindsBlankAndLargeFilesAndTheCleanListDeletesThem() throws Exception {
        File blank = newFile("blank.txt", 0);
        // big is 11 MB, above the 10 MB (10485760 bytes) floor the large-file check in the next
        // test asserts.
        File big = newFile("big.bin", 11L * 1024 * 1024);
        AnalyzeFragment tab = analyzeTab();
        tab.binding.btnAnalyze.performClick();
        Intent start = shadowOf(tab.getActivity()).getNextStartedActivity();
        AnalysisActivity analysis = Robolectric.buildActivity(AnalysisActivity.class, start).setup().get();
        // Waits for all four category rows. If they never arrive, the get calls below fail.
        waitFor(() -> analysis.adapter.getData().size() == 4);
        // Rows: large, blank, long-term, duplicate.
        assertEquals(1, analysis.adapter.getData().get(0).type);
        assertTrue(analysis.adapter.getData().get(0).files.contains(big));
        AnalysisTitles blankRow = analysis.adapter.getData().get(1);
        assertEquals(3, blankRow.type);
        assertTrue(blankRow.files.contains(blank));
        // blanks counts every zero-length file the scan found, not just this fixture, so later
        // checks use it instead of 1.
        int blanks = blankRow.files.size();

        clickRow(analysis.binding.recyclerView, 1);
        Intent cleanIntent = shadowOf(analysis).getNextStartedActivity();
        assertEquals(ClearFileListActivity.class.getName(), cleanIntent.getComponent().getClassName());
        ClearFileListActivity clean = Robolectric.buildActivity(ClearFileListActivity.class, cleanIntent).setup().get();
        // The files come over from the analysis; the clean list does not scan again.
        assertEquals(blanks, clean.adapter.getData().size());
        assertTrue(clean.files.contains(blank));

        // checkBox is checked before textView1 opens the confirmation, whose positive button
        // starts the deletion.
        clean.binding.checkBox.setChecked(true);
        clean.binding.textView1.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitFor(() -> !blank.exists());
        assertFalse(blank.exists());
        // Only the blank row's files were handed over, so the large file survives.
        assertTrue(big.exists());
        // Advancing three seconds of main-looper time runs the clean list's delayed close.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(clean.isFinishing());
        // The analysis hears of the clean-up: its blank row is emptied and a header tells the count.
        assertTrue(analysis.blankItem.files.isEmpty());
        // With blanks = 2, for example, the header reads "2 junk files cleaned".
        TextView done = analysis.adapter.getHeaderLayout().findViewById(R.id.clean_done_description);
        assertEquals(blanks + " junk files cleaned", done.getText().toString());
    }

    @Test
    public void analyzeBubbleOpensTheCleanListWhichScansForLargeFiles() throws Exception {
        File big = newFile("movie.mkv", 12L * 1024 * 1024);
        newFile("small.txt", 10);
        AnalyzeFragment tab = analyzeTab();
        tab.binding.bubble1.performClick();
        Intent start = shadowOf(tab.getActivity()).getNextStartedActivity();
        // The bubble sets is_to_clear_directly, so AnalysisActivity forwards straight to the clean
        // list with analysis_type 1.
        assertTrue(start.getBooleanExtra("is_to_clear_directly", false));
        AnalysisActivity analysis = Robolectric.buildActivity(AnalysisActivity.class, start).setup().get();
        Intent cleanIntent = shadowOf(analysis).getNextStartedActivity();
        assertEquals(1, cleanIntent.getIntExtra("analysis_type", 0));
        ClearFileListActivity clean = Robolectric.buildActivity(ClearFileListActivity.class, cleanIntent).setup().get();
        // No files were passed over this time, so the clean list scans by itself. Every item must
        // exceed 10 MB, which keeps the 10-byte file out.
        waitFor(() -> !clean.adapter.getData().isEmpty());
        assertTrue(clean.files.contains(big));
        for (Object item : clean.adapter.getData()) {
            assertTrue(((FileItem) item).file.length() > 10 * 1024 * 1024);
        }

        // The analyze tab's large-files card now shows what was found.
        RecyclerView grid = tab.binding.rvAnalyze;
        // The grid must be laid out before its first card can be read. That card is expected to
        // show formatFileSize of the summed lengths of the clean list's files.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 5000);
        TextView found = grid.getChildAt(0).findViewById(R.id.tv_output_name);
        long total = 0;
        for (File file : clean.files) {
            total += file.length();
        }
        assertEquals(app.util.FileHelper.formatFileSize(total), found.getText().toString());
    }

    @Test
    public void fileAnalysisShowsTheCategoriesAndOpensTheCleanPageOfARow() throws Exception {
        File blank = newFile("empty.txt", 0);
        File big = newFile("large.bin", 11L * 1024 * 1024);
        Context app = RuntimeEnvironment.getApplication();
        FileAnActivity analysis = Robolectric.buildActivity(FileAnActivity.class,
                new Intent(app, FileAnActivity.class)).setup().get();
        // Waits for all six category rows. The blank row sits at position 4 here, not 1 as in
        // AnalysisActivity.
        waitFor(() -> analysis.adapter.getData().size() == 6);
        // Rows: large, similar images, similar videos, duplicates, blank, long-term.
        assertEquals(1, analysis.adapter.getData().get(0).type);
        assertTrue(analysis.adapter.getData().get(0).files.contains(big));
        AnalysisTitles blankRow = analysis.adapter.getData().get(4);
        assertEquals(3, blankRow.type);
        assertTrue(blankRow.files.contains(blank));

        // Clicking the blank row is expected to open FileCleanActivity with analysis_type 3, that
        // row's type.
        clickRow(analysis.binding.recyclerView, 4);
        // Row 0's value shows the large row's total size, formatted by FileHelper.formatFileSize.
        TextView size = analysis.binding.recyclerView.getChildAt(0).findViewById(R.id.tv_value);
        assertEquals(FileHelper.formatFileSize(analysis.adapter.getData().get(0).getTotalSize()), size.getText().toString());
        Intent clean = shadowOf(analysis).getNextStartedActivity();
        assertEquals(FileCleanActivity.class.getName(), clean.getComponent().getClassName());
        assertEquals(3, clean.getIntExtra("analysis_type", -1));
    }
}
