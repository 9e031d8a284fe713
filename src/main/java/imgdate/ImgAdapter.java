package imgdate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.FileListCallback;
import app.media.SectionFileItem;
import app.media.SectionStatus;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.bisns.media.img.prev.ImgPreviewActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DeviceUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.module.LoadMoreModule;

import org.greenrobot.eventbus.EventBus;

import store.FileStore;

import ui.pagelist.FileListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Section list whose rows each hold a nested three-column image grid. editMode is the select mode
 * shared by every nested grid.
 */
public class ImgAdapter extends FileListAdapter implements LoadMoreModule {

    public static final int IMAGE_SIZE;

    static {
        // Computed once at class load. For example, a 1080 px wide screen gives 360 px per image,
        // matching the three grid columns.
        IMAGE_SIZE = DeviceUtils.getScreenWidth() / 3;
    }

    public ImgAdapter(String pageName) {
        super(pageName);
    }

    /**
     * These static accessors all read the same editMode and listener fields; the different names
     * do not change what they return.
     */
    public static boolean isSelectMode(ImgAdapter adapter) {
        return adapter.editMode;
    }

    public static Context getDisplayContext(ImgAdapter adapter) {
        return adapter.getContext();
    }

    public static boolean isSelectModeActive(ImgAdapter adapter) {
        return adapter.editMode;
    }

    public static boolean setSelectMode(ImgAdapter adapter, boolean editMode) {
        adapter.editMode = editMode;
        return editMode;
    }

    public static FileListCallback getSelectionCallback(ImgAdapter adapter) {
        return adapter.listener;
    }

    public static FileListCallback getLongClickCallback(ImgAdapter adapter) {
        return adapter.listener;
    }

    public static FileListCallback getClickCallback(ImgAdapter adapter) {
        return adapter.listener;
    }

    public static FileListCallback getCheckCallback(ImgAdapter adapter) {
        return adapter.listener;
    }

    public static boolean isSelectModeFlag(ImgAdapter adapter) {
        return adapter.editMode;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        RecyclerView recyclerView = holder.getViewOrNull(R.id.list_container);
        if (recyclerView != null) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(manager);
            BaseQuickAdapter listAdapter = new ImgItemAdapter(this, R.layout.img_item_layout);
            listAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (isSelectModeFlag(ImgAdapter.this)) {
                        CheckBox checkBox = view.findViewById(R.id.checkbox);
                        // Toggling fires the checkbox listener set in ImgItemAdapter, which
                        // updates selected and reports the change.
                        checkBox.toggle();
                    } else {
                        // Collect every file of the open sections for the preview
                        ArrayList allfiles = new ArrayList();
                        Iterator<SectionStatus> it = getData().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            SectionStatus section = it.next();
                            // Sections marked completed are skipped, so their files are left out
                            // of the preview list.
                            if (!section.isCompleted) {
                                List<SectionFileItem> items = section.items;
                                if (!CollectionUtils.isEmpty(items)) {
                                    for (SectionFileItem item : items) {
                                        allfiles.add(item.file);
                                    }
                                }
                            }
                        }
                        File file = ((SectionFileItem) listAdapter.getData().get(position)).file;
                        // This is -1 if the tapped file is not in the collected list, for example
                        // when its section is completed.
                        int pos = allfiles.indexOf(file);
                        // Posted sticky so the preview, which is started afterwards, still
                        // receives the list.
                        EventBus.getDefault().postSticky(new ImgSelectionEvent(allfiles));
                        ImgPreviewActivity.start(getDisplayContext(ImgAdapter.this), null, pos);
                        // The tapped file goes to FileStore only after the preview has been
                        // started.
                        FileStore.getInstance().addFile(file, null);
                    }
                }
            });
            recyclerView.setAdapter(listAdapter);

        }
        return holder;
    }

}
