/*
 * Shows each date section as a row holding a three-column image grid, and keeps a numbered
 * selection, multi or single, across all rows. A click on a grid cell flips that item's selected
 * flag and number, then renumbers or clears other items found through folder.groups. Those changes
 * travel as a ListHolder payload on the outer row, and bindPayloads turns that into MediaHolder
 * payloads on the inner grid, so only the number badges are redrawn. folder and listener2 must be
 * set for renumbering and host callbacks to take effect.
 */
package com.peldevio.bisns.img.selector;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.album.MediaFolder;
import com.peldevio.bisns.R;
import com.peldevio.common.utils.CollectionUtils;
import app.filetype.FileTypes;
import app.media.SectionFileItem;
import app.media.SectionStatus;
import model.ListHolder;
import model.MediaHolder;
import ui.pagelist.FileListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import listener.ClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImgSelectAdapter extends FileListAdapter {
    /**
     * When true, a new selection clears every other selected item instead of taking the next free
     * number.
     */
    public boolean singleMode;

    public ImgSelectAdapter(String groupTitle) {
        super(groupTitle);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows whose layout has no list_container keep the plain holder; grid rows get their inner
        // adapter once per view holder here, not on every bind.
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        RecyclerView rv = viewHolder.getViewOrNull(R.id.list_container);
        if (rv != null) {
            rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            BaseQuickAdapter adapter = new BaseQuickAdapter(R.layout.item_select_image) {

                // Full bind: loads the image with Glide, shows the file size, and shows the
                // selection number only when selected; INVISIBLE rather than GONE keeps the cell's
                // layout the same in both states.
                public void convert(BaseViewHolder holder, SectionFileItem status) {
                    ImageView img = holder.getView(R.id.end_img);
                    TextView textView = holder.getView(R.id.overlay_dim_layout);
                    TextView subText = holder.getView(R.id.text2);
                    View mask = holder.getView(R.id.end_holder);
                    File file = status.file;
                    Glide.with(getContext())
                            .load(file)
                            .into(img);
                    subText.setText(FileTypes.formatSize(file.length()));
                    if (status.selected) {
                        textView.setText(String.valueOf(status.selectedNum));
                        textView.setVisibility(View.VISIBLE);
                    } else {
                        textView.setVisibility(View.INVISIBLE);
                    }
                    // The mask area reports the item through listener2 instead of toggling
                    // selection; the listener is replaced on every bind so it refers to the item
                    // now in the cell.
                    mask.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (listener2 != null) {
                                listener2.onImageClick(status);
                            }
                        }
                    });
                }

                // Partial bind for MediaHolder payloads: only the number badge is refreshed, and
                // the image load and size text are left alone.
                public void convertPayloads(BaseViewHolder holder, SectionFileItem item, List payloads) {
                    super.convert(holder, item, payloads);
                    TextView textView = holder.getView(R.id.overlay_dim_layout);
                    for (Object payload : payloads) {
                        if (payload instanceof MediaHolder) {
                            // 刷新选中的序号
                            if (item.selected) {
                                textView.setText(String.valueOf(item.selectedNum));
                                textView.setVisibility(View.VISIBLE);
                            } else {
                                textView.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }

                // The base adapter calls these untyped overrides; they cast to SectionFileItem and
                // route to the typed methods above.
                @Override
                public void convert(BaseViewHolder holder, Object o) {
                    convert(holder, (SectionFileItem) o);
                }

                @Override
                public void convert(BaseViewHolder holder, Object o, List payloads) {
                    convertPayloads(holder, (SectionFileItem) o, payloads);
                }
            };
            // Selection toggle. In multi mode with items numbered 1, 2 and 3, deselecting number 2
            // sets it to 0 and shiftIndexesAfter(2) turns 3 into 2; selecting a fresh item then
            // gets maxSelectionIndex() + 1 = 3.
            adapter.setOnItemClickListener((adap, view, position) -> {
                SectionFileItem item = (SectionFileItem) adapter.getData().get(position);
                if (item.selected) {
                    // 取消选中
                    item.selected = false;
                    // The old number is kept before zeroing because it is the threshold for
                    // renumbering the others.
                    int selectedNum = item.selectedNum;
                    item.selectedNum = 0;
                    adapter.notifyItemChanged(position, new MediaHolder());
                    // 对其他已选中的序号进行调整
                    shiftIndexesAfter(selectedNum);
                } else {
                    // 选中
                    if (singleMode) {
                        // Single mode always uses number 1; deselectOthers skips this item by
                        // identity, so it stays selected.
                        item.selected = true;
                        item.selectedNum = 1;
                        adapter.notifyItemChanged(position, new MediaHolder());
                        deselectOthers(item);
                    } else {
                        item.selected = true;
                        item.selectedNum = maxSelectionIndex() + 1;
                        adapter.notifyItemChanged(position, new MediaHolder());
                    }
                }
                // Fires after every toggle, whichever branch ran.
                if (listener2 != null) {
                    listener2.onSelectionChanged();
                }
            });
            rv.setAdapter(adapter);
        }
        return viewHolder;
    }

    /**
     * Decrements each item in folder.groups numbered above removedNum, closing the gap left by a
     * deselected item. Unselected items hold 0, so for any removedNum of 0 or more they are
     * untouched. Changed items are redrawn through notifyChangedItems.
     */
    public final void shiftIndexesAfter(int removedNum) {
        if (folder == null || CollectionUtils.isEmpty(folder.groups)) {
            return;
        }
        List<SectionFileItem> statusList = new ArrayList<>();
        List<SectionStatus> groups = folder.groups;
        SectionStatus ss;
        SectionFileItem item;
        List<SectionFileItem> items;
        for (int i = 0; i < groups.size(); i++) {
            ss = groups.get(i);
            items = ss.items;
            if (CollectionUtils.isEmpty(items)) {
                continue;
            }
            for (int j = 0; j < items.size(); j++) {
                item = items.get(j);
                if (item.selectedNum > removedNum) {
                    item.selectedNum -= 1;
                    statusList.add(item);
                }
            }
        }
        notifyChangedItems(statusList);
    }

    /**
     * Highest selectedNum across folder.groups, or 0 when nothing is selected or no folder is set,
     * so the first selection gets number 1.
     */
    public final int maxSelectionIndex() {
        if (folder == null || CollectionUtils.isEmpty(folder.groups)) {
            return 0;
        }
        int max = 0;
        List<SectionStatus> groups = folder.groups;
        List<SectionFileItem> fileItems;
        SectionStatus sectionStatus;
        SectionFileItem file;
        for (int i = 0; i < groups.size(); i++) {
            sectionStatus = groups.get(i);
            fileItems = sectionStatus.items;
            if (CollectionUtils.isEmpty(fileItems)) {
                continue;
            }
            for (int j = 0; j < fileItems.size(); j++) {
                file = fileItems.get(j);
                if (file.selectedNum > max) {
                    max = file.selectedNum;
                }
            }
        }
        return max;
    }

    /**
     * Maps changed items back to outer rows. For each section in getData() that holds any of them,
     * it posts one notifyItemChanged at that section's index, carrying a ListHolder of just those
     * items. Matching uses List.contains, so it follows SectionFileItem's equals.
     */
    public final void notifyChangedItems(List<SectionFileItem> statusList) {
        if (CollectionUtils.isEmpty(statusList)) {
            return;
        }
        List<SectionStatus> sectionList = getData();
        if (CollectionUtils.isEmpty(sectionList)) {
            return;
        }
        SectionStatus ss;
        for (int i = 0; i < sectionList.size(); i++) {
            ss = sectionList.get(i);
            if (CollectionUtils.isEmpty(ss.items)) {
                continue;
            }
            ListHolder changed = new ListHolder();
            changed.items = new ArrayList<>();
            for (int j = 0; j < ss.items.size(); j++) {
                SectionFileItem item = ss.items.get(j);
                if (statusList.contains(item)) {
                    changed.items.add(item);
                }
            }
            if (CollectionUtils.isNotEmpty(changed.items)) {
                // The ListHolder payload makes the outer row rebind through bindPayloads rather
                // than with a full bind.
                notifyItemChanged(i, changed);
            }
        }
    }

    @Override
    public void bindPayloads(BaseViewHolder holder, SectionStatus status, List payloads) {
        super.bindPayloads(holder, status, payloads);
        RecyclerView rv = holder.getView(R.id.list_container);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        if (adapter != null) {
            List<SectionFileItem> items = adapter.getData();
            MediaHolder payload;
            for (Object obj : payloads) {
                if (obj instanceof ListHolder) {
                    for (SectionFileItem item : (List<SectionFileItem>) ((ListHolder) obj).items) {
                        payload = new MediaHolder();
                        payload.item = item;
                        adapter.notifyItemChanged(items.indexOf(item), payload);
                    }
                }
            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object o, List payloads) {
        bindPayloads(holder, (SectionStatus) o, payloads);
    }

    /**
     * Renumbering walks this folder's groups while redraws walk getData(), so both must hold
     * matching SectionFileItem entries for badges to update.
     */
    public MediaFolder folder;
    public Listener listener2;

    public void setFolder(MediaFolder folder) {
        this.folder = folder;
    }

    public void setListener(Listener listener) {
        this.listener2 = listener;
    }

    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    /**
     * Host callbacks: onImageClick for a tap on a cell's mask, onSelectionChanged after each
     * selection toggle.
     */
    public interface Listener {
        void onImageClick(SectionFileItem gridItem);

        void onSelectionChanged();
    }

    /**
     * Clears the flag and number on every other selected item in folder.groups, then redraws those
     * items; single mode uses it after a new pick.
     */
    public final void deselectOthers(SectionFileItem selected) {
        if (folder == null || CollectionUtils.isEmpty(folder.groups)) {
            return;
        }
        List<SectionFileItem> statusList = new ArrayList<>();
        List<SectionStatus> groups = folder.groups;
        SectionStatus ss;
        SectionFileItem item;
        List<SectionFileItem> items;
        for (int i = 0; i < groups.size(); i++) {
            ss = groups.get(i);
            items = ss.items;
            if (CollectionUtils.isEmpty(items)) {
                continue;
            }
            for (int j = 0; j < items.size(); j++) {
                item = items.get(j);
                if (item != selected && item.selected) {
                    item.selected = false;
                    item.selectedNum = 0;
                    statusList.add(item);
                }
            }
        }
        notifyChangedItems(statusList);
    }
}
