/*
 * Binds video entries for a media list whose rows each hold a nested RecyclerView
 * (R.id.image_list), giving that inner list a three-column grid and its own adapter of ImageItem
 * tiles. Each tile shows the file name, modification time, size and a play duration. A missing
 * duration is read with MediaMetadataRetriever and stored back on the item, and is shown only if
 * the tile still displays the same path. Selection uses the inherited editing flag and each item's
 * checked field: a long press turns editing on and pre-checks that item, and later taps either
 * toggle the checkbox or open the video.
 */
package com.peldevio.bisns.media.video;

import mediaitem.ImageItem;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.bisns.media.base.BaseMediaListAdapter;
import com.peldevio.bisns.media.video.play.VideoPlayActivity;
import com.peldevio.file.R;

import java.io.File;

import rx.Schedulers;
import stats.StatsReporter;
import fileutil.DateFormatUtils;
import thumbnail.ThumbnailLoader;
import storage.FileComparators;
import sa.j_2;
import sa.k_2;
import sa.l_2;
import sa.n_2;
import va.c_2;

import u1.d_2;

/**
 * Only view-holder setup is added here; editing and selectionListener are used as inherited from
 * BaseMediaListAdapter.
 */
public class VideoFileListAdapter extends BaseMediaListAdapter {

    /**
     * The media type string is only handed on to the superclass.
     */
    public VideoFileListAdapter(@NonNull String mediaType) {
        super(mediaType);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inner grid and its adapter are built once per created holder, not per bind, so
        // rebinding a row reuses them; a row layout without image_list is returned unchanged.
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        RecyclerView list = holder.getViewOrNull(R.id.image_list);
        if (list != null) {
            list.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Each created outer row gets its own anonymous adapter using image_item_view1; no
            // data is set on it here.
            BaseQuickAdapter adapter = new BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.image_item_view1) {

                @Override
                public void convert(@NonNull BaseViewHolder holder, ImageItem item) {
                    ViewGroup container = holder.getView(R.id.image_view);
                    ImageView thumbImage = holder.getView(R.id.thumb_img);
                    ImageView thumbImage2 = holder.getView(R.id.thumb_img1);
                    TextView nameText = holder.getView(R.id.name_text);
                    CheckBox checkbox = holder.getView(R.id.checkbox);
                    View checkContainer = holder.getView(R.id.checkbox_container);

                    TextView dateText = holder.getView(R.id.date_text);
                    TextView sizeText = holder.getView(R.id.size_text);

                    File file = item.file;
                    // Two thumbnails are requested for the same file, one through Glide into
                    // thumb_img and one through ThumbnailLoader into thumb_img1.
                    Glide.with(getContext()).load(file.getAbsoluteFile()).into(thumbImage);
                    String absolutePath = file.getAbsolutePath();
                    ThumbnailLoader.load(getContext(), absolutePath, thumbImage2);
                    nameText.setText(file.getName());
                    // Date and size share date_text, joined by two spaces, because size_text is
                    // used for the duration.
                    dateText.setText(DateFormatUtils.formatDateTime(file.lastModified())
                            + "  "
                            + FileComparators.formatSize(file.length()));

                    checkbox.setOnCheckedChangeListener(null);
                    // The new listener replaces whatever the previous item bound to this recycled
                    // checkbox left behind, so a change always updates the item now shown.
                    checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        item.checked = isChecked;
                        checkContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        if (selectionListener != null) {
                            selectionListener.onItemCheckChanged(item);
                        }
                    });

                    // While editing, setChecked fires the new listener whenever the state differs,
                    // which also syncs checkContainer and notifies selectionListener. Outside
                    // editing the listener is removed before unchecking, so resetting the recycled
                    // box neither clears item.checked nor reports a change.
                    if (editing) {
                        checkbox.setVisibility(View.VISIBLE);
                        checkbox.setChecked(item.checked);
                    } else {
                        checkbox.setVisibility(View.GONE);
                        checkContainer.setVisibility(View.GONE);
                        checkbox.setOnCheckedChangeListener(null);
                        checkbox.setChecked(false);
                    }

                    // A positive cached duration is shown at once; zero or less means it has not
                    // been read yet. The tag is set in both branches so that a lookup still
                    // pending from an earlier bind of this view finds a different path and skips
                    // its update.
                    long length = item.duration;
                    if (length > 0) {
                        sizeText.setTag(absolutePath);
                        sizeText.setText(DateFormatUtils.formatDuration(length));
                    } else {
                        // 记录路径，异步回调时确认该视图仍显示同一文件
                        sizeText.setTag(absolutePath);
                        j_2.c(new l_2<Boolean>() {
                            @Override
                            public void subscribe(k_2<Boolean> emitter) {
                                MediaMetadataRetriever media = null;
                                try {
                                    media = new MediaMetadataRetriever();
                                    media.setDataSource(absolutePath);
                                    String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                    // The duration value is a millisecond string. A null or
                                    // non-numeric value makes parseLong throw, which lands in the
                                    // catch, emits false and leaves item.duration unchanged.
                                    item.duration = Long.parseLong(duration);
                                    emitter.onNext(true);
                                } catch (Exception e) {
                                    emitter.onNext(false);
                                } finally {
                                    // The retriever is released on both the success and failure
                                    // paths, and an exception from release itself is swallowed.
                                    if (media != null) {
                                        try {
                                            media.release();
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                            }
                        }).u(Schedulers.io())
                                .o(Schedulers.mainThread())
                                .a(new n_2<Boolean>() {
                                    @Override
                                    public void onSubscribe(c_2 d) {
                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        // item.duration is already stored even if the view has
                                        // moved on, so the next bind of that item takes the cached
                                        // branch; the text is written only while the tag still
                                        // equals this path.
                                        if (aBoolean) {
                                            Object tag = sizeText.getTag();
                                            if (tag instanceof String && TextUtils.equals((String) tag, absolutePath)) {
                                                sizeText.setText(DateFormatUtils.formatDuration(item.duration));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }

                    // Outside editing, a long press starts selection mode with this item
                    // pre-checked and calls notifyDataSetChanged on the outer adapter so its rows
                    // are rebound. It returns true in both cases, so the press is always consumed.
                    container.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (editing) {
                                return true;
                            }

                            editing = true;
                            if (selectionListener != null) {
                                selectionListener.onSelectModeStart();
                            }
                            item.checked = true;
                            VideoFileListAdapter.this.notifyDataSetChanged();
                            return true;
                        }
                    });
                }
            };
            adapter.setOnItemClickListener(new d_2() {
                @Override
                public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // While editing, a tap toggles the tile's checkbox, which runs the bound
                    // listener and so updates item.checked.
                    if (editing) {
                        ((CheckBox) (view.findViewById(R.id.checkbox))).toggle();
                    } else {
                        openItem(position);
                    }
                }

                // Looks up the tapped item by position in this inner adapter's data, reports its
                // file to StatsReporter, then starts VideoPlayActivity with it.
                public final void openItem(int position) {
                    File data = ((ImageItem) adapter.getData().get(position)).file;
                    StatsReporter.getInstance().report(data, null);
                    VideoPlayActivity.start(getContext(), data);
                }
            });
            list.setAdapter(adapter);
        }
        return holder;
    }
}
