// Stand-in for the office reader engine (com.pellezo.docxreader.xs): shows a document's text extracted by Apache POI
// as a scrolling column of pages (Word pages, slides or sheets) and reports the page in view.
package com.pellezo.docxreader.xs.system;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractControl implements IControl {

    /** Told the 1-based page in view and the page count. */
    public interface PageListener {
        void onPageChanged(int currentPage, int pageCount);
    }

    private final ScrollView scrollView;
    private final List<View> pageViews = new ArrayList<>();
    private final PageListener listener;
    private int currentPage = -1;

    protected AbstractControl(Context context, List<String> pages, boolean monospace, PageListener listener) {
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        for (String page : pages) {
            TextView text = new TextView(context);
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(Color.BLACK);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextIsSelectable(true);
            if (monospace) {
                text.setTypeface(Typeface.MONOSPACE);
                text.setHorizontallyScrolling(false);
            }
            text.setPadding(padding, padding, padding, padding);
            text.setText(page);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = Math.round(8 * density);
            column.addView(text, params);
            pageViews.add(text);
        }
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> updateCurrentPage());
    }

    @Override
    public IControl getAppControl() {
        return this;
    }

    @Override
    public View getView() {
        return scrollView;
    }

    public int getPageCount() {
        return pageViews.size();
    }

    /** Scrolls page (0-based) to the top. */
    protected void showPage(int page) {
        if (pageViews.isEmpty()) {
            return;
        }
        final int target = Math.max(0, Math.min(page, pageViews.size() - 1));
        scrollView.post(() -> {
            scrollView.scrollTo(0, pageViews.get(target).getTop());
            setCurrentPage(target);
        });
    }

    /** Reports the first page to the listener. */
    public void start() {
        setCurrentPage(0);
    }

    private void updateCurrentPage() {
        int middle = scrollView.getScrollY() + scrollView.getHeight() / 2;
        int page = pageViews.size() - 1;
        for (int i = 0; i < pageViews.size(); i++) {
            if (pageViews.get(i).getBottom() > middle) {
                page = i;
                break;
            }
        }
        setCurrentPage(page);
    }

    private void setCurrentPage(int page) {
        if (page != currentPage && page >= 0) {
            currentPage = page;
            if (listener != null) {
                listener.onPageChanged(page + 1, pageViews.size());
            }
        }
    }
}
