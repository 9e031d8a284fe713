/*
 * newInstance stores the path and jump_from marker under the keys that BaseLocalFileListFragment
 * reads in onViewCreated, and the page name identifies this screen.
 */
package com.peldevio.bisns.novel.local;

import android.os.Bundle;

public class LocalFileListFragment extends BaseLocalFileListFragment {

    public static LocalFileListFragment newInstance(String dirPath, String jumpFrom) {
        Bundle args = new Bundle();
        LocalFileListFragment fragment = new LocalFileListFragment();
        args.putString("dir_path", dirPath);
        args.putString("jump_from", jumpFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "local_dir_fragment";
    }
}
