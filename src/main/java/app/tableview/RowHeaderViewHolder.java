/*
 * Holds the text view of a table row header, looked up once in the constructor; selection handling
 * is inherited from SelectableViewHolder.
 */
package app.tableview;

import android.view.View;
import android.widget.TextView;

import com.peldevio.cvs.R;

import app.select.SelectableViewHolder;

public class RowHeaderViewHolder extends SelectableViewHolder {
    public final TextView rowHeaderText;

    public RowHeaderViewHolder(View view) {
        super(view);
        this.rowHeaderText = (TextView) view.findViewById(R.id.row_header_textview);
    }
}
