/*
 * Outer adapter for date-grouped media lists. Each ImageDateSection is a header, an ad entry, a
 * type 100 row whose nested RecyclerView shows that section's items, or a type 101 divider. Full
 * binds push a section's items into the nested adapter, and partial binds apply delete and rename
 * payloads to that nested adapter without rebuilding the row. getSectionName supplies the
 * fast-scroll label for any position. Subclasses must attach the nested adapter to each row's
 * recyclerview, and they read selectMode and selectListener when binding items.
 */
package com.peldevio.bisns.media.base;

import media.ImageDateSection;
import media.ImageItem;
import media.ImageSelectionCallback;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.file.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import fileevents.FileDeleteEvent;
import fileevents.FileRenameEvent;
import utils.AdapterUtils;
import utils.DateFormatUtils;
import utils.FileUtils;

import java.util.List;

public abstract class BaseMediaListAdapter extends BaseSectionQuickAdapter<ImageDateSection, BaseViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    /**
     * Read by subclasses while binding items; setSelectMode rebinds everything when the value
     * changes.
     */
    public boolean selectMode;
    public ImageSelectionCallback selectListener;

    public String mediaType;

    public BaseMediaListAdapter(@NonNull String mediaType) {
        // The layout passed to the superclass is used for section headers; convertHeader fills its
        // textViewDate.
        super(com.peldevio.file.R.layout.lite_photo_item_root);
        this.mediaType = mediaType;

        // grid row and divider item types
        addItemType(100, R.layout.recycler_view_item);
        addItemType(101, R.layout.recyclerview_horizontal_divider);
    }

    @NonNull
    @Override
    public String getSectionName(int pos) {
        // Adapter positions include any header views, so the position is converted to a data index
        // first; an index past the end of the data gives an empty label.
        int i = AdapterUtils.toDataPosition(this, pos);
        List<ImageDateSection> data = getData();
        if (data.size() <= i) {
            return "";
        }
        ImageDateSection section = data.get(i);
        if (section.isHeader) {
            return section.title;
        }
        if (section.isAd) {
            return "AD";
        }
        List<ImageItem> content = section.items;
        if (CollectionUtils.isEmpty(content)) {
            return "";
        }
        // Label a grid row with the last-modified date of its first item; a section with no items
        // gets an empty label.
        return DateFormatUtils.formatDate(content.get(0).file.lastModified());
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ImageDateSection item) {
        // Only grid rows bind here; dividers and ads need nothing filled in.
        switch (item.getItemType()) {
            case 100:
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerview);
                BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    // The nested adapter is created by the subclass; if none is attached, the row
                    // is left as it is.
                    adapter.setList(item.items);
                }
                break;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ImageDateSection item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerview);
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        // A delete removes just that item from the nested grid, so the other thumbnails stay
        // bound; a rename redraws the whole nested grid.
        for (Object o : payloads) {
            if (o instanceof FileDeleteEvent) {
                FileDeleteEvent event = (FileDeleteEvent) o;
                ImageItem del = event.item;
                adapter.remove(del);
            } else if (o instanceof FileRenameEvent) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder holder, @NonNull ImageDateSection imageDateSection) {
        TextView tvDate = holder.getView(R.id.textViewDate);
        // The stored title is reformatted by FileUtils before it is shown.
        String date = FileUtils.formatSectionTitle(imageDateSection.title);
        tvDate.setText(date);
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        // Setting the same value is ignored, which avoids a needless full rebind.
        if (selectMode == this.selectMode) {
            return;
        }
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public void setSelectListener(ImageSelectionCallback l) {
        this.selectListener = l;
    }
}
