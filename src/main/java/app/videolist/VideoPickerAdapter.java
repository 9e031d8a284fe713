/*
 * Lists video files in sections, where each section row holds a three-column grid of cells and the
 * user can select cells in an edit mode. The outer adapter creates one inner VideoItemAdapter per
 * section holder. Each inner adapter binds video cells and reads the outer adapter's editMode flag
 * and listener, and selection is stored on each SectionFileItem. A long press turns edit mode on.
 * In edit mode a tap toggles the checkbox and the play icon opens the player; otherwise a tap
 * opens the player. A missing duration is read in the background and cached on the item.
 */
package app.videolist;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.bisns.R;
import com.peldevio.bisns.media.video.play.VideoPlayActivity;
import com.peldevio.common.utils.AppContext;

import app.media.SectionFileItem;
import app.util.DateFormats;
import app.filetype.FileTypes;
import app.image.blur.ImageLoader;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import listener.ClickListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;

import scheduler.Schedulers;

import store.FileStore;

import ui.pagelist.FileListAdapter;

import java.io.File;
import io.reactivex.rxjava3.disposables.Disposable;

public class VideoPickerAdapter extends FileListAdapter {

    /**
     * Binds the video cells of one section. pickerAdapter is the outer adapter, whose editMode and
     * listener are consulted at bind and click time.
     */
    static class VideoItemAdapter extends BaseQuickAdapter {
        VideoPickerAdapter pickerAdapter;

        public VideoItemAdapter(VideoPickerAdapter videoPickerAdapter, int layoutId) {
            super(layoutId);
            pickerAdapter = videoPickerAdapter;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            bindVideoItem(helper, (SectionFileItem) item);
        }

