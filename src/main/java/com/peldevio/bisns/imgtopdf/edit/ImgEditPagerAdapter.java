/*
 * Pager adapter over a fixed set of editable page views built once from the image files. Each view
 * starts in a separate holding FrameLayout; instantiateItem moves it into the pager and
 * destroyItem moves it back, so views and their edits persist while off screen.
 */
package com.peldevio.bisns.imgtopdf.edit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import o6.EditableImageView;

public class ImgEditPagerAdapter extends PagerAdapter {

    /**
     * Page views in display order; the activity receives this list itself through getPages.
     */
    public final List<EditableImageView> pages = new ArrayList<>();
    public FrameLayout container;

    public ImgEditPagerAdapter(Context context, List<File> images, @NonNull FrameLayout container) {
        this.container = container;
        for(File image : images) {
            final EditableImageView editableImageView = new EditableImageView(context, image);
            pages.add(editableImageView);
            container.addView(editableImageView);
        }
    }

    @Nullable
    public EditableImageView getPage(int pos) {
        if(pos < 0 || pos >= pages.size()) {
            return null;
        }
        return pages.get(pos);
    }

    public List<EditableImageView> getPages() {
        return pages;
    }

    /**
     * Ignores out-of-range indices; after a removal, POSITION_NONE below makes the pager rebuild
     * its pages.
     */
    public void removePage(int index) {
        if(index < 0 || index >= getCount()) {
            return;
        }
        pages.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        final View removeView = (View)object;
        container.removeView(removeView);
        this.container.addView(removeView);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every item as gone forces the pager to recreate the shown pages after a
        // change, so a removal appears.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        EditableImageView editableImageView = pages.get(position);
        // The view leaves the holding container first, because a view can have only one parent.
        if(editableImageView.getParent() != null) {
            this.container.removeView(editableImageView);
        }
        container.addView(editableImageView);
        return editableImageView;
    }

}
