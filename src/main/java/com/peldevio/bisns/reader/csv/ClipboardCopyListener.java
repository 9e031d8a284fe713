package com.peldevio.bisns.reader.csv;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.bisns.R;

import app.tableview2.TableCellListener;

/**
 * Copies the text of a table cell to the clipboard.
 */
public class ClipboardCopyListener implements TableCellListener {
    private final CSVFileViewerActivity activity;

    public ClipboardCopyListener(CSVFileViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCellSelected(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void onCellCleared(RecyclerView.ViewHolder viewHolder, int position) {

    }

    /**
     * Only this callback acts, and the others are empty. It copies the text of the holder's
     * cell_data view and confirms with a toast.
     */
    @Override
    public void onCellClicked(RecyclerView.ViewHolder viewHolder, int column, int row) {
        TextView textView = viewHolder
                        .itemView
                        .findViewById(R.id.cell_data);
        // Holders whose view has no cell_data are ignored without a toast.
        if (textView != null) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // setText replaces the current clipboard content with the cell text.
            clipboard.setText(textView.getText());
            Toast.makeText(activity, R.string.string_copied, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCellSwiped(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void onCellLongPressed(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void onCellDropped(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void onCellBound(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void onCellRangeChanged(RecyclerView.ViewHolder viewHolder, int positionStart, int itemCount) {

    }

    @Override
    public void onCellRangeRemoved(RecyclerView.ViewHolder viewHolder, int positionStart, int itemCount) {

    }
}
