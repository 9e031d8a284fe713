/*
 * Binds date-grouped images: every outer grid row gets a three-column nested grid whose cells show
 * a thumbnail, the file name, its date and size, and a checkbox. Select mode is held in the shared
 * selectMode field. A long press turns it on, checks the pressed image, tells the selection
 * callback and rebinds the outer list, so every cell shows its checkbox. Outside select mode, a
 * tap collects the files of all sections in display order, posts them as a sticky event and opens
 * the preview at the tapped file's index. The static accessors near the end read the same two
 * fields the nested adapter's callbacks use.
 */
package com.peldevio.bisns.media.img.date;

import media.ImageDateSection;
import media.ImageItem;
import media.ImageSelectionCallback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mediaevents.MediaListEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.MainApp;
import com.peldevio.bisns.media.base.BaseMediaListAdapter;
import com.peldevio.bisns.media.img.prev.ImgPreviewActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.file.R;

import stats.StatsReporter;
import utils.DateFormatUtils;
import files.FileComparators;
import listener.OnItemClickListener;
import transform.ImageTransform;
import scroll.ScrollIndexProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImgByDateAdapter extends BaseMediaListAdapter implements ScrollIndexProvider {

    /**
     * Computed once when the class loads, using the application instance, so that instance must
     * exist before this class is first used.
     */
    public static final int THUMB_SIZE = DensityUtils.dp2px(MainApp.getInstance(), 87.0F);

    public ImgByDateAdapter(@NonNull String mediaType) {
        super(mediaType);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only rows whose layout contains a recyclerview get a nested grid; headers and dividers
        // are returned unchanged.
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        RecyclerView childRecyclerView = baseViewHolder.getViewOrNull(R.id.recyclerview);
        if (childRecyclerView != null) {
            childRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

            // One nested adapter is made per view holder and kept when the holder is recycled; the
            // outer convert only swaps its item list.
            BaseQuickAdapter imageAdapter = new BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.image_grid_item) {
                @Override
                public void convert(@NonNull BaseViewHolder helper, ImageItem item) {
                    ViewGroup llContainer = (ViewGroup) helper.getView(R.id.ll_file_item);
                    ImageView imageView = (ImageView) helper.getView(R.id.image_item);
                    View mask = helper.getView(R.id.transparent_bg);
                    CheckBox ivCheck = (CheckBox) helper.getView(R.id.checkbox);

                    TextView tvName = (TextView) helper.getView(R.id.title);
                    TextView tvDetail = (TextView) helper.getView(R.id.size_desc);

                    File image = item.file;

                    com.bumptech.glide.Glide.with(getContext())
                            .load(image.getAbsoluteFile())
                            .l0(new ImageTransform())
                            .Z(THUMB_SIZE)
                            .into(imageView);

                    tvName.setText(image.getName());
                    // Detail text is the modification date-time, two spaces, then the formatted
                    // file size.
                    tvDetail.setText(DateFormatUtils.formatDateTime(image.lastModified())
                            + "  "
                            + FileComparators.formatSize(image.length()));

                    // Set before setChecked so that, in select mode, a change in a recycled
                    // checkbox's state runs onItemChecked for this item; that updates the mask and
                    // notifies the callback, and the value it writes back equals item.checked.
                    ivCheck.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                        // 设置点击item状态
                        onItemChecked(item, mask, buttonView, isChecked);
                    });
                    if (isSelectModeOn(ImgByDateAdapter.this)) {
                        ivCheck.setVisibility(View.VISIBLE);
                        ivCheck.setChecked(item.checked);
                    } else {
                        ivCheck.setVisibility(View.GONE);
                        mask.setVisibility(View.GONE);
                        // Detaching before setChecked(false) keeps item.checked unchanged and
                        // stops the callback when select mode is off.
                        ivCheck.setOnCheckedChangeListener(null);
                        ivCheck.setChecked(false);
                    }
                    llContainer.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            // A long press while already selecting is consumed with no change.
                            if (isSelectModeActive(ImgByDateAdapter.this)) {
                                // already in select mode, just return
                                return true;
                            }
                            // Sets the field directly, with no notify; the notifyDataSetChanged
                            // below does the rebind.
                            setSelectModeFrom(ImgByDateAdapter.this, true);
                            if (getSelectListener(ImgByDateAdapter.this) != null) {
                                getLongPressListener(ImgByDateAdapter.this).onSelectModeStart();
                            }
                            // Marked before the rebind, so the rebind checks this cell's box, and
                            // the listener then shows its mask and reports it to the callback.
                            item.checked = true;
                            ImgByDateAdapter.this.notifyDataSetChanged();
                            return true;
                        }
                    });
                }

                // The selection callback is told about every change of an item's checked state,
                // whether it comes from a tap, a long press or a rebind.
                private void onItemChecked(ImageItem item, View mask, CompoundButton buttonView, boolean isChecked) {
                    item.checked = isChecked;
                    mask.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    if (getItemListener(ImgByDateAdapter.this) != null) {
                        getCheckListener(ImgByDateAdapter.this).onItemCheckedChanged(item);
                    }
                }
            };

            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (isSelectModeEnabled(ImgByDateAdapter.this)) {
                        CheckBox ivCheck = view.findViewById(R.id.checkbox);
                        // toggle fires the checkbox listener, so a tap goes through onItemChecked
                        // like a direct click on the box.
                        ivCheck.toggle();
                    } else {
                        // show image
                        ArrayList<File> list = new ArrayList<>();
                        List<ImageDateSection> datas = ImgByDateAdapter.this.getData();
                        for (ImageDateSection date : datas) {
                            if (date.isAd) {
                                continue;
                            }
                            if (CollectionUtils.isEmpty(date.items)) {
                                continue;
                            }
                            List<ImageItem> imageItems = date.items;
                            for (ImageItem item : imageItems) {
                                list.add(item.file);
                            }
                        }

                        ImageItem current = (ImageItem) imageAdapter.getData().get(position);
                        File file = current.file;
                        // File.equals compares paths, so the tapped file is found in the flattened
                        // list by path.
                        int index = list.indexOf(file);

                        // Posted sticky so the preview screen can still read the list after it
                        // starts.
                        EventBus.getDefault().postSticky(new MediaListEvent(list));
                        ImgPreviewActivity.start(getAppContext(ImgByDateAdapter.this), null, index);

                        StatsReporter.getInstance().record(file, null);
                    }
                }
            });

            childRecyclerView.setAdapter(imageAdapter);
        }

        return baseViewHolder;
    }

    /**
     * Sets the field without notifying and returns the value it set; the rebind is left to the
     * caller.
     */
    public static boolean setSelectModeFrom(ImgByDateAdapter imgByDateAdapter, boolean b) {
        imgByDateAdapter.selectMode = b;
        return b;
    }

    public static boolean isSelectModeActive(ImgByDateAdapter imgByDateAdapter) {
        return imgByDateAdapter.selectMode;
    }

    public static boolean isSelectModeEnabled(ImgByDateAdapter imgByDateAdapter) {
        return imgByDateAdapter.selectMode;
    }

    /**
     * The listener accessors below all return the same selectListener field, and the select-mode
     * ones all return the same selectMode field.
     */
    public static ImageSelectionCallback getSelectListener(ImgByDateAdapter imgByDateAdapter) {
        return imgByDateAdapter.selectListener;
    }

    public static ImageSelectionCallback getLongPressListener(ImgByDateAdapter imgByDateAdapter) {
        return imgByDateAdapter.selectListener;
    }

    public static ImageSelectionCallback getItemListener(ImgByDateAdapter imgByDateAdapter) {
        return imgByDateAdapter.selectListener;
    }

    public static ImageSelectionCallback getCheckListener(ImgByDateAdapter imgByDateAdapter) {
        return imgByDateAdapter.selectListener;
    }

    public static boolean isSelectModeOn(ImgByDateAdapter imgByDateAdapter) {
        return imgByDateAdapter.selectMode;
    }

    /**
     * Returns the adapter's context, which the preview launch uses to start the activity.
     */
    public static Context getAppContext(ImgByDateAdapter imgByDateAdapter) {
        return imgByDateAdapter.getContext();
    }
}
