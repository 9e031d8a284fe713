/*
 * Header cell of a sortable table. It shows the column title and an arrow button, and a tap on the
 * button asks TableView2 to sort this column by its adapter position. setSortMode stores the mode
 * through SortableViewHolder, resets the container to wrap its content, swaps the arrow, and
 * requests layout so the next pass measures the new width.
 */
package app.tableview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.cvs.R;

import com.peldevio.cvs.widgets.tableview.TableView2;

import app.content.DefaultContentItem;

import app.select.SortableViewHolder;

import app.tableview.sort.SortDirection;

import java.util.Objects;

public class ColumnHeaderViewHolder extends SortableViewHolder {
    public final TextView headerText;
    public final LinearLayout headerContainer;
    public final ImageButton sortButton;
    public final TableView2 tableView;

    public ColumnHeaderViewHolder(View view, TableView2 tableView) {
        super(view);
        this.tableView = tableView;

        headerText = (TextView) view.findViewById(R.id.column_header_textView);
        headerContainer = (LinearLayout) view.findViewById(R.id.column_header_container);
        sortButton = (ImageButton) view.findViewById(R.id.column_header_sortButton);
        // Field initializers run before the constructor body, so sortClickListener is already set
        // at this point.
        sortButton.setOnClickListener(sortClickListener);
    }

    @Override
    public void setSortMode(SortDirection sortMode) {
        int pos = getAdapterPosition();
        Objects.toString(getSortMode());
        Objects.toString(sortMode);
        boolean selected = sortButton.getVisibility() == View.VISIBLE;

        super.setSortMode(sortMode);

        // Wrap-content lets the header shrink or grow to fit its text and arrow.
        headerContainer.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;

        updateSortIcon(sortMode);

        pos = getAdapterPosition();
        Objects.toString(getSortMode());
        Objects.toString(sortMode);
        selected = sortButton.getVisibility() == View.VISIBLE;
        // Layout is requested on the text, button, container and item view so the width change and
        // the icon visibility are measured together in the next pass.
        headerText.requestLayout();
        sortButton.requestLayout();
        headerContainer.requestLayout();
        itemView.requestLayout();
    }

    public final void updateSortIcon(SortDirection sortMode) {
        // ASCENDING shows ic_arrow_down and DESCENDING shows ic_arrow_up. Any other mode hides the
        // button with INVISIBLE, which still keeps its space in the layout.
        if (sortMode == SortDirection.ASCENDING) {
            this.sortButton.setVisibility(View.VISIBLE);
            this.sortButton.setImageResource(R.drawable.ic_arrow_down);

        } else if (sortMode == SortDirection.DESCENDING) {
            this.sortButton.setVisibility(View.VISIBLE);
            this.sortButton.setImageResource(R.drawable.ic_arrow_up);

        } else {
            this.sortButton.setVisibility(View.INVISIBLE);
        }
    }

    public final View.OnClickListener sortClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Tap cycle: ascending goes to descending, descending goes to ascending, and any other
            // mode starts at descending.
            if (getSortMode() == SortDirection.ASCENDING) {
                getTableView(ColumnHeaderViewHolder.this).sortColumn(getAdapterPosition(), SortDirection.DESCENDING);

            } else if (getSortMode() == SortDirection.DESCENDING) {
                getTableView(ColumnHeaderViewHolder.this).sortColumn(getAdapterPosition(), SortDirection.ASCENDING);
            } else {
                getTableView(ColumnHeaderViewHolder.this).sortColumn(getAdapterPosition(), SortDirection.DESCENDING);

            }
        }
    };

    public static TableView2 getTableView(ColumnHeaderViewHolder viewHolder) {
        return viewHolder.tableView;
    }

    public void bindColumn(DefaultContentItem contentItem) {
        // String.valueOf prints "null" when the raw content is null.
        headerText.setText(String.valueOf(contentItem.getRawContent()));
        headerContainer.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        headerText.requestLayout();
    }
}
