/*
 * Represents one file or folder row in a sectioned list, with flags that select its view type and
 * helpers that query the file system. `bindThumbnail` shows a thumbnail view only for ZIP or PDF
 * files found to be encrypted. The check runs on a background scheduler and its result is stored
 * in `existsCache`, so later binds decide at once without rechecking. `fileOrder` adapts a `File`
 * comparator so lists of items sort by their files.
 */
package app.files2;

import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Comparator;

import app.filetype.FileTypes;
import app.util.TextPdfConverter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import scheduler.Schedulers;
import store.FolderStore;
import com.chad.library.adapter.base.entity.SectionEntity;


public class FileItem implements SectionEntity {
    public long size;
    public long lastModified;
    public File file;
    public String label;
    public boolean favorite;
    public boolean checked;
    public boolean invalid;
    public boolean scanned;
    public boolean loaded;
    /**
     * Holds the view waiting for an encryption result weakly, so a pending check does not keep a
     * discarded view alive.
     */
    public WeakReference viewRef;
    /**
     * Three states: null means not yet checked, TRUE means found encrypted, FALSE means not
     * encrypted or the archive could not be read.
     */
    public Boolean existsCache;

    public FileItem() {
    }

    /**
     * Non-null items defer entirely to the given comparator on their files; if either item is null
     * the pair compares as equal (0).
     */
    public static Comparator fileOrder(final Comparator comparator) {
        return new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareItems((FileItem)o1, (FileItem) o2);
            }

            public int compareItems(FileItem o1, FileItem o2) {
                if(o1 != null && o2 != null) {
                    return comparator.compare(o1.file, o2.file);
                }
                return 0;
            }
        };
    }

    /**
     * Precedence is invalid, checked, favorite, then plain. An item that is both checked and
     * favorite reports 101, and an invalid item reports -99 whatever its other flags.
     */
    @Override
    public int getItemType() {
        if(invalid) {
            return -99;
        }
        else if(checked) {
            return 101;
        }
        else if(favorite) {
            return 2;
        }
        else {
            return 0;
        }
    }

    public void bindThumbnail(ImageView view) {
        if(file == null) {
            view.setVisibility(View.GONE);
        }
        else if(file.getName().endsWith(".zip") || FileTypes.isPdf(file)) {
            if(existsCache == Boolean.TRUE) {
                view.setVisibility(View.VISIBLE);
                // Clearing `viewRef` stops a check still running from an earlier bind from
                // changing this view.
                viewRef = null;
            }
            else if(existsCache == Boolean.FALSE) {
                view.setVisibility(View.GONE);
                viewRef = null;
            }
            else {
                // With nothing cached the check starts again. A rebind while it runs starts
                // another check, and only the view in the newest `viewRef` gets updated.
                viewRef = new WeakReference(view);
                Observable.create(new ObservableOnSubscribe() {
                    @Override
                    public void subscribe(ObservableEmitter e) {
                        if(FileTypes.isPdf(file)) {
                            e.onNext(TextPdfConverter.isEncrypted(file));
                        }
                        else {
                            // Any failure opening the archive, such as a missing or corrupt file,
                            // counts as not encrypted, so the thumbnail stays hidden.
                            try {
                                if(new net.lingala.zip4j.ZipFile(file.getAbsoluteFile()).isEncrypted()) {
                                    e.onNext(Boolean.TRUE);
                                } else {
                                    e.onNext(Boolean.FALSE);
                                }
                            } catch (Exception e1) {
                                e.onNext(Boolean.FALSE);
                            }
                        }
                        e.onComplete();
                    }
                }).subscribeOn(Schedulers.highPriority())
                        .observeOn(Schedulers.mainThread())
                        .subscribe(new Observer() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Object o) {
                                setThumbnailVisibility((Boolean) o);
                            }

                            // An exception from the PDF check ends here without setting
                            // `existsCache`, so it stays null and the next bind checks again.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }

                            // Stores the result first so later binds need no check, then updates
                            // the view only if it is still referenced and not yet collected.
                            private void setThumbnailVisibility(Boolean encrypted) {
                                existsCache = encrypted;
                                if(viewRef != null) {
                                    ImageView view = (ImageView) viewRef.get();
                                    if(view != null) {
                                        if(FileItem.this.existsCache) {
                                            view.setVisibility(View.VISIBLE);
                                        }
                                        else {
                                            view.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        });
            }
        }
        else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * An item without a file is never ignored; otherwise `FolderStore` membership of the absolute
     * path decides.
     */
    public boolean isIgnored() {
        if(file == null) {
            return false;
        }
        return FolderStore.getInstance().contains(file.getAbsolutePath());
    }

    /**
     * These query the file system on every call and return false when there is no file.
     */
    public boolean isFolder() {
        return file != null && file.isDirectory();
    }

    public boolean isFile() {
        return file != null && file.isFile();
    }

    public boolean exists() {
        return file != null && file.exists();
    }
}