        /**
         * A recycled holder may still carry listeners, visibility, checked state and a tag from an
         * earlier item, so all of these are set again on every bind.
         */
        public void bindVideoItem(BaseViewHolder holder, SectionFileItem item) {
            ViewGroup contentView = holder.getView(R.id.viewContent);
            ImageView imageThumbnail = holder.getView(R.id.imageThumbnail);
            ImageView imageAlbum = holder.getView(R.id.imageAlbum);
            TextView textName = holder.getView(R.id.textName);
            CheckBox checkBox = holder.getView(R.id.checkBox);
            ImageView imagePlay = holder.getView(R.id.imagePlay);
            View viewSelectedMask = holder.getView(R.id.viewSelectedMask);
            TextView textLastModified = holder.getView(R.id.textLastModified);
            TextView textDuration = holder.getView(R.id.textDuration);

            File videoFile = item.file;
            // Glide loads the thumbnail from the file, and ImageLoader.loadBlurred draws a blurred
            // image of the same path into imageAlbum.
            Glide.with(getContext())
                    .load(videoFile.getAbsoluteFile())
                    .into(imageThumbnail);
            final String path = videoFile.getAbsolutePath();
            ImageLoader.loadBlurred(getContext(), path, imageAlbum);
            textName.setText(videoFile.getName());
            // The info line joins the time of day of the last modification and the file size,
            // separated by two spaces.
            String infoText = DateFormats.formatTimeOfDay(videoFile.lastModified()) + "  " +
                    FileTypes.formatSize(videoFile.length());
            textLastModified.setText(infoText);

            // The listener is replaced on each bind so a recycled checkbox acts only on the
            // current item. Because it is attached before setChecked below, that call fires it
            // when the recycled state differs. It then writes the same value back to item.selected
            // and notifies the selection listener.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.selected = isChecked;
                if (isChecked) {
                    viewSelectedMask.setVisibility(View.VISIBLE);
                } else {
                    viewSelectedMask.setVisibility(View.GONE);
                }
                if (pickerAdapter.listener != null) {
                    pickerAdapter.listener.onSelectionChanged();
                }
            });
            // In edit mode the checkbox and mask follow item.selected. Outside edit mode the
            // checkbox, mask and play icon are hidden and item.selected is left unchanged.
            if (pickerAdapter.editMode) {
                imagePlay.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(item.selected);
                viewSelectedMask.setVisibility(item.selected ? View.VISIBLE : View.GONE);
            } else {
                imagePlay.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);
                viewSelectedMask.setVisibility(View.GONE);
            }

            // The play icon is visible only in edit mode, where a tap on the cell toggles
            // selection instead of playing. A null file is ignored, and a file that no longer
            // exists shows a toast.
            imagePlay.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    File file = item.file;
                    if (file == null) {
                        return;
                    }

                    if (!file.exists()) {
                        Toast.makeText(getContext(),
                                AppContext.getContext().getString(R.string.file_not_exists), Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (!file.exists()) {
                        Toast.makeText(pickerAdapter.getContext(),
                                AppContext.getContext().getString(R.string.file_not_exists), Toast.LENGTH_LONG).show();
                        return;
                    }

                    VideoPlayActivity.launch(getContext(), file);
                }
            });

            // A positive duration was already loaded for this item and is shown directly. A
            // duration of 0 or less starts a background read whose result is cached on the item
            // for later binds.
            long duration = item.duration;
            if (duration > 0) {
                textDuration.setTag(path);
                textDuration.setText(DateFormats.formatDuration(duration));
            } else {
                // Tagging the view with the path lets the async result check that the view, which
                // may since have been recycled for another video, still belongs to this one.
                textDuration.setTag(path);
                // The metadata is read on the normPriority scheduler and delivered on the main
                // thread, where the observer may update the view.
                Observable.create(new DurationLoader(this, path, item))
                        .subscribeOn(Schedulers.normPriority())
                        .observeOn(Schedulers.mainThread())
                        .subscribe(new DurationObserver(this, textDuration, path, item));
            }
            contentView.setOnLongClickListener(new LongClickSelector(this, item));
        }

        /**
         * Reads a video's duration from its file metadata and reports through the emitter whether
         * it succeeded.
         */
        static class DurationLoader implements ObservableOnSubscribe<Boolean> {
            private String path;
            private final VideoItemAdapter adapter;
            private final SectionFileItem item;

            public DurationLoader(VideoItemAdapter adapter, String path, SectionFileItem item) {
                this.adapter = adapter;
                this.path = path;
                this.item = item;
            }

            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                MediaMetadataRetriever retriever = null;
                try {
                    retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(path);
                    long duration = Long.parseLong(retriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    item.duration = duration;
                    emitter.onNext(true);
                } catch (Exception e) {
                    emitter.onNext(false);
                } finally {
                    if (retriever != null) {
                        try {
                            retriever.release();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        /**
         * Receives the loader's result on the main thread and writes the duration text only to a
         * view still tagged with the same path.
         */
        static class DurationObserver implements Observer<Boolean> {
            private final VideoItemAdapter adapter;
            private final TextView view;
            private final String path;
            private final SectionFileItem item;

            public DurationObserver(VideoItemAdapter adapter, TextView view, String path,
                                    SectionFileItem item) {
                this.adapter = adapter;
                this.view = view;
                this.path = path;
                this.item = item;
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean result) {
                // A false result leaves the text unchanged. A true result is applied only if the
                // view's tag still equals this path: a cell recycled from video A to video B
                // ignores A's late result.
                if (result) {
                    Object tag = view.getTag();
                    if (tag instanceof String && TextUtils.equals((String) tag, path)) {
                        view.setText(DateFormats.formatDuration(item.duration));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }

        /**
         * A long press on a cell enters edit mode with that cell selected.
         */
        static class LongClickSelector implements View.OnLongClickListener {
            private final VideoItemAdapter adapter;
            private final SectionFileItem item;

            public LongClickSelector(VideoItemAdapter adapter, SectionFileItem item) {
                this.adapter = adapter;
                this.item = item;
            }

            @Override
            public boolean onLongClick(View v) {
                // Already in edit mode, the press is consumed and does nothing else.
                if (adapter.pickerAdapter.editMode) {
                    return true;
                }
                // Entering edit mode notifies onSelectionStarted and marks the pressed item
                // selected. It then reports a full data change to the outer adapter, so its rows
                // are bound again under the new mode.
                adapter.pickerAdapter.editMode = true;
                if (adapter.pickerAdapter.listener != null) {
                    adapter.pickerAdapter.listener.onSelectionStarted();
                }
                item.selected = true;

                adapter.pickerAdapter.notifyDataSetChanged();
                return true;
            }
        }
    }

    public VideoPickerAdapter(String date) {
        super(date);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder helper = super.onCreateViewHolder(parent, viewType);
        // Only rows whose layout has list_container get a grid; each created holder gets its own
        // inner adapter.
        RecyclerView recyclerVideo = helper.getViewOrNull(R.id.list_container);
        if (recyclerVideo != null) {
            // Three columns per section row.
            recyclerVideo.setLayoutManager(new GridLayoutManager(getContext(), 3));

            VideoItemAdapter adapter = new VideoItemAdapter(this, R.layout.item_media_video);
            // In edit mode a tap toggles the cell's checkbox. That fires the change listener set
            // in bindVideoItem, which updates item.selected, the mask and the selection listener.
            // Outside edit mode a tap opens the file.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                    if (editMode) {
                        CheckBox checkBox = view.findViewById(R.id.checkBox);
                        checkBox.toggle();
                        return;
                    }

                    openFile(position);
                }

                private void openFile(int position) {
                    // The item is looked up by the clicked position in this holder's own inner
                    // adapter. Its file is registered with FileStore, with a null second argument,
                    // before the player launches.
                    SectionFileItem sectionFileItem = (SectionFileItem) adapter.getData().get(position);
                    File file = sectionFileItem.file;
                    FileStore.getInstance().addFile(file, null);
                    VideoPlayActivity.launch(getContext(), file);
                }
            });
            recyclerVideo.setAdapter(adapter);
        }
        return helper;
    }
}
