/*
 * Sorts media folders by running a supplied raw file comparator on the file field of each folder.
 */
package com.peldevio.bisns.media.img.folder;

import java.util.Comparator;

import app.album.MediaFolder;

public class AlbumComparator implements Comparator<MediaFolder> {

    private final Comparator comparator;

    public AlbumComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(MediaFolder o1, MediaFolder o2) {
        return comparator.compare(o1.file, o2.file);
    }
}
