/*
 * Robolectric tests that write small sample files (CSV, PDF, text, Markdown, HTML, Word, Excel,
 * RTF, PowerPoint) into a temporary folder and open each one in a reader screen. open() lets
 * FileTypes.openFile start from a bare host activity and checks which screen class it started. It
 * then builds that screen from the same intent. settle() pumps the main looper until the screen's
 * background loading shows the expected state. The PDF and Word tests open the same file twice and
 * read the files database in between, to see the last-read page saved and then restored.
 */
package com.peldevio.bisns.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.bisns.reader.csv.CSVFileViewerActivity;
import com.peldevio.bisns.reader.doc.DocReaderActivity;
import com.peldevio.bisns.reader.html.HtmlReaderActivity;
import com.peldevio.bisns.reader.md.MdReaderActivity;
import com.peldevio.bisns.reader.text.reader.TextReaderActivity;
import com.peldevio.bisns.reader.pdf.PDFReaderActivity;
import com.peldevio.bisns.reader.ppt.PptReaderActivity;
import com.peldevio.bisns.reader.rtf.RtfReaderActivity;
import com.peldevio.cvs.R;
import com.peldevio.db.FilesDatabase;
import com.pellezo.docxreader.xs.wp.control.WPControl;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.filetype.FileTypes;
import record.DocReadRecord;

/** The readers, each opened the way the file list opens a file (FileTypes.openFile). */
@RunWith(RobolectricTestRunner.class)
public class ReadersTest {

    /**
     * Each test gets a fresh folder that is deleted afterwards, so fixed names such as "notes.txt"
     * never clash between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * tmp.newFile fails if the name already exists in this test's folder, so each name is used
     * once per test.
     */
    private File file(String name, String text) throws Exception {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Opens the file from a plain activity and starts the screen FileTypes picked. */
    private static <T extends Activity> T open(Class<T> screen, File file) {
        // The host is set up through its lifecycle so openFile has a real context whose started
        // intents the shadow records.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FileTypes.openFile(host, file);
        // Robolectric only records a started intent and launches nothing, so the test builds the
        // screen itself from that intent.
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Fails at once if the file was routed to a different reader than the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // visible() attaches the window so views are laid out and sized, which the child counts
        // and touches below need.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        return controller.get();
    }

    /**
     * Polls up to 3000 rounds of 10 ms, about 30 s, stopping early once done holds; each round
     * runs the queued main-looper tasks so results posted by background loaders are applied.
     */
    private static void settle(Activity activity, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // One more idle flushes work posted after the last poll, then the assertion fails the test
        // if the time ran out.
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** A PDF with the given number of blank A4 pages, written with PDFBox. */
    public static File pdf(File file, int pages) throws Exception {
        // try-with-resources closes the document after it is saved.
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                doc.addPage(new PDPage());
            }
            doc.save(file);
        }
        return file;
    }

