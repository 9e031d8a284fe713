/*
 * Shows a sectioned folder listing: header rows carry a section label, type 0 rows show a full
 * file entry, and type 2 rows show a path relative to the storage root. fromType decides which row
 * buttons appear and whether a folder's child count is filtered. In edit mode each row gets a
 * checkbox tied to FolderItem.checked and the shared checkedCount; unless batchSelect is set,
 * checking one row clears every other. Partial rebinds with payloads toggle a row's checkbox or
 * flash its highlight without a full rebind, and getSectionName feeds the fast scroller's bubble.
 */
package com.peldevio.bisns.doc.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import payloads.FilePayload;
import payloads.TogglePayload;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.base.list.RvEmptyView;
import com.peldevio.bisns.doc.more.FileMoreDialogFragment;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.view.NoDoubleClickListener;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import bookmarks.StatsReporter;
import analytics.Analytics;
import helpers.AdapterUtils;
import helpers.ConfirmDialogHelper;
import helpers.DateFormatUtils;
import helpers.FileUtils;

import java.io.File;
import java.util.List;

import filesystem.FileComparators;
import w1.d_2;
import folderdata.FolderItem;

public class FileAdsFragmentAdapter extends BaseSectionQuickAdapter<FolderItem, BaseViewHolder>
        implements d_2, FastScrollRecyclerView.SectionedAdapter {
    /**
     * Pixel size of 32 dp, computed once when the class loads from the application instance's
     * display density.
     */
    public static int iconSize;

    /**
     * Compared with "file_unzip" and "recent_open" to show or hide buttons, and passed to
     * FileUtils.shouldFilterChildren to decide how folder children are counted.
     */
    public String fromType;
    public boolean editMode;// 编辑状态
    public int checkedCount; // 选中的个数
    /**
     * When false, checking a row runs uncheckOthers, so at most one row stays checked.
     */
    public boolean batchSelect;// 是否批量选择


    static {
        iconSize = DensityUtils.dp2px(MainApp.getInstance(), 32f);
    }

    public FileAdsFragmentAdapter(@Nullable List<FolderItem> data, @NonNull String fromType) {
        super(R.layout.item_section_header, data);
        // Item types 0, 101 and 2 each get their own row layout; section headers use the layout
        // passed to super.
        addItemType(0, R.layout.item_file);
        addItemType(101, R.layout.item_file_ads_fragment_adapter_a0);
        addItemType(2, R.layout.item_file_search);

        this.fromType = fromType;

        // Registered ids make the library route taps on these views to the child click listener
        // rather than the item click listener.
        addChildClickViewIds(R.id.vg_bookmark, R.id.pb_otg_progress);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FolderItem item) {
        switch (item.getItemType()) {
            case 0:
                File file = item.file;
                ImageView mIvIcon = helper.getView(R.id.iv_icon);
                ImageView mIvArrow = helper.getView(R.id.iv_arrow);
                ImageView mIvTag = helper.getView(R.id.iv_tag);
                TextView mTvName = helper.getView(R.id.tv_extract_img);
                TextView mTvTime = helper.getView(R.id.tv_time);
                CheckBox mTogBookmark = helper.getView(R.id.tog_bookmark);
                ImageView mIvMore = helper.getView(R.id.iv_more);
                ViewGroup mRlCheckBox = helper.getView(R.id.vg_select);
                final CheckBox mCheckBox = helper.getView(R.id.checkbox);
                TextView mTvTag = helper.getView(R.id.tv_tag);
                ImageView mIvDelete = helper.getView(R.id.delete);
                ImageView mIvOpen = helper.getView(R.id.open);
                TextView mTvDesc = helper.getView(R.id.tv_desc);
                // The highlight starts hidden on every full bind; only a FilePayload rebind shows
                // it briefly.
                helper.getView(R.id.view_select_indicator).setVisibility(View.GONE);

                // 批量选择
                if (editMode) {// 编辑状态
                    mRlCheckBox.setVisibility(View.VISIBLE);
                    // Detaching first keeps setChecked on a recycled box from running the old
                    // listener and shifting checkedCount.
                    mCheckBox.setOnCheckedChangeListener(null);
                    mCheckBox.setChecked(item.checked);
                    mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            item.checked = isChecked;
                            // checkedCount changes here, and in uncheckOthers when it clears
                            // other rows.
                            checkedCount = isChecked ? checkedCount + 1 : checkedCount - 1;
                            // Example with batchSelect false: row A is checked and the count is 1;
                            // checking B makes it 2, then uncheckOthers clears A and brings it
                            // back to 1.
                            if (isChecked && !FileAdsFragmentAdapter.this.batchSelect) {
                                uncheckOthers(item);
                            }
                        }
                    });
                    // 点击图标或Item处理选中状态
                    mRlCheckBox.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // performClick routes the container tap through the checkbox, so the
                            // same listener updates the item and the count.
                            mCheckBox.performClick();
                        }
                    });
                } else {// 正常状态
                    mRlCheckBox.setVisibility(View.GONE);
                }
                // 更新ICON
                AdapterUtils.loadIcon(this.getContext(), file, mIvIcon);
                // 更新文件类型图标
                AdapterUtils.loadTypeTag(file, mIvTag);
                // 更新ARROW
                item.bindArrow(mIvArrow);
                // 更新Name
                mTvName.setText(file.getName());
                // 更新时间
                mTvTime.setText(DateFormatUtils.formatDate(file.lastModified()));
                // A folder shows how many entries countChildren finds, listing the directory on
                // each bind; a file shows its formatted size.
                if (file.isDirectory()) {
                    mTvDesc.setText(AppContext.getContext().getString(R.string.common_item_count, String.valueOf(countChildren(file))));
                } else {
                    mTvDesc.setText(FileComparators.formatFileSize(file.length()));
                }
                if (TextUtils.equals(fromType, "file_unzip")) {
                    mTogBookmark.setVisibility(View.GONE);
                } else {
                    mTogBookmark.setVisibility(View.VISIBLE);
                }
                // 更新Bookmark
                mTogBookmark.setOnCheckedChangeListener(null);
                mTogBookmark.setChecked(item.isBookmarked());
                mTogBookmark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Bookmarks are stored through StatsReporter; on the next bind
                            // isBookmarked supplies the box's state.
                            StatsReporter.getInstance().addBookmark(file, null);// 记录书签
                        } else {
                            StatsReporter.getInstance().removeBookmark(file, null);// 删除书签
                        }
                        Analytics.logEvent("item_click_bookmark");
                    }
                });

                if (TextUtils.equals(fromType, "recent_open")) {
                    mIvDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvDelete.setVisibility(View.GONE);
                }
                mIvDelete.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        StatsReporter.getInstance().removeHistory(file, null);
                        // The history entry is removed first, then the row at the item's current
                        // data index; once the list is empty a fresh empty view is set so the
                        // placeholder appears.
                        removeAt(getData().indexOf(item));
                        if (CollectionUtils.isEmpty(getData())) {
                            setEmptyView(new RvEmptyView(getContext()));
                        }
                        Analytics.logEvent("item_click_brush");
                    }
                });

                if (TextUtils.equals(fromType, "file_unzip")) {
                    mIvOpen.setVisibility(View.VISIBLE);
                } else {
                    mIvOpen.setVisibility(View.GONE);
                }
                mIvOpen.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        ConfirmDialogHelper.openFile(getContext(), file);
                    }
                });

                mIvMore.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Context context = getContext();
                        // The more dialog needs a FragmentActivity's fragment manager; in any
                        // other context no dialog opens, though the event is still logged.
                        if (context instanceof FragmentActivity) {
                            FileMoreDialogFragment.newInstance(file.getAbsolutePath()).show(((FragmentActivity) context).getSupportFragmentManager(), "FileMoreDialogFragment");
                        }
                        Analytics.logEvent("item_click_more");
                    }
                });
                break;
            case 2:
                File file1 = item.file;
                TextView mTvPath1 = helper.getView(R.id.tv_extract_img);
                String prefix = FileComparators.storageRoot.getAbsolutePath();
                // replaceFirst treats prefix as a regular expression and removes only the first
                // match; with a root of /storage/emulated/0, /storage/emulated/0/Download/a.txt
                // shows as /Download/a.txt.
                mTvPath1.setText(file1.getAbsolutePath().replaceFirst(prefix, ""));
                break;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FolderItem item, @NonNull List<?> payloads) {
        // The base class handles the payload path first; each payload below then updates only the
        // views it targets.
        super.convert(holder, item, payloads);
        File file = item.file;
        for (Object payload : payloads) {
            if (payload instanceof TogglePayload) {
                // getViewOrNull is used because header and type 2 rows have no checkbox; toggling
                // fires the edit-mode listener, so the item flag and checkedCount follow.
                CheckBox mCheckBox = (CheckBox) holder.getViewOrNull(R.id.checkbox);
                if (mCheckBox != null) {
                    mCheckBox.toggle();
                }
            } else if (payload instanceof FilePayload) {
                View view = holder.getViewOrNull(R.id.view_select_indicator);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    // Alpha fades from 0.3 to 0 over 1200 ms, and the end listener hides the view
                    // so it does not stay laid out while invisible.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 0f);
                    animator.setDuration(1200);
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setVisibility(View.GONE);
                        }
                    });
                    animator.start();
                }
            }
        }
    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        // The adapter position is mapped to a data index first; an empty list, an index past the
        // end, or a missing item or file all give "#".
        int realPosition = AdapterUtils.toDataPosition(this, position);
        List<FolderItem> data = getData();
        if (CollectionUtils.isEmpty(data)) {
            return "#";
        }
        if (realPosition > data.size() - 1) {
            return "#";
        }
        FolderItem folderItem = data.get(realPosition);
        if (folderItem == null || folderItem.file == null) {
            return "#";
        }
        String name = folderItem.file.getName();
        // The file name's first character is the fast-scroll bubble label.
        return name.substring(0, 1);
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, @NonNull FolderItem item) {
        TextView mTvLabel = helper.getView(R.id.tv_label);
        // The header text is derived from the item's sectionKey, not its file.
        mTvLabel.setText(FileUtils.formatSectionKey(item.sectionKey));
    }

    public final int countChildren(File dir) {
        // listFiles returns null when the path cannot be listed, which counts as zero children.
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        // When filtering applies, only supported files count: a folder of five entries of which
        // three are supported shows 3, otherwise 5.
        if (FileUtils.shouldFilterChildren(fromType)) {
            int count = 0;
            for (File file : files) {
                if (FileComparators.isSupportedFile(file)) {
                    count++;
                }
            }
            return count;
        } else {
            return files.length;
        }
    }

    public final void uncheckOthers(FolderItem item) {
        // A null item leaves every row unchanged.
        if (item == null) {
            return;
        }

        List<FolderItem> list = getData();
        // If the item is not in the list, indexOf gives -1 and every checked row is cleared.
        int currentPosition = list.indexOf(item);
        for (int i = 0; i < list.size(); i++) {
            if (i != currentPosition) {
                FolderItem other = list.get(i);
                if (other.checked) {
                    other.checked = false;
                    checkedCount--;
                    // A full rebind applies the cleared flag to a bound row's box with its check
                    // listener detached, so the count is not changed twice.
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Neither setter refreshes rows, so the caller must rebind for checkbox visibility or
     * selection behaviour to change.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setBatchSelect(boolean batchSelect) {
        this.batchSelect = batchSelect;
    }
}
