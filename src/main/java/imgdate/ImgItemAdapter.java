package imgdate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.filetype.FileTypes;
import app.media.SectionFileItem;
import app.util.DateFormats;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;


/**
 * Binds one image cell of a nested grid. Select state is read from the owning ImgAdapter.
 */
public class ImgItemAdapter extends BaseQuickAdapter<SectionFileItem, BaseViewHolder> {

    public final ImgAdapter imgAdapter;

    public ImgItemAdapter(ImgAdapter imgAdapter, int layoutResId) {
        super(layoutResId);
        this.imgAdapter = imgAdapter;
    }

    @Override
    public void convert(BaseViewHolder holder, SectionFileItem item) {
        bindItem(holder, item);
    }

    public void bindItem(BaseViewHolder holder, SectionFileItem item) {
        ViewGroup itemView = holder.getView(R.id.content_view);
        ImageView imageView = holder.getView(R.id.image_view);
        View statusView = holder.getView(R.id.status_view);
        CheckBox checkBox = holder.getView(R.id.checkbox);
        ImageView selectedView = holder.getView(R.id.selected_icon);
        TextView titleView = holder.getView(R.id.title_view);
        TextView infoView = holder.getView(R.id.info_view);

        File file = item.file;
        Glide.with(getContext()).load(file.getAbsoluteFile()).transform(new CenterCrop()).override(ImgAdapter.IMAGE_SIZE).into(imageView);

        titleView.setText(file.getName());
        // Shows the time of day, three spaces, then the formatted byte length.
        infoView.setText(DateFormats.formatTimeOfDay(file.lastModified()) + "   " + FileTypes.formatSize(file.length()));

        // Cleared before setChecked because a recycled view still carries the listener of its
        // previous item. Without this, the bind would change that item's selected flag.
        checkBox.setOnCheckedChangeListener(null);

        // Outside select mode, the checkbox, icon and status overlay are all hidden, whatever
        // item.selected holds.
        if (ImgAdapter.isSelectMode(imgAdapter)) {
            selectedView.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.VISIBLE);
            if (item.selected) {
                statusView.setVisibility(View.VISIBLE);
            } else {
                statusView.setVisibility(View.GONE);
            }
            checkBox.setChecked(item.selected);
        } else {
            selectedView.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        }

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.selected = isChecked;
            if (isChecked) {
                statusView.setVisibility(View.VISIBLE);
            } else {
                statusView.setVisibility(View.GONE);
            }
            // Both accessors return the same listener, so this null check covers the call below.
            if (ImgAdapter.getClickCallback(imgAdapter) != null) {
                ImgAdapter.getCheckCallback(imgAdapter).onSelectionChanged();
            }
        });

        // New listeners are set on every bind so each refers to the item currently shown.
        selectedView.setOnClickListener(new ImgClickListener(this, item));
        itemView.setOnLongClickListener(new ImgLongClickListener(this, item));
    }

    public static Context getPreviewContext(ImgItemAdapter itemAdapter) {
        return itemAdapter.getContext();
    }

    public static Context getDisplayContextOf(ImgItemAdapter itemAdapter) {
        return itemAdapter.getContext();
    }
}
