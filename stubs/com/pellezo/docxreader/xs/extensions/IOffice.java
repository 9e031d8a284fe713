// Stand-in for the office reader engine (com.pellezo.docxreader.xs): opens Word, PowerPoint and Excel files, takes
// their text out with Apache POI off the main thread and shows it page by page (slides and sheets as pages).
package com.pellezo.docxreader.xs.extensions;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.pellezo.docxreader.xs.pg.control.PGControl;
import com.pellezo.docxreader.xs.ss.control.SSControl;
import com.pellezo.docxreader.xs.system.AbstractControl;
import com.pellezo.docxreader.xs.system.IControl;
import com.pellezo.docxreader.xs.system.MainControl;
import com.pellezo.docxreader.xs.thirdpart.mozilla.intl.chardet.CharsetDetector;
import com.pellezo.docxreader.xs.wp.control.WPControl;

import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.extractor.POITextExtractor;
import org.apache.poi.sl.usermodel.Shape;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.SlideShowFactory;
import org.apache.poi.sl.usermodel.TextShape;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class IOffice {

    /** error() code for a file that cannot be read. */
    private static final int ERROR_BAD_FILE = 2;
    /** Characters of text per page of a word-processing document. */
    private static final int PAGE_CHARS = 3000;

    private final MainControl control = new MainControl();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FrameLayout root;
    private ProgressBar progressBar;

    public abstract Activity getActivity();

    public abstract String getAppName();

    public abstract File getTemporaryDirectory();

    public abstract void error(int errorCode);

    public abstract boolean isPopUpErrorDlg();

    /** Called on the main thread once the document view (getView()) is ready. */
    public abstract void openFileFinish();

    /** currentPage is 1-based. */
    public abstract void changePage(int currentPage, int pageCount);

    public IControl getControl() {
        return control;
    }

    /** The document view: the pages with a progress indicator over them. */
    public View getView() {
        ensureRoot();
        return root;
    }

    public void showProgressBar(boolean visible) {
        ensureRoot();
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        progressBar.bringToFront();
    }

    public void openFile(final String filePath) {
        showProgressBar(true);
        Thread worker = new Thread(() -> {
            try {
                final String kind = kindOf(filePath);
                final List<String> pages = extract(new File(filePath), kind);
                mainHandler.post(() -> show(kind, pages));
            } catch (Throwable t) {
                mainHandler.post(() -> {
                    showProgressBar(false);
                    error(ERROR_BAD_FILE);
                    if (isPopUpErrorDlg()) {
                        Toast.makeText(getActivity(), "Cannot open " + new File(filePath).getName(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, "IOffice-open");
        worker.setDaemon(true);
        worker.start();
    }

    private void ensureRoot() {
        if (root == null) {
            Activity activity = getActivity();
            root = new FrameLayout(activity);
            progressBar = new ProgressBar(activity);
            progressBar.setVisibility(View.GONE);
            root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    private void show(String kind, List<String> pages) {
        ensureRoot();
        Activity activity = getActivity();
        AbstractControl.PageListener listener = this::changePage;
        AbstractControl appControl;
        if ("slides".equals(kind)) {
            appControl = new PGControl(activity, pages, listener);
        } else if ("sheets".equals(kind)) {
            appControl = new SSControl(activity, pages, listener);
        } else {
            appControl = new WPControl(activity, pages, listener);
        }
        control.setAppControl(appControl);
        root.addView(appControl.getView(), 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showProgressBar(false);
        openFileFinish();
        appControl.start();
    }

    private static String kindOf(String filePath) {
        String name = filePath.toLowerCase(Locale.ROOT);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "ppt":
            case "pptx":
            case "pps":
            case "ppsx":
            case "pot":
            case "potx":
                return "slides";
            case "xls":
            case "xlsx":
            case "xlsm":
            case "xltx":
                return "sheets";
            case "txt":
                return "text";
            default:
                return "words";
        }
    }

    private static List<String> extract(File file, String kind) throws Exception {
        List<String> pages = new ArrayList<>();
        switch (kind) {
            case "slides":
                try (SlideShow<?, ?> show = SlideShowFactory.create(file, null, true)) {
                    for (Slide<?, ?> slide : show.getSlides()) {
                        StringBuilder sb = new StringBuilder();
                        for (Shape<?, ?> shape : slide.getShapes()) {
                            if (shape instanceof TextShape) {
                                String text = ((TextShape<?, ?>) shape).getText();
                                if (text != null && !text.trim().isEmpty()) {
                                    if (sb.length() > 0) {
                                        sb.append("\n\n");
                                    }
                                    sb.append(text.trim());
                                }
                            }
                        }
                        pages.add(sb.toString());
                    }
                }
                break;
            case "sheets":
                try (Workbook workbook = WorkbookFactory.create(file, null, true)) {
                    DataFormatter formatter = new DataFormatter();
                    FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
                    for (Sheet sheet : workbook) {
                        StringBuilder sb = new StringBuilder(sheet.getSheetName()).append('\n');
                        for (Row row : sheet) {
                            StringBuilder line = new StringBuilder();
                            for (Cell cell : row) {
                                if (line.length() > 0) {
                                    line.append('\t');
                                }
                                line.append(formatter.formatCellValue(cell, evaluator));
                            }
                            sb.append('\n').append(line);
                        }
                        pages.add(sb.toString());
                    }
                }
                break;
            case "text":
                String charset = CharsetDetector.detect(file.getAbsolutePath());
                splitPages(new String(Files.readAllBytes(file.toPath()), Charset.forName(charset)), pages);
                break;
            default:
                try (POITextExtractor extractor = ExtractorFactory.createExtractor(file)) {
                    splitPages(extractor.getText(), pages);
                }
                break;
        }
        if (pages.isEmpty()) {
            pages.add("");
        }
        return pages;
    }

    /** Cuts text into pages of about PAGE_CHARS characters, at line ends where possible. */
    private static void splitPages(String text, List<String> pages) {
        text = text.replace("\r\n", "\n").replace('\r', '\n');
        int start = 0;
        while (start < text.length()) {
            int end = Math.min(text.length(), start + PAGE_CHARS);
            if (end < text.length()) {
                int lineEnd = text.lastIndexOf('\n', end);
                if (lineEnd > start) {
                    end = lineEnd + 1;
                }
            }
            pages.add(text.substring(start, end).trim());
            start = end;
        }
    }
}
