/*
 * Binds a sectioned, load-more RecyclerView list of FileItem rows: date headers through bindSize,
 * root-path rows (type 2) and file rows (type 0) through bindItem, and partial refreshes through
 * bindPayloads. Shared flags selectMode, multiSelect and checkHidden, plus pageTag, decide which
 * controls each row shows. Row controls write to the hidden, folder and file stores, or flip
 * item.scanned and notify the ActionListener. deselectOthers keeps single-select consistent by
 * sending SelectedChanged payloads, which bindPayloads turns into checkbox toggles.
 */
package app.filelist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import listener.ClickListener;
import app.file.FileUtils;
import app.file.more.FileMoreDialog;
import app.filetype.FileTypes;
import app.files.CacheFileInfo;
import app.files.DownloadFileInfo;
import app.files.SelectedChanged;
import app.files2.FileItem;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.DateFormats;
import app.util.FileHelper;
import app.util.FileUiUtil;
import app.util.UnzipDialogs;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.base.list.RvEmptyView;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import store.TopStore;
import store.FileStore;
import store.FolderStore;
import store.HiddenStore;

import java.io.File;
import java.util.List;

public class FileListAdapter extends BaseSectionQuickAdapter implements LoadMoreModule, FastScrollRecyclerView.SectionedAdapter {

    public static int iconSize = DensityUtils.dpToPx(MainApp.getInstance(), 32f);
    /**
     * When true, the per-row ignore checkbox is hidden.
     */
    public boolean checkHidden;
    /**
     * selectMode shows the selection overlay on file rows; multiSelect false makes selecting one
     * row clear the others.
     */
    public boolean multiSelect, selectMode;
    /**
     * Notified whenever a row's selection checkbox changes.
     */
    public ActionListener listener;
    /**
     * "fm_list_to_unzip" hides the ignore checkbox and shows the unzip button; "fm_view_history"
     * shows the delete button.
     */
    public String pageTag;

    public FileListAdapter(@Nullable List<SectionEntity> data,String pageTag) {
        // item_file_header is the layout the base adapter uses for section headers; the types
        // below map item types to row layouts.
        super(R.layout.item_file_header, data);
        this.pageTag = pageTag;
        addItemType(2, R.layout.item_file_root);
        addItemType(0, R.layout.item_file_list);
        addItemType(101, R.layout.item_file_size);
        // Only these ids reach the base adapter's child click handlers: a row's body and the back
        // row. Long clicks are wired for the body alone.
        addChildClickViewIds(R.id.body_layout, R.id.wheel_dir_back_header);
        addChildLongClickViewIds(R.id.body_layout);
    }

    /**
     * Does not refresh the list, so visible rows keep their old overlay until they are rebound.
     */
    public void setSelectMode(boolean value) {
        selectMode = value;
    }

