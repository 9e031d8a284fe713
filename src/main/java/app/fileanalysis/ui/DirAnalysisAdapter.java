/*
 * Shows one directory level of a file-size analysis as a list. Each row gives a file or folder's
 * name, a size line and its share of external storage. The share is drawn as a clip-drawable bar
 * and a two-decimal percent. Rows of type 0 are bound, a second row type only gets its layout, and
 * row and back-button clicks go to the host through child-click ids.
 */
package app.fileanalysis.ui;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.file.more.FileMoreDialog;
import app.files2.FileItem;
import app.filetype.FileTypes;
import app.util.FileUiUtil;
import listener.ClickListener;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DeviceUtils;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.File;
import java.util.List;

/**
 * The fast-scroll bubble text comes from getSectionName, and rows are built by convert for each
 * item.
 */
public class DirAnalysisAdapter extends BaseMultiItemQuickAdapter implements FastScrollRecyclerView.SectionedAdapter {
    /**
     * Read once in the constructor and used as the denominator for every row's percent, so it does
     * not follow later storage changes.
     */
    public long totalSize;

    public DirAnalysisAdapter() {
        addItemType(2, R.layout.item_dir_analysis_adapter_ae);
        addItemType(0, R.layout.item_dir_analysis_adapter_a6);
        // Only these two ids raise item-child clicks, which the fragment turns into navigation.
        addChildClickViewIds(R.id.file_item, R.id.iv_back);
        totalSize = DeviceUtils.getExternalTotalSize();
    }

    @Override
    public String getSectionName(int position) {
        // Turns the adapter position into a data index; an index past the end, an empty list or a
        // null item or file gives "#".
        int p = FileUiUtil.subtractCount(this, position);
        List<FileItem> items = getData();
        if (!CollectionUtils.isEmpty(items) && p <= items.size() - 1) {
            FileItem fileItem = items.get(p);
            if (fileItem != null && fileItem.file != null) {
                // The first character of the file name becomes the fast-scroll label.
                return fileItem.file.getName().substring(0, 1);
            }
        }
        return "#";
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        FileItem fileItem = (FileItem) item;
        bindFileItem(helper, fileItem);
    }

    public void bindFileItem(BaseViewHolder helper, FileItem fileItem) {
        // Only type 0 rows are filled in; any other type keeps its layout as inflated.
        if (fileItem.getItemType() != 0) {
            return;
        }
        final File file = fileItem.file;
        helper.getView(R.id.file_item);
        ImageView ivThumb = helper.getView(R.id.image);
        ImageView iv = helper.getView(R.id.iv_icon);
        ImageView ivFileType = helper.getView(R.id.iv_file_type);
        TextView txtName = helper.getView(R.id.tv_file_name);
        TextView txtInfo = helper.getView(R.id.tv_file_info);
        TextView per = helper.getView(R.id.tv_percent);
        ImageView ivMore = helper.getView(R.id.iv_more);
        View progressBar = helper.getView(R.id.loading);

        FileUiUtil.loadThumbnail(getContext(), file, ivThumb);
        FileUiUtil.setFolderIcon(file, iv);

        fileItem.bindThumbnail(ivFileType);
        txtName.setText(file.getName());

        // The item's lastModified field supplies the number shown as the size and used for the
        // percent.
        long lastFileSize = fileItem.lastModified;

        String info = "";
        if (file.isDirectory()) {
            int count = countChildren(file);
            info += AppContext.getContext().getString(R.string.x_files, String.valueOf(count)) + "   " + FileTypes.formatSize(lastFileSize);
        } else {
            info += FileTypes.formatSize(lastFileSize);
        }
        txtInfo.setText(info);

        // Example: totalSize 1000 and a value of 250 give a percent of 25.0.
        float percent = lastFileSize * 100f / this.totalSize;
        ClipDrawable clipDrawable = (ClipDrawable) progressBar.getBackground();
        // A ClipDrawable level runs from 0 to 10000, so a percent of 25.0 becomes level 2500 and
        // 100% fills the bar.
        int level = Math.round(percent * 100);
        clipDrawable.setLevel(level);

        per.setText(String.format("%.2f", percent) + "%");

        // The listener is replaced on every bind, so a recycled row opens the dialog for the file
        // it shows now.
        ivMore.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Context context = getContext();
                // The dialog needs a FragmentActivity's support fragment manager; in any other
                // context the tap does nothing.
                if (context instanceof FragmentActivity) {
                    FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                    FileMoreDialog dialog = FileMoreDialog.newInstance(file.getAbsolutePath());
                    dialog.show(fragmentManager, "FileMoreDialogFragment");
                }
            }
        });
    }

    /**
     * Counts direct entries only, not nested ones; a null from listFiles (not a directory, or
     * unreadable) counts as 0.
     */
    public final int countChildren(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return 0;
        }
        return files.length;
    }
}
