/*
 * Sets a RecyclerView child's layout-param width, measures it exactly at that width and its
 * current measured height, then requests layout.
 */
package app.ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewWidthHelper {
    public static void setViewWidth(View targetView, int width) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) targetView.getLayoutParams();
        lp.width = width;
        targetView.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(targetView.getMeasuredHeight(), 1073741824));
        targetView.requestLayout();
    }
}
