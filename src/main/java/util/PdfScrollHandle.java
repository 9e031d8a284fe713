/*
 * Implements the PDF viewer's ScrollHandle as a rounded, translucent box around a centred
 * TextView. setupLayout adds the box to the top right of the PDFView, and destroyLayout removes it
 * again. The viewer calls setScroll with the scroll fraction and setPageNum with the page. Each
 * scroll shows the box, moves it down by that fraction of the free height, and restarts a
 * one-second hide timer.
 */
package util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

/**
 * The page-number bubble at the right edge of the PDF reader. It follows the scroll position,
 * shows the 1-based page and hides itself a second after scrolling stops.
 */
public class PdfScrollHandle extends RelativeLayout implements ScrollHandle {

    private static final int HANDLE_WIDTH_DP = 48;
    private static final int HANDLE_HEIGHT_DP = 32;

    private final TextView textView;
    /**
     * A single Runnable instance is kept so removeCallbacks cancels exactly the hide that was
     * posted.
     */
    private final Runnable hideRunnable = this::hide;
    private PDFView pdfView;

    public PdfScrollHandle(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(dp(16));
        setBackground(background);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The box stays invisible until the first scroll.
        setVisibility(INVISIBLE);
    }

    /**
     * Converts dp to pixels with rounding; at density 2.0, 48 dp gives 96 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        this.pdfView = pdfView;
        LayoutParams params = new LayoutParams(dp(HANDLE_WIDTH_DP), dp(HANDLE_HEIGHT_DP));
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(ALIGN_PARENT_TOP);
        pdfView.addView(this, params);
    }

    @Override
    public void destroyLayout() {
        if (pdfView != null) {
            pdfView.removeView(this);
            pdfView = null;
        }
    }

    @Override
    public void setScroll(float position) {
        // A visible box has its pending hide cancelled, and hideDelayed below then posts a fresh
        // one.
        if (!shown()) {
            show();
        } else {
            removeCallbacks(hideRunnable);
        }
        if (pdfView != null) {
            // The free height is the PDFView's height minus the box's height; with a 1000 px view
            // at density 2.0 that is 936 px, so position 0.5 moves the box down 468 px. The clamps
            // keep the box inside the view, even when the view is shorter than the box.
            float range = pdfView.getHeight() - dp(HANDLE_HEIGHT_DP);
            setTranslationY(Math.max(0, range) * Math.max(0f, Math.min(1f, position)));
        }
        hideDelayed();
    }

    @Override
    public void setPageNum(int pageNum) {
        String text = String.valueOf(pageNum);
        // Same-page calls during a scroll leave the text as it is.
        if (!textView.getText().toString().equals(text)) {
            textView.setText(text);
        }
    }

    @Override
    public boolean shown() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    public void hideDelayed() {
        // Removing before posting keeps only one hide pending, due 1000 ms after the latest
        // scroll.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 1000);
    }
}
