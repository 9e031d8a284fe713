/*
 * Runs each PDF tool end to end: a test writes source PDFs with PDFBox into the documents folder,
 * opens the Tools tab through MainTiles, taps a tile, ticks files in the picker, drives the tool's
 * own screen and reads the saved path from the result screen. Each screen change takes the Intent
 * the previous activity started and builds the next activity from it, since Robolectric does not
 * launch them itself. Background work is awaited with waitFor, which drains the main looper
 * between polls. Each output is reopened with PDFBox to check its page count, password or text.
 */
package com.peldevio.bisns.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.bisns.R;
import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.bisns.main.MainActivity;
import com.peldevio.bisns.main.MainTiles;
import com.peldevio.bisns.pdf.merge.PdfMergeActivity;
import com.peldevio.bisns.pdf.page.PdfPageManageActivity;
import com.peldevio.bisns.pdf.page.page_import.PdfPageImportActivity;
import com.peldevio.bisns.pdf.split.PdfSplitActivity;
import com.peldevio.bisns.pdf.watermark.PdfAddWatermarkActivity;
import com.peldevio.bisns.txttopdf.TxtToPdfActivity;
import com.peldevio.bisns.pdf.selector.PdfSelectorActivity;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.dialog.TextEditDialog;

/** The PDF tools, started from their tiles in the Tools tab and ending on the result screen. */
@RunWith(RobolectricTestRunner.class)
public class PdfToolsTest {

