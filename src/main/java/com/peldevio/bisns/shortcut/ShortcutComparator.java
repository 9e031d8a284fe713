package com.peldevio.bisns.shortcut;

import java.util.Comparator;

import app.files2.FileItem;

public class ShortcutComparator implements Comparator<FileItem> {

    private final DirShortcutVm vm;

    ShortcutComparator(DirShortcutVm vm) {
        this.vm = vm;
    }

    @Override
    public int compare(FileItem f1, FileItem f2) {
        return compareEntries(f1, f2);
    }

    // The current-directory entry comes first, then folders before files, then by name.
    private int compareEntries(FileItem e1, FileItem e2) {
        // The back entry (favorite) wins before any type or name test, so it sorts ahead of every other
        // entry.
        if (e1.favorite) {
            return -1;
        }

        if (e2.favorite) {
            return 1;
        }

        if (e1.isFolder() && e2.isFile()) {
            return -1;
        }

        if (e1.isFile() && e2.isFolder()) {
            return 1;
        }

        // Case is ignored: "Music" sorts before "notes".
        return e1.file.getName().toLowerCase().compareTo(e2.file.getName().toLowerCase());
    }
}
