package com.peldevio.bisns.media.img.folder.sub;

import app.filetype.FileTypes;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts only files that FileTypes.isImage reports as images; AlbumImgListVm lists folders with
 * it.
 */
public class ImageFileFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        return FileTypes.isImage(pathname);
    }
}
