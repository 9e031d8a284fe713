/*
 * Binds MediaFolder items into rows or grid cells for BaseQuickAdapter and supplies section
 * letters for a fast-scroll bar. The constructor fixes a cover size from the layout id, and
 * convert passes each item to convertFolder. convertFolder loads the cover at that size with Glide
 * and fills in the name and count. When the layout has a select_count_text view, it also shows how
 * many files are selected across the folder's groups.
 */
package app.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.DeviceUtils;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.media.SectionFileItem;
import app.media.SectionStatus;
import app.util.FileUiUtil;

import java.util.List;

public class MediaFolderAdapter extends BaseQuickAdapter implements FastScrollRecyclerView.SectionedAdapter, LoadMoreModule {
    /**
     * Pixel size Glide is asked to load covers at, set once per adapter from its layout.
     */
    public final int itemSize;

    public MediaFolderAdapter(int layoutId) {
        super(layoutId);

        // Cover size depends on the layout in use
        if (layoutId == R.layout.list_item_media_grid) {
            // For example, a 1080 px wide screen gives 360 px per cover, a third of the width, to
            // match the three-column grid. The popup layout uses 44 dp and any other layout 50 dp.
            itemSize = DeviceUtils.getScreenWidth() / 3;
        } else if (layoutId == R.layout.list_item_media_folder_popup) {
            itemSize = DensityUtils.dp2px(AppContext.getContext(), 44.0f);
        } else {
            itemSize = DensityUtils.dp2px(AppContext.getContext(), 50.0f);
        }
    }

    @Override
    public String getSectionName(int position) {
        // The position is shifted by FileUiUtil.subtractCount before indexing, and a position past
        // the end of the list yields "#".
        position = FileUiUtil.subtractCount(this, position);
        List<MediaFolder> mediaFolders = getData();
        if (!CollectionUtils.isEmpty(mediaFolders) && position <= mediaFolders.size() - 1) {
            MediaFolder mediaFolder = mediaFolders.get(position);
            if (mediaFolder == null || mediaFolder.file == null) {
                return "#";
            } else {
                // First character of the folder's file name; a null folder or null file yields
                // "#".
                return mediaFolder.file.getName().substring(0, 1);
            }
        } else {
            return "#";
        }
    }

    public void convertFolder(final BaseViewHolder helper, MediaFolder item) {
        ImageView coverImageView = helper.getView(R.id.image_view);
        TextView nameText = helper.getView(R.id.name_text);
        TextView countText = helper.getView(R.id.count_text);
        // getViewOrNull because only some layouts contain this view; when it is missing, the
        // selection badge is skipped.
        TextView selectCountText = helper.getViewOrNull(R.id.select_count_text);

        Glide
                .with(coverImageView)
                .load(item.cover)
                .override(itemSize)
                .into(coverImageView);
        nameText.setText(item.getName());
        countText.setText(String.valueOf(item.count));

        if (selectCountText != null) {
            if (CollectionUtils.isEmpty(item.groups)) {
                selectCountText.setVisibility(View.INVISIBLE);
            } else {
                // Count the selected items over all sections
                int count = 0;
                // Each group must be a SectionStatus and each of its items a SectionFileItem. For
                // example, groups holding 2 and 1 selected files give 3, formatted through
                // R.string.selection_count.
                for (Object group : item.groups) {
                    SectionStatus sectionStatus = (SectionStatus) group;

                    if (CollectionUtils.isNotEmpty(sectionStatus.items)) {
                        for (Object file : sectionStatus.items) {
                            SectionFileItem sectionFileItem = (SectionFileItem) file;
                            if (sectionFileItem.selected) {
                                count++;
                            }
                        }
                    }
                }

                if (count > 0) {
                    selectCountText.setVisibility(View.VISIBLE);
                    selectCountText.setText(getContext().getString(R.string.selection_count, String.valueOf(count)));
                } else {
                    selectCountText.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void convert(final BaseViewHolder helper, Object item) {
        convertFolder(helper, (MediaFolder) item);
    }
}
