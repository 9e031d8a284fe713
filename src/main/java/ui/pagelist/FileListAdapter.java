/*
 * Adapts a list of SectionStatus entries for a sectioned RecyclerView with fast-scroll labels.
 * Header entries show a localized title. Content entries of type 100 hold a nested RecyclerView
 * whose adapter receives the section's files, and type 101 uses a second container layout. A
 * partial bind with a FilePair payload refreshes that nested adapter instead of rebinding the row,
 * and toggling editMode rebinds everything. getSectionName derives the fast-scroll label from the
 * same entries.
 */
package ui.pagelist;

import app.files.FilePair;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import app.media.FileListCallback;
import app.media.SectionFileItem;
import app.media.SectionStatus;

import app.util.DateFormats;
import app.util.FileHelper;
import app.util.FileUiUtil;

import com.peldevio.common.utils.CollectionUtils;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;


public abstract class FileListAdapter extends BaseSectionQuickAdapter implements FastScrollRecyclerView.SectionedAdapter {

    public boolean editMode;
    public FileListCallback listener;
    public String title;

    /**
     * The super layout is item_section_list, and view types 100 and 101 are mapped to their own
     * container layouts. Only type 100 gets nested data in bindNestedAdapter.
     */
    public FileListAdapter(String title) {
        super(R.layout.item_section_list);
        this.title = title;
        addItemType(100, R.layout.item_section_container);
        addItemType(101, R.layout.item_section_container2);
    }

    /**
     * The position is first adjusted with FileUiUtil.subtractCount; an index at or past the end
     * yields "", e.g. adjusted position 3 with 3 entries. A failed entry returns its title even if
     * it is also completed, and a completed one returns "AD". Otherwise the label is the formatted
     * lastModified date of the section's first file, or "" when the section has no files.
     */
    @NonNull
    @Override
    public String getSectionName(int position) {
        position = FileUiUtil.subtractCount(this, position);
        List<SectionStatus> adapterItems = getData();
        if (adapterItems.size() <= position) {
            return "";
        }
        SectionStatus sectionItem = adapterItems.get(position);
        if (sectionItem.isFailed) {
            return sectionItem.title;
        } else {
            if (sectionItem.isCompleted) {
                return "AD";
            }
        }
        List<SectionFileItem> items = sectionItem.items;
        return CollectionUtils.isEmpty(items) ?
                "" : DateFormats.formatDate(items.get(0).file.lastModified());
    }


    public boolean getEditMode() {
        return editMode;
    }


    /**
     * Returning early on an unchanged value avoids a full notifyDataSetChanged rebind.
     */
    public void setEditMode(boolean isEditMode) {
        if (isEditMode == this.editMode)
            return;
        this.editMode = isEditMode;
        notifyDataSetChanged();
    }


    public void setListener(FileListCallback listener) {
        this.listener = listener;
    }


    @Override
    public void convertHeader(
            BaseViewHolder baseViewHolder, SectionEntity listItem) {
        // The cast assumes every header entity is a SectionStatus; any other type throws
        // ClassCastException.
        SectionStatus sectionItem = (SectionStatus) listItem;
        bindTitle(baseViewHolder, sectionItem);
    }


    /**
     * Type 101 and any other type get nothing here. For type 100, nothing is bound unless the
     * list_container RecyclerView already has an adapter.
     */
    public void bindNestedAdapter(
            BaseViewHolder baseViewHolder, SectionStatus sectionItem) {
        int type = sectionItem.getItemType();
        if (type == 100) {
            RecyclerView recyclerView = baseViewHolder.getView(R.id.list_container);
            BaseQuickAdapter adapterNested = (BaseQuickAdapter) recyclerView.getAdapter();
            if (adapterNested != null) {
                adapterNested.setList(sectionItem.items);
            }
        }
    }


    /**
     * The base payload convert runs first. The nested adapter then gets one notifyDataSetChanged
     * per FilePair payload, so several FilePair payloads cause several refreshes; other payload
     * types do nothing here.
     */
    public void bindPayloads(
            BaseViewHolder baseViewHolder, SectionStatus sectionItem, List<?> payloads) {
        super.convert(baseViewHolder, sectionItem, payloads);
        RecyclerView recyclerView = baseViewHolder.getView(R.id.list_container);
        BaseQuickAdapter adapterNested = (BaseQuickAdapter) recyclerView.getAdapter();
        if (adapterNested != null) {
            for (Object payload : payloads) {
                if (payload instanceof FilePair) {
                    adapterNested.notifyDataSetChanged();
                }
            }
        }
    }


    public void bindTitle(
            BaseViewHolder helper, SectionStatus sectionItem) {
        TextView titleTv = helper.getView(R.id.title_tv);
        String labelDate = sectionItem.title;
        // The raw title passes through FileHelper.localizeDateLabel before it is shown.
        labelDate = FileHelper.localizeDateLabel(labelDate);
        titleTv.setText(labelDate);
    }

    @Override
    public void convert(
            BaseViewHolder baseViewHolder, Object item) {
        // Full binds of non-header entries only refresh the nested content; headers go through
        // convertHeader.
        bindNestedAdapter(baseViewHolder, (SectionStatus) item);
    }

    @Override
    public void convert(
            @NonNull BaseViewHolder baseViewHolder, Object item, @NonNull List payloads) {
        // Partial binds that carry payloads are routed to bindPayloads.
        bindPayloads(baseViewHolder, (SectionStatus) item, payloads);
    }
}
