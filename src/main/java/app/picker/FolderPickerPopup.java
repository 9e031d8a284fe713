/*
 * Drop-down for choosing one MediaFolder, built on MediaFolderAdapter with the popup row layout.
 * The constructor sizes the window from the folder count, fills the list and wires up taps. A tap
 * dismisses the popup and then passes the tapped folder to the OnFolderPickListener.
 */
package app.picker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.album.MediaFolder;
import app.album.MediaFolderAdapter;
import app.binding.FastScrollListBinding2;

import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DensityUtils;

import java.util.List;

public class FolderPickerPopup extends PopupWindow {
    public FastScrollListBinding2 binding;
    public MediaFolderAdapter adapter;

    public FolderPickerPopup(Context context, List<MediaFolder> folders, final OnFolderPickListener listener) {
        super(context);
        binding = FastScrollListBinding2.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());

        setOutsideTouchable(true);
        setWidth(DensityUtils.dp2px(context, 235.0f));
        // Up to five folders fit without a fixed height
        if (folders.size() <= 5) {
            setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            setHeight(DensityUtils.dp2px(context, 350.0f));
        }
        setBackgroundDrawable(new ColorDrawable(AppContext.getContext().getResources().getColor(R.color.black_alpha_10)));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new MediaFolderAdapter(R.layout.list_item_media_folder_popup);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                dismiss();
                // dismiss runs first, so the popup is already closed when the listener acts, and a
                // null listener only closes it. position indexes the list given to the
                // constructor.
                MediaFolder mediaFolder = (MediaFolder) FolderPickerPopup.this.adapter.getData().get(position);
                if (listener != null) {
                    listener.onFolderPicked(mediaFolder);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // The folders are handed to the adapter after it is attached to the RecyclerView.
        adapter.setList(folders);
    }
}
