/*
 * Supplies ImgPageView pages to a ViewPager and keeps each page attached to a separate FrameLayout
 * container while the pager does not hold it. The constructor creates one page per file and adds
 * each to that container. instantiateItem moves a page from the container into the pager and
 * destroyItem moves it back, so pages keep existing outside the pager's window.
 */
package com.peldevio.bisns.img.topdf.edit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import imgpage.ImgPageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImgEditPagerAdapter extends PagerAdapter {

    /**
     * Page order matches the file list, and each index equals a ViewPager position.
     */
    public final List<ImgPageView> imageViews = new ArrayList<>();

    public FrameLayout container;

    public ImgEditPagerAdapter(Context context, List<File> files, @NonNull FrameLayout container) {
        this.container = container;

        for (File file : files) {
            ImgPageView imageView = new ImgPageView(context, file);
            imageViews.add(imageView);
            container.addView(imageView);
        }
    }

    @Nullable
    public ImgPageView getPage(int position) {
        if (position >= 0 && position < imageViews.size()) {
            return imageViews.get(position);
        }
        return null;
    }

    public List<ImgPageView> getPageList() {
        return imageViews;
    }

    public void removePage(int position) {
        if (position >= 0 && position < getCount()) {
            imageViews.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View v = (View) object;
        container.removeView(v);
        this.container.addView(v);
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }

    /**
     * Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, which
     * removePage relies on.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImgPageView imageView = imageViews.get(position);
        // A page that still has a parent is detached from the holding container first, since a
        // view can have only one parent.
        if (imageView.getParent() != null) {
            this.container.removeView(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

}
