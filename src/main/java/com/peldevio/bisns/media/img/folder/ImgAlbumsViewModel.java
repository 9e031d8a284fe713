/*
 * Builds the album list off the main thread and publishes it through the albums LiveData.
 * loadAlbums takes the directory list the scanner has cached, or collects a fresh one when forced
 * or when none exists. It then counts each directory's images and picks the newest one as the
 * cover, using a fixed thread pool. A latch holds back the emission until every directory is done;
 * the folders are then sorted and handed to AlbumsObserver on the main thread. onCleared shuts the
 * pool down.
 */
package com.peldevio.bisns.media.img.folder;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import album.FileCollector;
import app.album.MediaFolder;
import app.file.FileUtils;
import app.filetype.FileTypes;
import io.reactivex.rxjava3.core.Observable;
import filescan.FileScanner;
import scheduler.Schedulers;
import store.HiddenStore;
import app.ui.JsonPayload;
import app.util.AppInfoUtils;

public class ImgAlbumsViewModel extends BaseAndroidViewModel {

    public final MutableLiveData<JsonPayload> albums = new MutableLiveData<>();

    /**
     * The pool gets one thread fewer than the CPU count, but never fewer than two: 8 CPUs give 7
     * threads, and 2 CPUs give max(1, 2) = 2.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(Math.max(AppInfoUtils.CPU_COUNT - 1, 2));

    public MutableLiveData<JsonPayload> getAlbums() {
        return albums;
    }

    public ImgAlbumsViewModel() {
        super(AppContext.getApplication());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        executor.shutdown();
    }

    public void loadAlbums(final int filter, final boolean force) {
        // Returns without scanning when isResultOk accepts the current albums value.
        if (isResultOk(albums)) {
            return;
        }
        // The type 0 payload is posted on the calling thread, before the background work starts;
        // LiveData.setValue must run on the main thread.
        albums.setValue(new JsonPayload(0));
        Observable.create(emitter -> {
            List<File> sources = app.scanner.FileScanner.getInstance().getParentDirectories();
            // A rescan happens when forced or when the scanner has no cached list. It skips
            // directories that HiddenStore holds and directories that FileTypes.isHidden reports,
            // and the collector builds the sources from the rest.
            if (force || sources == null) {
                List<File> dirs = FileScanner.getInstance().getDirsToScan(filter);
                FileCollector collector = new FileCollector();
                for (File file : dirs) {
                    if (HiddenStore.getInstance().isHidden(file)) {
                        continue;
                    }
                    if (file.isDirectory() && FileTypes.isHidden(file)) {
                        continue;
                    }
                    collector.add(file);
                }
                sources = collector.build();
            }

            // filled from several pool threads at once
            List<MediaFolder> temp = Collections.synchronizedList(new ArrayList<>());
            // The latch starts at the number of sources, and each pool task counts it down once,
            // after adding its folder. So await returns only when every task has finished; an
            // empty source list gives a count of zero and no wait.
            final CountDownLatch latch = new CountDownLatch(sources.size());
            for (final File file : sources) {
                executor.submit(() -> {
                    final MediaFolder mediaFolder = new MediaFolder(file);
                    File[] files = file.listFiles(new ImageDirFilter());
                    // listFiles returns null for a path that is not a readable directory; that
                    // gives a count of 0 and no cover.
                    mediaFolder.count = null == files ? 0 : files.length;
                    if (null != files && files.length > 0) {
                        mediaFolder.cover = FileUtils.getNewestFile(Arrays.asList(files));
                    }
                    temp.add(mediaFolder);
                    latch.countDown();
                });
            }
            latch.await();
            // Sorting waits for the latch because pool tasks add folders in whatever order they
            // finish.
            Comparator fileComparator = FileTypes.createFileComparator(2, 1);
            Collections.sort(temp, new AlbumComparator(fileComparator));
            emitter.onNext(temp);

        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new AlbumsObserver(this));

    }

}
