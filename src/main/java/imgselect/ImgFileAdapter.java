/*
 * Binds image files in a list. Each FileItem row loads its file through Glide and shows the name,
 * modification date and size. In select mode it also shows a checkbox, a preview button and an
 * overlay, all driven by item.scanned, which acts as the selection flag. Checkbox changes and long
 * presses update that flag and report to the FileListCallback through onSelectionChanged or
 * onSelectionStarted. A preview tap opens that one file in the preview screen.
 */
package imgselect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.file.FileUtils;
import app.filetype.FileTypes;
import app.media.FileListCallback;
import app.files2.FileItem;
import app.util.DateFormats;

import com.chad.library.adapter.base.BaseQuickAdapter;

import listener.ClickListener;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.bisns.media.img.prev.ImgPreviewActivity;
import com.peldevio.common.utils.AppContext;

import imgdate.ImgAdapter;

import java.io.File;
import java.util.ArrayList;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;


public class ImgFileAdapter extends BaseQuickAdapter {

    /**
     * Read only at bind time; setSelectMode does not rebind, so the list must be refreshed for a
     * change to show.
     */
    public boolean selectMode;
    public FileListCallback selectionListener;

    public ImgFileAdapter() {
        super(R.layout.img_fragment_listitem);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (FileItem) item);
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void bindItem(BaseViewHolder helper, FileItem item) {
        final ViewGroup container = helper.getView(R.id.layout_container);
        final ImageView img = helper.getView(R.id.image);
        final View overlay = helper.getView(R.id.overlay);
        final CheckBox checkBox = helper.getView(R.id.ck_box);
        final ImageView previewImg = helper.getView(R.id.btn_preview_img);
        final TextView tvTitle = helper.getView(R.id.title);
        final TextView tvSubTitle = helper.getView(R.id.sub_title);

        File file = item.file;
        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(file.getAbsoluteFile()).transform(new CenterCrop()))
                .override(ImgAdapter.IMAGE_SIZE))
                .into(img);

        tvTitle.setText(file.getName());
        tvSubTitle.setText(DateFormats.formatDateAlt(file.lastModified()) + "  "  + FileTypes.formatSize(file.length()));

        // Cleared before setChecked so a recycled row's previous listener does not fire, rewrite
        // the earlier item's scanned flag and call the selection listener.
        checkBox.setOnCheckedChangeListener(null);
        if (selectMode) {
            previewImg.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.VISIBLE);
            if (item.scanned) {
                overlay.setVisibility(View.VISIBLE);
            } else {
                overlay.setVisibility(View.GONE);
            }
            checkBox.setChecked(item.scanned);

        } else {
            previewImg.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
            overlay.setVisibility(View.GONE);
        }

        // Each user toggle updates the flag and the overlay together, then notifies the callback
        // if one is set, so the owner sees every change.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.scanned = isChecked;
            if (isChecked) {
                overlay.setVisibility(View.VISIBLE);
            } else {
                overlay.setVisibility(View.GONE);
            }

            if (selectionListener != null) {
                selectionListener.onSelectionChanged();
            }
        });


        previewImg.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                final File file = item.file;
                // A row without a file, or whose file no longer exists, opens nothing; the
                // missing-file case shows a long toast.
                if (file == null) {
                    return;
                }

                if (!file.exists()) {
                    Toast.makeText(getContext(), AppContext.getContext().getString(R.string.img_preview_file_not_exists_tip), Toast.LENGTH_LONG).show();
                    return;
                }

                ArrayList<File> files = new ArrayList<>();
                files.add(file);

                // The preview gets a one-element path list and starts at index 0.
                ImgPreviewActivity.start(getContext(), FileUtils.toAbsolutePaths(files), 0);
            }
        });
        container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The flag is set without rebinding this row, so its checkbox and overlay show it
                // only after the next bind; returning true consumes the long press.
                item.scanned = true;
                if (selectionListener != null) {
                    selectionListener.onSelectionStarted();
                }

                return true;
            }
        });
    }

    public void setSelectionListener(FileListCallback selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Forwards to onSelectionChanged when a listener is set and does nothing otherwise.
     */
    public void notifySelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }


}
