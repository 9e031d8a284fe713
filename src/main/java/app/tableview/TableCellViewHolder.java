/*
 * Table data cell that shows a content item's raw value as text; selection handling is inherited
 * from SelectableViewHolder.
 */
package app.tableview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.cvs.R;

import app.content.ContentItem;

import app.select.SelectableViewHolder;

public class TableCellViewHolder extends SelectableViewHolder {
    public final TextView cellData;
    public final LinearLayout cellContainer;

    public TableCellViewHolder(View cellView) {
        super(cellView);
        cellData = (TextView) cellView.findViewById(R.id.cell_data);
        cellContainer = (LinearLayout) cellView.findViewById(R.id.cell_container);
    }

    public void bind(ContentItem contentItem) {
        cellData.setText(String.valueOf(contentItem.getRawContent()));
        // The width returns to wrap-content on every bind, so a recycled cell measures to the new
        // text instead of keeping an older width.
        cellContainer.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        cellData.requestLayout();
    }
}
