/*
 * Computes the bounds of a divider drawable around a RecyclerView item view and draws it. Each
 * public method builds a rectangle from the child's edges, its layout margins, its translation and
 * the drawable's intrinsic size, then passes it to draw. draw sets those bounds and paints. Bottom
 * and full dividers follow the vertical translation, while left and right dividers follow only the
 * horizontal one. The class keeps no state.
 */
package divider;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable into the gaps a decoration leaves around an item view: below it (the
 * drawable's intrinsic height), to its left or right (its intrinsic width), or below across the
 * full width including the side gaps. Positions follow the view's margins and translation.
 */
public final class DividerDrawer {

    private DividerDrawer() {
    }

    public static void drawBottomDivider(Canvas canvas, Drawable divider, View child, RecyclerView.LayoutParams params) {
        int left = child.getLeft() - params.leftMargin;
        int right = child.getRight() + params.rightMargin;
        // For example, a bottom of 200, a bottom margin of 8 and a translationY of 3.4 give a top
        // of 211, and a 2px-high drawable then spans 211 to 213.
        int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
        draw(canvas, divider, left, top, right, top + divider.getIntrinsicHeight());
    }

    public static void drawFullDivider(Canvas canvas, Drawable divider, View child, RecyclerView.LayoutParams params) {
        // Widening by the intrinsic width on both sides also covers the corner gaps beside the
        // item; for example, a left of 0 with no margin and a 2px-wide drawable starts at -2.
        int left = child.getLeft() - params.leftMargin - divider.getIntrinsicWidth();
        int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
        int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
        draw(canvas, divider, left, top, right, top + divider.getIntrinsicHeight());
    }

    public static void drawLeftDivider(Canvas canvas, Drawable divider, View child, RecyclerView.LayoutParams params) {
        // Only translationX moves this line; the vertical span uses the laid-out top and bottom.
        int right = child.getLeft() - params.leftMargin + Math.round(child.getTranslationX());
        int top = child.getTop() - params.topMargin;
        // Extending by the intrinsic height makes the vertical line also reach through the gap of
        // a bottom divider.
        int bottom = child.getBottom() + params.bottomMargin + divider.getIntrinsicHeight();
        // The line ends at the item's outer left edge and occupies the intrinsic width to its
        // left.
        draw(canvas, divider, right - divider.getIntrinsicWidth(), top, right, bottom);
    }

    public static void drawRightDivider(Canvas canvas, Drawable divider, View child, RecyclerView.LayoutParams params) {
        int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
        int top = child.getTop() - params.topMargin;
        int bottom = child.getBottom() + params.bottomMargin + divider.getIntrinsicHeight();
        draw(canvas, divider, left, top, left + divider.getIntrinsicWidth(), bottom);
    }

    private static void draw(Canvas canvas, Drawable divider, int left, int top, int right, int bottom) {
        // The bounds must be set first, because Drawable.draw paints within its current bounds.
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
    }
}