    // Fast-scroll bubble shows the first letter of the file name
    @Override
    public String getSectionName(int position) {
        // The position is first passed through FileUiUtil.subtractCount before it indexes
        // getData(). "#" is returned when the data is empty, the index is past the end, or the
        // item or its file is null; otherwise "report.pdf" gives "r".
        int newPosition = FileUiUtil.subtractCount(this, position);
        List<SectionEntity> data = getData();
        if (CollectionUtils.isEmpty(data) || newPosition > (data.size() - 1)) return "#";
        // Assumes every entry in the data list is a FileItem.
        FileItem item = (FileItem) data.get(newPosition);
        if (item == null || item.file == null) return "#";
        return item.file.getName().substring(0, 1);
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder holder, SectionEntity item) {
        bindSize(holder, (FileItem) item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull Object item) {
        bindItem(holder, (FileItem) item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull Object item, @NonNull List payloads) {
        bindPayloads(holder, (FileItem) item, payloads);
    }

    /**
     * Only item types 2 and 0 bind views here; other types are left as the layout draws them.
     */
    public void bindItem(BaseViewHolder helper, FileItem item) {
        final File file = item.file;
        switch (item.getItemType()) {
            case 2: {
                String rootTip = FileTypes.externalRoot.getAbsolutePath();
                TextView fileName = helper.getView(R.id.tv_name);
                // Shows the path relative to external storage; for example, with root
                // /storage/emulated/0, /storage/emulated/0/Download displays as /Download.
                fileName.setText(file.getAbsolutePath().replaceFirst(rootTip, ""));
                break;
            }
            case 0: {
                final View vItem = helper.getView(R.id.rl_item);
                final ImageView ivThumbnail = helper.getView(R.id.iv_thumb);
                final ImageView ivThumbSmall = helper.getView(R.id.iv_thumb_small);
                final ImageView ivHidden = helper.getView(R.id.iv_hidden);
                final TextView tvName = helper.getView(R.id.tv_name);
                final TextView tvDate = helper.getView(R.id.tv_date);
                final CheckBox cbFile = helper.getView(R.id.cb_file);
                final ImageView tvOptions = helper.getView(R.id.iv_options);
                final ViewGroup clDocSelect = helper.getView(R.id.cl_select_file);
                final ImageView ivHiddenCenter = helper.getView(R.id.iv_hidden_center);
                final CheckBox cbHidden = helper.getView(R.id.cb_hidden);
                final ImageView ivDelete = helper.getView(R.id.iv_del);
                final ImageView ivUnzip = helper.getView(R.id.iv_unzip);
                final TextView tvSize = helper.getView(R.id.tv_subtitle);
                final View vHiddenBg = helper.getView(R.id.vHiddenBg);
                // Background priority is loaded highlight, then a folder pinned to the top inside
                // the app dir, then none. It is reset every time because holders are recycled.
                if (item.loaded) {
                    vItem.setBackground(new ColorDrawable(Color.parseColor("#2BFFAB00")));
                } else if(FileUtils.isInAppDir(file) && TopStore.getInstance().isTop(file)){
                    vItem.setBackground(new ColorDrawable(Color.parseColor("#F0F2F3")));
                }else {
                    vItem.setBackground(new ColorDrawable());
                }
                // This view is always hidden on a full bind; no code path here shows it.
                vHiddenBg.setVisibility(View.GONE);
                // The selection overlay appears only for regular files in select mode; folders
                // never get it.
                if (selectMode && file.isFile()) {
                    clDocSelect.setVisibility(View.VISIBLE);
                    // The old listener is removed before restoring the checked state, so a
                    // recycled holder does not write into the item it showed before.
                    cbHidden.setOnCheckedChangeListener(null);
                    cbHidden.setChecked(item.scanned);
                    // Stores the choice on the item and notifies the listener; in single-select
                    // mode a new tick also clears every other row.
                    cbHidden.setOnCheckedChangeListener((c, b) -> {
                        item.scanned = b;
                        if (listener != null) listener.onAction();
                        if (b && !multiSelect) deselectOthers(item);
                    });
                    clDocSelect.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(final View view) {
                            // Taps on the overlay are forwarded to the checkbox, so one listener
                            // handles both.
                            cbHidden.performClick();
                        }
                    });
                } else {
                    clDocSelect.setVisibility(View.GONE);
                }

                FileUiUtil.loadThumbnail(getContext(), file, ivThumbnail);
                FileUiUtil.setFolderIcon(file, ivHidden);

                // Only hidden folders inside the app directory are dimmed and show the centre
                // icon. Tapping that icon unhides the folder in HiddenStore, but the row is not
                // rebound here.
                if (file.isDirectory() && FileUtils.isInAppDir(file) && HiddenStore.getInstance().isHidden(file)) {
                    vItem.setAlpha(0.5f);
                    ivHiddenCenter.setVisibility(View.VISIBLE);
                } else {
                    vItem.setAlpha(1);
                    ivHiddenCenter.setVisibility(View.GONE);
                }
                ivHiddenCenter.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(final View view) {
                        HiddenStore.getInstance().unhide(file, null);
                    }
                });

                item.bindThumbnail(ivThumbSmall);
                tvName.setText(file.getName());
                tvDate.setText(DateFormats.formatMinute(file.lastModified()));

                if (file.isDirectory()) {
                    // Folders show their direct child count and files show a formatted byte size.
                    tvSize.setText(AppContext.getContext().getString(R.string.folder_children_count, String.valueOf(countChildren(file))));
                } else {
                    tvSize.setText(FileTypes.formatSize(file.length()));
                }
                if (checkHidden || TextUtils.equals(pageTag,"fm_list_to_unzip")) {
                  cbFile.setVisibility(View.GONE);
                } else {
                    cbFile.setVisibility(View.VISIBLE);
                }
                // Same detach, restore, reattach order as the selection checkbox, so binding does
                // not fire add or remove calls.
                cbFile.setOnCheckedChangeListener(null);
                // The box shows item.isIgnored(); ticking it adds the folder to FolderStore and
                // unticking removes it. A CacheFileInfo payload later refreshes the tick.
                cbFile.setChecked(item.isIgnored());
                cbFile.setOnCheckedChangeListener((c, b) -> {
                    if (b) {
                        FolderStore.getInstance().addFolder(file, null);
                    } else {
                        FolderStore.getInstance().removeFolder(file, null);
                    }
                });
                if (TextUtils.equals(pageTag, "fm_view_history")) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
                ivDelete.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(final View view) {
                        // The item's index is looked up at click time because earlier removals
                        // shift positions. When the last row goes, the empty view is installed.
                        FileStore.getInstance().removeFile(file, null);
                        removeAt(getData().indexOf(item));
                        if(CollectionUtils.isEmpty(getData()))
                        setEmptyView(new RvEmptyView(getContext()));
                    }
                });
                if (TextUtils.equals(pageTag, "fm_list_to_unzip")) {
                    ivUnzip.setVisibility(View.VISIBLE);
                } else {
                    ivUnzip.setVisibility(View.GONE);
                }
                ivUnzip.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(final View view) {
                        UnzipDialogs.showUnzipDialog(getContext(), file);
                    }
                });
                tvOptions.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(final View view) {
                        Context context = getContext();
                        // The options dialog needs a FragmentActivity's fragment manager; any
                        // other context makes the tap do nothing.
                        if(context instanceof androidx.fragment.app.FragmentActivity){
                            FileMoreDialog.newInstance(file.getAbsolutePath())
                                    .show(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(), "FileMoreDialogFragment");
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * super.convert runs first, then each payload updates only its own views. getViewOrNull skips
     * holders that lack a view, such as headers.
     */
    public void bindPayloads(@NonNull BaseViewHolder holder, @NonNull FileItem item, @NonNull List payloads) {
        super.convert(holder, item, payloads);
        final File file = item.file;
        for (Object payload : payloads) {
            if (payload instanceof CacheFileInfo) {
                CheckBox checkBox = holder.getViewOrNull(R.id.cb_file);
                if (checkBox != null) {
                    checkBox.setChecked(item.isIgnored());
                }
            } else if (payload instanceof SelectedChanged) {
                CheckBox cbOperation = holder.getViewOrNull(R.id.cb_hidden);
                // Flips rather than sets the box. deselectOthers sends this only for rows it just
                // cleared, and the flip fires the bindItem listener, which writes
                // item.scanned=false and notifies the listener without a further deselect.
                if (cbOperation != null) cbOperation.toggle();
            } else if(payload instanceof DownloadFileInfo){
                View vItem = holder.getViewOrNull(R.id.rl_item);
                ImageView ivHiddenCenter = holder.getViewOrNull(R.id.iv_hidden_center);
                if(vItem == null || ivHiddenCenter == null) continue;
                // A completed DownloadFileInfo dims the row to half alpha and shows the centre
                // icon; otherwise full alpha with the icon hidden.
                if(((DownloadFileInfo) payload).isComplete){
                    vItem.setAlpha(0.5f);
                    ivHiddenCenter.setVisibility(View.VISIBLE);
                }else{
                    vItem.setAlpha(1);
                    ivHiddenCenter.setVisibility(View.GONE);
                }
            }
        }
    }

    public void bindSize(@NonNull BaseViewHolder holder, FileItem item) {
        final TextView tvHead = holder.getView(R.id.tv_head);
        // Header text is the item's label passed through FileHelper.localizeDateLabel.
        tvHead.setText(FileHelper.localizeDateLabel(item.label));
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void notifyListener() {
        if (listener != null) listener.onAction();
    }


    /**
     * Example: rows A and C are ticked and the user ticks B at index 1; A and C are cleared and
     * positions 0 and 2 get a SelectedChanged payload. An item not in the list gives index -1, so
     * every ticked row is cleared.
     */
    public final void deselectOthers(FileItem item) {
        if (item == null) return;
        List<SectionEntity> files = getData();
        int index = files.indexOf(item);
        for (int i = 0; i < files.size(); i++) {
            if (i == index) continue;
            FileItem file = (FileItem) files.get(i);
            if (file.scanned) {
                file.scanned = false;
                notifyItemChanged(i, new SelectedChanged());
            }
        }
    }

    private int countChildren(File file) {
        // listFiles returns null when the path is not a readable directory, which counts as 0
        // children.
        File[] files = file.listFiles();
        return files == null ? 0 : files.length;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setCheckHidden(boolean checkHidden) {
        this.checkHidden = checkHidden;
    }

    public void setMultiSelect(boolean value) {
        multiSelect = value;
    }

    public interface ActionListener {
        void onAction();
    }

}
