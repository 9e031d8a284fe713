package imgdate;

import android.view.View;

import app.media.SectionFileItem;

public class ImgLongClickListener implements View.OnLongClickListener {

    public final ImgItemAdapter itemAdapter;
    public final SectionFileItem item;

    public ImgLongClickListener(ImgItemAdapter itemAdapter,SectionFileItem item) {
        this.itemAdapter = itemAdapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        // In select mode already, the press is consumed with no change.
        if (ImgAdapter.isSelectModeActive(itemAdapter.imgAdapter)) {
            return true;
        }
        ImgAdapter.setSelectMode(itemAdapter.imgAdapter, true);
        if (ImgAdapter.getLongClickCallback(itemAdapter.imgAdapter) != null) {
            ImgAdapter.getLongClickCallback(itemAdapter.imgAdapter).onSelectionStarted();
        }
        // The pressed item becomes the first selected one; the full refresh then shows checkboxes
        // in every cell.
        item.selected = true;
        itemAdapter.imgAdapter.notifyDataSetChanged();
        // Returning true keeps the same press from also counting as a click.
        return true;
    }
}
