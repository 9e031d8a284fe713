/*
 * Binds `CategoryItem` entries into special folder rows, choosing an icon, an optional badge and a
 * title. Items of type 50 stand for a folder. `bindItem` compares that folder's `File` against the
 * external root and the `FileScanner` directories in a fixed order and uses the first match's
 * drawable and localized title. When nothing matches, it falls back to an SD card icon with the
 * item's own title. Every other type uses the item's own icon and title with no badge.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import app.R;
import filescan.FileScanner;
import app.filetype.FileTypes;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SpecialFolderAdapter extends BaseQuickAdapter {
    public SpecialFolderAdapter() {
        super(R.layout.view_special_folder_item);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CategoryItem) item);
    }

    public void bindItem(BaseViewHolder helper, CategoryItem item) {
        ImageView icon = helper.getView(R.id.item_icon);
        ImageView badge = helper.getView(R.id.item_badge);
        TextView title = helper.getView(R.id.item_name);

        // Set on every bind, in all branches, so an alpha from an earlier item in a recycled view
        // does not carry over.
        icon.setAlpha(item.getAlpha());

        // Type 50 items ignore their stored icon; the folder `File` alone decides icon, badge and
        // title.
        if(item.getType() == 50) {
            File file = item.getFile();
            // Each test calls `equals` on the known directory, and `File.equals` returns false for
            // null, so an item without a file reaches the final fallback branch.
            if(FileTypes.externalRoot.equals(file)) {
                icon.setImageResource(R.drawable.ic_folder_blue);
                // Every branch sets the badge visibility explicitly, because a recycled row may
                // still show a badge from a previous item.
                badge.setVisibility(View.GONE);
                title.setText(getContext().getString(R.string.title_root_directory));
            }
            else if(FileScanner.downloadsDir.equals(file)) {
                icon.setImageResource(R.drawable.ic_folder_blue);
                badge.setVisibility(View.VISIBLE);
                badge.setImageResource(R.drawable.ic_cloud_download);
                title.setText(getContext().getString(R.string.title_downloads_directory));
            }
            else if(FileScanner.dcimDir.equals(file)) {
                icon.setImageResource(R.drawable.ic_folder_blue);
                badge.setVisibility(View.VISIBLE);
                badge.setImageResource(R.drawable.ic_camera);
                title.setText(getContext().getString(R.string.title_dcim_directory));
            }
            else if(FileScanner.documentsDir.equals(file)) {
                icon.setImageResource(R.drawable.ic_folder_blue);
                badge.setVisibility(View.VISIBLE);
                badge.setImageResource(R.drawable.ic_documents);
                title.setText(getContext().getString(R.string.title_documents_directory));
            }
            else if(FileScanner.picturesDir.equals(file)) {
                icon.setImageResource(R.drawable.ic_folder_blue);
                badge.setVisibility(View.VISIBLE);
                badge.setImageResource(R.drawable.ic_picture);
                title.setText(getContext().getString(R.string.title_pictures_directory));
            }
            else if(FileScanner.musicDir.equals(file)) {
                icon.setImageResource(R.drawable.ic_folder_blue);
                badge.setVisibility(View.VISIBLE);
                badge.setImageResource(R.drawable.ic_music_note);
                title.setText(getContext().getString(R.string.title_music_directory));
            }
            else if(FileScanner.moviesDir.equals(file)) {
                icon.setImageResource(R.drawable.ic_folder_blue);
                badge.setVisibility(View.VISIBLE);
                badge.setImageResource(R.drawable.ic_movie);
                title.setText(getContext().getString(R.string.title_movies_directory));
            }
            else {
                // An unmatched folder shows the SD card icon, no badge, and the title stored on
                // the item.
                icon.setImageResource(R.drawable.ic_sd_card);
                badge.setVisibility(View.GONE);
                title.setText(item.getTitle());
            }
        }
        else {
            // Non-folder items hide the badge and rely entirely on the item's own icon and title.
            badge.setVisibility(View.GONE);
            icon.setImageResource(item.getIcon());
            title.setText(item.getTitle());
        }
    }
}