    /**
     * Same polling as settle, but waits until the activity starts another screen and returns that
     * intent; getNextStartedActivity removes the intent it returns, so each one is seen once.
     */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        throw new AssertionError("nothing started");
    }

    private static TextView text(View view, int id) {
        return view.findViewById(id);
    }

    @Test
    public void csvShowsTableAndCopiesCell() throws Exception {
        // The third line quotes "Lin, Y", so its comma must stay inside one cell; the grid must
        // end up with three row views.
        File csv = file("people.csv", "name,city\nAda,London\n\"Lin, Y\",Paris\n");
        CSVFileViewerActivity screen = open(CSVFileViewerActivity.class, csv);
        RecyclerView rows = screen.findViewById(R.id.CellRecyclerView);
        settle(screen, () -> rows.getChildCount() == 3);

        RecyclerView headers = screen.findViewById(R.id.ColumnHeaderRecyclerView);
        assertEquals("city", text(headers.getChildAt(1), R.id.column_header_textView).getText().toString());
        // Each row of the cell grid is itself a RecyclerView whose children are the cells, so
        // index 2 then 0 is the quoted field.
        RecyclerView row2 = (RecyclerView) rows.getChildAt(2);
        View cell = row2.getChildAt(0);
        assertEquals("Lin, Y", text(cell, R.id.cell_data).getText().toString());
        RecyclerView rowHeaders = screen.findViewById(R.id.RowHeaderRecyclerView);
        assertEquals("2", text(rowHeaders.getChildAt(2), R.id.row_header_textview).getText().toString());
        // header and cells of a column are equally wide
        assertEquals(headers.getChildAt(0).getWidth(), cell.getWidth());

        // A down and an up at the same point 20 ms apart form one tap, sent to the row, 2 px
        // inside the cell's top-left corner in the row's coordinates.
        long t = SystemClock.uptimeMillis();
        float x = cell.getLeft() + 2, y = cell.getTop() + 2;
        row2.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row2.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The tap must have copied the cell's text to the clipboard.
        assertEquals("Lin, Y", clipboard.getText().toString());
    }

    @Test
    public void pdfOpensAndExtractsCurrentPage() throws Exception {
        File source = pdf(new File(tmp.getRoot(), "book.pdf"), 3);
        PDFReaderActivity screen = open(PDFReaderActivity.class, source);
        // The page count is only known once the document has loaded in the background.
        settle(screen, () -> screen.binding.pdfView.getPageCount() == 3);

        screen.setSelectionModeState(true); // what a long press on the page does
        // Selection mode fills the page grid with one item per page.
        settle(screen, () -> screen.binding.recyclerView.getAdapter().getItemCount() == 3);
        RecyclerView grid = screen.binding.recyclerView;
        // The holder at position 2 exists only once the grid has laid that item out.
        settle(screen, () -> grid.findViewHolderForAdapterPosition(2) != null);
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(com.peldevio.bisns.R.id.item_view_mask).performClick(); // tick page 3 too
        screen.binding.progressText.performClick(); // extract the checked pages to a new PDF
        // Extraction runs off the main thread; awaitStarted pumps the looper until the result
        // screen is started.
        Intent result = awaitStarted(screen);

        assertEquals(FileOprResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets the written paths as a list extra; the first entry is the new
        // PDF.
        String out = result.getStringArrayListExtra("extra_key_file_path_list").get(0);
        // The output is read back with PDFBox; two pages means the current page plus the one
        // ticked above.
        try (PDDocument doc = Loader.loadPDF(new File(out))) {
            assertEquals(2, doc.getNumberOfPages());
        }
    }

    @Test
    public void pdfReopensAtTheLastReadPage() throws Exception {
        File source = pdf(new File(tmp.getRoot(), "long.pdf"), 4);
        PDFReaderActivity first = open(PDFReaderActivity.class, source);
        settle(first, () -> first.binding.pdfView.getPageCount() == 4);
        first.binding.pdfView.jumpTo(2); // what a tap in the page grid does
        // The wait ends once the database record for this path holds page 2.
        settle(first, () -> savedPage(source) == 2);

        // A second screen for the same file must come up at the stored page rather than at the
        // start.
        PDFReaderActivity again = open(PDFReaderActivity.class, source);
        settle(again, () -> again.binding.pdfView.getPageCount() == 4);
        assertEquals(2, again.binding.pdfView.getCurrentPage());
    }

    /**
     * Looks up the record kept under the file's absolute path; -1 means none exists yet. Database
     * exceptions become AssertionError, so the lambda passed to settle need not declare them.
     */
    private static int savedPage(File file) {
        try {
            DocReadRecord record = FilesDatabase.getInstance().getFilesDao().findByPath(file.getAbsolutePath());
            return record == null ? -1 : record.page;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void textShowsLines() throws Exception {
        // Three lines, each ending in a newline; the list must hold exactly three items, so no
        // empty item follows the last newline.
        File txt = file("notes.txt", "first line\nsecond line\nthird line\n");
        TextReaderActivity screen = open(TextReaderActivity.class, txt);
        settle(screen, () -> screen.binding.rvList.getAdapter().getItemCount() == 3);
        // The header shows the file name without its extension.
        assertEquals("notes", screen.binding.tagHeaderType.getText().toString());
        settle(screen, () -> screen.binding.rvList.getChildCount() > 0);
        assertEquals("first line", text(screen.binding.rvList.getChildAt(0), com.peldevio.bisns.R.id.text).getText().toString());

        View title = screen.binding.sortPanel;
        // Both touches go to the root view; the first lands on the title bar, the second at half
        // the root's height, over the text.
        tapAt(screen.binding.root, title.getLeft() + 5, title.getTop() + 5); // a tap on the title bar leaves the bars
        assertEquals(View.VISIBLE, title.getVisibility());
        tapAt(screen.binding.root, title.getLeft() + 5, screen.binding.root.getHeight() / 2);
        assertEquals(View.GONE, title.getVisibility()); // a tap on the text hides them
    }

    /**
     * A down and an up 20 ms apart at the same point of the view make one tap.
     */
    private static void tapAt(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void markdownAndHtmlLoad() throws Exception {
        MdReaderActivity md = open(MdReaderActivity.class, file("readme.md", "# Title\n\nsome *text*"));
        // The Markdown is turned into HTML and passed to the WebView through loadDataWithBaseURL,
        // with the heading as an h1.
        assertTrue(shadowOf(md.binding.markdownView).getLastLoadDataWithBaseURL().data.contains("<h1>Title</h1>"));
        File page = file("page.html", "<html><body>hi</body></html>");
        HtmlReaderActivity html = open(HtmlReaderActivity.class, page);
        // HTML is not converted; the WebView loads the file's own file URI.
        assertEquals(Uri.fromFile(page).toString(), shadowOf(html.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void wordDocumentShowsItsText() throws Exception {
        File docx = new File(tmp.getRoot(), "letter.docx");
        // Apache POI writes a real .docx with one paragraph; both the document and the stream are
        // closed when the block ends.
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("Dear reader");
            doc.write(out);
        }
        DocReaderActivity screen = open(DocReaderActivity.class, docx);
        ViewGroup content = screen.findViewById(com.peldevio.bisns.R.id.contentContainer);
        // The wait passes once the joined text of every TextView under contentContainer holds the
        // paragraph.
        settle(screen, () -> allText(content).contains("Dear reader"));
    }

    @Test
    public void officeDocumentReopensAtTheLastReadPage() throws Exception {
        File docx = new File(tmp.getRoot(), "report.docx");
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            // 200 paragraphs make the document run over several pages, so a third page exists.
            for (int i = 0; i < 200; i++) {
                doc.createParagraph().createRun().setText("Line " + i + " of a report long enough for several pages.");
            }
            doc.write(out);
        }
        DocReaderActivity first = open(DocReaderActivity.class, docx);
        // The reader sets loadFinished once the document has loaded; the control is not used
        // before that.
        settle(first, () -> first.loadFinished);
        ((WPControl) first.office.getControl().getAppControl()).showPageView(2); // scrolled to the third page
        settle(first, () -> savedPage(docx) == 3); // pages are saved 1-based

        DocReaderActivity again = open(DocReaderActivity.class, docx);
        settle(again, () -> again.loadFinished);
        // The page view is a ScrollView whose single child holds one view per page, so index 2 is
        // the third page.
        ScrollView pages = (ScrollView) again.office.getControl().getAppControl().getView();
        View third = ((ViewGroup) pages.getChildAt(0)).getChildAt(2);
        // The scroll offset must equal the top of the third page; requiring it above 0 rules out
        // the unscrolled start.
        settle(again, () -> pages.getScrollY() > 0 && pages.getScrollY() == third.getTop());
    }

    @Test
    public void spreadsheetShowsFormulaValues() throws Exception {
        File xlsx = new File(tmp.getRoot(), "budget.xlsx");
        // POI rows and cells are 0-based, so the values sit in B2 and B3 and the formula in B4;
        // its value is 1000.5 + 550 = 1550.5.
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
            Sheet sheet = book.createSheet("Costs");
            sheet.createRow(1).createCell(1).setCellValue(1000.5);
            sheet.createRow(2).createCell(1).setCellValue(550);
            sheet.createRow(3).createCell(1).setCellFormula("SUM(B2:B3)");
            book.write(out);
        }
        DocReaderActivity screen = open(DocReaderActivity.class, xlsx);
        ViewGroup content = screen.findViewById(com.peldevio.bisns.R.id.contentContainer);
        settle(screen, () -> allText(content).contains("550"));
        // The reader must show the computed value as the last line of text, not the formula; on
        // failure the message prints all the text.
        assertTrue(allText(content), allText(content).endsWith("\n1550.5"));
    }

    /**
     * Joins the text of every TextView under the view, depth first in child order, with no
     * separator; a view that is neither gives an empty string.
     */
    private static String allText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(allText(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The older readers have no starter of their own; they take the path extra every reader gets from FileTypes. */
    private static <T extends Activity> T openWithPath(Class<T> screen, File file) {
        // The intent is built by hand with the "key_ext_file_path" extra, without going through
        // FileTypes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("key_ext_file_path", file.getAbsolutePath());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    @Test
    public void rtfShowsItsTextAsHtml() throws Exception {
        // The RTF has a font table, a bold run, a hex-escaped byte \'e9 and two \par breaks.
        RtfReaderActivity screen = openWithPath(RtfReaderActivity.class, file("note.rtf",
                "{\\rtf1\\ansi{\\fonttbl{\\f0 Arial;}}\\f0 Hello \\b bold\\b0  caf\\'e9\\par Second line\\par}"));
        // Waits until the reader has loaded HTML into its WebView.
        settle(screen, () -> shadowOf(screen.binding.webView).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(screen.binding.webView).getLastLoadDataWithBaseURL().data;
        // Each \par closes a paragraph, \b and \b0 open and close bold, and the escaped byte comes
        // out as the entity &#233;.
        assertTrue(html, html.contains("<p>Hello <b>bold</b> caf&#233;</p><p>Second line</p>"));
        assertFalse(html.contains("Arial")); // the font table is no text
    }

    @Test
    public void pptReaderOpensWithTheFileName() throws Exception {
        File pptx = new File(tmp.getRoot(), "slides.pptx");
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(pptx)) {
            show.createSlide();
            show.write(out);
        }
        PptReaderActivity screen = openWithPath(PptReaderActivity.class, pptx);
        assertFalse(screen.isFinishing()); // its loadContent is empty in the code: the title bar names the file, nothing more
        // The title bar shows the full file name, extension included.
        assertEquals("slides.pptx", screen.titleView.binding.labelText.getText().toString());
    }
}