    @Before
    public void grantStorage() {
        // Registers an external directory, ties the app's uid to its package, then allows
        // all-files storage access for that pair so the tools can read and write files.
        ShadowEnvironment.addExternalDir("emulated");
        android.content.Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** A PDF with the given number of pages in the device's Documents folder, where the picker looks. */
    private static File pdf(String name, int pages) throws Exception {
        // No password, so the file is saved unencrypted.
        return pdf(name, pages, null);
    }

    /** The same, locked with the password when one is given. */
    private static File pdf(String name, int pages, String password) throws Exception {
        // The folder is created when missing; a file left under the same name is overwritten by
        // save.
        File dir = filescan.FileScanner.documentsDir;
        dir.mkdirs();
        File file = new File(dir, name);
        try (PDDocument doc = new PDDocument()) {
            // Each page is a blank PDPage of default size.
            for (int i = 0; i < pages; i++) doc.addPage(new PDPage());
            // The same string is set as owner and user password with default permissions, so
            // loading with it opens the file.
            if (password != null) doc.protect(new StandardProtectionPolicy(password, password, new AccessPermission()));
            doc.save(file);
        }
        return file;
    }

    private static int pages(String path, String password) throws Exception {
        // Opening with the given password and reading the count checks both at once;
        // try-with-resources closes the document.
        try (PDDocument doc = Loader.loadPDF(new File(path), password)) {
            return doc.getNumberOfPages();
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's own class, so the field must be declared
        // there and not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The PDFBox document behind a renderer's open file. */
    private static PDDocument document(Object pdfDocument) throws Exception {
        // Reads the private document field holding the PDFBox document.
        return (PDDocument) field(pdfDocument, "document");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 3000 times, 10 ms apart (about 30 s), draining the looper before each check;
        // the extra drain afterwards runs anything posted just as the condition turned true before
        // the assert.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        // peek leaves the Intent queued, so the following get returns that same one.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T launch(Activity from, Class<T> screen) throws InterruptedException {
        Intent intent = awaitStarted(from);
        // Fails if the previous screen started something other than the expected class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** Opens the PDF picker from its tile in the Tools tab's PDF grid and ticks the rows of the given files. */
    private static PdfSelectorActivity pick(String tile, File... files) throws Exception {
        // Tab 2 is the Tools tab; the tile is found by its label in the document grid.
        Intent intent = MainTiles.tap(MainTiles.open(2), R.id.tools_document_list, tile);
        assertEquals(PdfSelectorActivity.class.getName(), intent.getComponent().getClassName());
        return tick(Robolectric.buildActivity(PdfSelectorActivity.class, intent).setup().visible().get(), files);
    }

    private static PdfSelectorActivity tick(PdfSelectorActivity picker, File... files) throws Exception {
        tick(picker.contentFragment, files);
        return picker;
    }

    /** Ticks the rows of the given files in a file list page. */
    private static void tick(app.filelist2.BaseFileListFragment page, File... files) throws Exception {
        RecyclerView list = page.recyclerView;
        app.filelist.FileListAdapter adapter = (app.filelist.FileListAdapter) page.adapter;
        for (File file : files) {
            // For each file, waits until the background listing includes it, scrolls to its row
            // and waits until the row is bound, then clicks its select area.
            waitFor(() -> position(adapter, file) >= 0);
            int position = position(adapter, file);
            list.scrollToPosition(position);
            waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cl_select_file).performClick();
        }
        // The page's selection count must equal the number of files passed in.
        assertEquals(files.length, page.getSelectedFiles().size());
    }

    private static int position(app.filelist.FileListAdapter adapter, File file) {
        // A linear search by File equality, returning -1 until the listing has produced the row.
        java.util.List<?> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (file.equals(((app.files2.FileItem) data.get(i)).file)) return i;
        }
        return -1;
    }

    /** Opens the result screen the tool ends on and returns the file it shows as saved. */
    private static String resultPath(Activity screen) throws InterruptedException {
        // The result screen is the next activity the tool starts; its first path is the saved
        // file, and its time text is expected to end with that path.
        FileOprResultActivity result = launch(screen, FileOprResultActivity.class);
        String path = result.filePaths.get(0);
        assertTrue(result.binding.timeText.getText().toString().endsWith(path));
        return path;
    }

    @Test
    public void compress() throws Exception {
        File source = pdf("big.pdf", 3);
        PdfSelectorActivity picker = pick("Compress PDF", source);
        picker.binding.messageText.performClick();
        String out = resultPath(picker);
        // The output keeps the source name with a _compress suffix and all 3 pages.
        assertTrue(out.endsWith("big_compress.pdf"));
        assertEquals(3, pages(out, ""));
    }

    @Test
    public void encrypt() throws Exception {
        File source = pdf("secret.pdf", 2);
        PdfSelectorActivity picker = pick("Encrypt PDF", source);
        picker.binding.messageText.performClick();
        // Encrypting asks for the password in a text dialog, taken here as the most recently shown
        // dialog.
        TextEditDialog dialog = (TextEditDialog) ShadowDialog.getLatestDialog();
        dialog.setText("pw123");
        dialog.confirmView.performClick();
        String out = resultPath(picker);
        assertTrue(out.endsWith("secret_encryption.pdf"));
        // Loading with pw123 and getting 2 pages shows the password was applied to the output.
        assertEquals(2, pages(out, "pw123"));
    }

    @Test
    public void merge() throws Exception {
        File first = pdf("part1.pdf", 2);
        // The second part is locked with pw, so the merge screen needs its password before
        // merging.
        File second = pdf("part2.pdf", 3, "pw");
        PdfSelectorActivity picker = pick("Merge PDF", first, second);
        picker.binding.messageText.performClick();
        PdfMergeActivity merge = launch(picker, PdfMergeActivity.class);
        waitFor(() -> merge.adapter.getData().size() == 2);
        int locked = 0;
        while (!second.getAbsolutePath().equals(((pdf.select.FileItem) merge.adapter.getData().get(locked)).path)) locked++;
        tap(merge.binding.recyclerView, locked, R.id.layout_index_bar); // the locked PDF's bar asks for its password
        TextEditDialog dialog = (TextEditDialog) ShadowDialog.getLatestDialog();
        dialog.setText("pw");
        dialog.confirmView.performClick();
        merge.binding.textView1.performClick(); // merge
        String out = resultPath(merge);
        // 2 + 3 pages give 5 in the merged file, which opens without a password.
        assertEquals(5, pages(out, ""));
    }

    /** Taps a child view of the grid item at position, scrolling it into view first. */
    private static void tap(RecyclerView grid, int position, int viewId) throws InterruptedException {
        // Scrolls first, then waits until the item is bound, because an off-screen position has no
        // view holder yet.
        grid.scrollToPosition(position);
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    @Test
    public void splitChosenPages() throws Exception {
        File source = pdf("report.pdf", 4);
        PdfSelectorActivity picker = pick("Split PDF", source);
        picker.binding.messageText.performClick();
        PdfSplitActivity split = launch(picker, PdfSplitActivity.class);
        RecyclerView grid = split.binding.fastScrollRecycler;
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        // Ticking positions 1 and 3 of the 4 pages selects two, so the new PDF must have 2 pages.
        tap(grid, 1, R.id.check_view);
        tap(grid, 3, R.id.check_view);
        split.binding.widthText.performClick(); // pages to a new PDF
        String out = resultPath(split);
        assertEquals(2, pages(out, ""));
    }

    @Test
    public void managePagesWithImport() throws Exception {
        File main = pdf("main.pdf", 3);
        File extra = pdf("extra.pdf", 2);
        PdfSelectorActivity picker = pick("PDF pages", main);
        picker.binding.messageText.performClick();
        Intent open = awaitStarted(picker);
        // The controller is kept so the screen can receive a new Intent and be destroyed later.
        ActivityController<PdfPageManageActivity> controller = Robolectric.buildActivity(PdfPageManageActivity.class, open).setup().visible();
        PdfPageManageActivity manage = controller.get();
        RecyclerView grid = manage.findViewById(R.id.rv_page);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // Selecting the first page and deleting it leaves 2 of the 3 pages.
        tap(grid, 0, R.id.item_view_mask);
        manage.findViewById(R.id.tv_delete).performClick();
        assertEquals(2, grid.getAdapter().getItemCount());

        tap(grid, 0, R.id.item_view_mask);
        manage.findViewById(R.id.tv_insert_before).performClick(); // pages of another PDF go before it
        // This picker is started by the manage screen, not a tile, so its page is ticked directly.
        PdfSelectorActivity importPicker = tick(launch(manage, PdfSelectorActivity.class), extra);
        importPicker.binding.messageText.performClick();
        PdfPageImportActivity importer = launch(importPicker, PdfPageImportActivity.class);
        RecyclerView importGrid = importer.binding.recyclerView;
        waitFor(() -> importGrid.getAdapter().getItemCount() == 2);
        // Only the second of extra.pdf's 2 pages is imported, bringing the grid back to 3.
        tap(importGrid, 1, R.id.check_view);
        importer.binding.countText.performClick();
        controller.newIntent(awaitStarted(importer)); // singleTask: back to the open page manager
        waitFor(() -> grid.getAdapter().getItemCount() == 3);

        manage.findViewById(R.id.tv_to_save).performClick();
        String out = resultPath(manage);
        // 2 pages left from main.pdf plus the 1 imported page give 3.
        assertEquals(3, pages(out, ""));

        // Leaving the screen closes the PDF it opened and the one it imported from.
        PDDocument opened = document(field(field(manage, "pageLoader"), "pdfDocument"));
        PDDocument imported = document(((Map<?, ?>) field(field(manage, "thumbnailLoader"), "documents")).values().iterator().next());
        controller.pause().stop().destroy();
        // Closing may complete in the background, so the closed state is polled.
        waitFor(() -> opened.getDocument().isClosed() && imported.getDocument().isClosed());
    }

    @Test
    public void watermark() throws Exception {
        File source = pdf("plan.pdf", 2);
        PdfSelectorActivity picker = pick("PDF watermark", source);
        picker.binding.messageText.performClick();
        PdfAddWatermarkActivity screen = launch(picker, PdfAddWatermarkActivity.class);
        // Waits until both page thumbnails are listed before adding text.
        waitFor(() -> screen.binding.fastScrollRecyclerView.getAdapter().getItemCount() == 2);
        screen.binding.label1.performClick(); // add watermark text
        TextEditDialog dialog = (TextEditDialog) ShadowDialog.getLatestDialog();
        dialog.setText("CONFIDENTIAL");
        dialog.confirmView.performClick();
        screen.binding.label5.performClick(); // save
        String out = resultPath(screen);
        try (PDDocument doc = Loader.loadPDF(new File(out))) {
            assertEquals(2, doc.getNumberOfPages());
            // Extracting text from the saved file and finding the watermark shows it was written
            // into the page content.
            assertTrue(new PDFTextStripper().getText(doc).contains("CONFIDENTIAL"));
        }
    }

    @Test
    public void textToPdf() throws Exception {
        File txt = new File(filescan.FileScanner.documentsDir, "poem.txt");
        txt.getParentFile().mkdirs();
        // The third line is in Chinese, so the check also covers those characters surviving into
        // extractable PDF text.
        java.nio.file.Files.write(txt.toPath(), "Roses are red\nviolets are blue\n玫瑰是红的".getBytes("UTF-8"));
        MainActivity main = MainTiles.open(2);
        // Text to PDF lives in the Tools tab's file grid, not the document grid.
        Intent open = MainTiles.tap(main, R.id.tools_file_list, "Text to PDF");
        assertEquals(TxtToPdfActivity.class.getName(), open.getComponent().getClassName());
        TxtToPdfActivity screen = Robolectric.buildActivity(TxtToPdfActivity.class, open).setup().visible().get();
        // The file list page is the fragment in the screen's container and is ticked the same way
        // as the picker.
        app.filelist2.BaseFileListFragment page = (app.filelist2.BaseFileListFragment)
                screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        tick(page, txt);
        screen.binding.textView.performClick(); // convert
        String out = resultPath(screen);
        try (PDDocument doc = Loader.loadPDF(new File(out))) {
            assertTrue(new PDFTextStripper().getText(doc).contains("violets are blue"));
            assertTrue(new PDFTextStripper().getText(doc).contains("玫瑰是红的"));
        }
    }
}
