package com.peldevio.bisns.reader.csv;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.bisns.R;

import app.tableview2.a_2;

/**
 * Copies the text of a table cell to the clipboard.
 */
public class ClipboardCopyListener implements a_2 {
    private final CSVFileViewerActivity activity;

    public ClipboardCopyListener(CSVFileViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void b(RecyclerView.ViewHolder viewHolder, int position) {

    }

    /**
     * Only this callback acts, and the others are empty. It copies the text of the holder's
     * text_view_item view and confirms with a toast.
     */
    @Override
    public void c(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition) {
        TextView textView = viewHolder
                        .itemView
                        .findViewById(R.id.text_view_item);
        // Holders whose view has no text_view_item are ignored without a toast.
        if (textView != null) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // setText replaces the current clipboard content with the cell text.
            clipboard.setText(textView.getText());
            Toast.makeText(activity, R.string.string_copied, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void d(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void e(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void f(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void g(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void h(RecyclerView.ViewHolder viewHolder, int positionStart, int itemCount) {

    }

    @Override
    public void i(RecyclerView.ViewHolder viewHolder, int positionStart, int itemCount) {

    }
}
