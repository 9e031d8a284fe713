/*
 * Accepts only files that FileTypes.isImage reports as images; these are counted and used to pick
 * album covers.
 */
package com.peldevio.bisns.media.img.folder;

import app.filetype.FileTypes;

import java.io.File;
import java.io.FileFilter;

public class ImageDirFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        return FileTypes.isImage(pathname);
    }
}
