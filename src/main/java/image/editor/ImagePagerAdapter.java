/*
 * Keeps one ImageEditView per given file and lends these views to a ViewPager. Each view is first
 * parked in the holding FrameLayout passed in. instantiateItem moves a view from there into the
 * pager, and destroyItem hands it back, so the same view objects and their edit state are reused
 * when a page is shown again. removePage drops a view from the list and asks the pager to rebuild
 * its pages.
 */
package image.editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片pager adapter
 */
public class ImagePagerAdapter extends PagerAdapter {
    /**
     * Page views in the order of the given files, so a list index is also the pager position.
     */
    public final List<ImageEditView> pageViews = new ArrayList<>();
    public FrameLayout container;

    public ImagePagerAdapter(Context context, List<File> files, FrameLayout container) {
        this.container = container;
        for (File file : files) {
            ImageEditView imageEditView = new ImageEditView(context, file);
            pageViews.add(imageEditView);
            container.addView(imageEditView);
        }
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * -2 is PagerAdapter.POSITION_NONE, which makes the pager drop and re-add every page after
     * notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        // no fixed position, so pages are rebuilt on every refresh
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageEditView imageEditView = pageViews.get(position);
        if (imageEditView.getParent() != null) {
            this.container.removeView(imageEditView);
        }
        container.addView(imageEditView);
        return imageEditView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        this.container.addView(view);
    }

    /**
     * Returns null when the index is out of range, for example index 3 with 3 pages; the
     * activity's rotate and reset handlers check for that null.
     */
    public ImageEditView getPageView(int index) {
        if (index < 0 || index >= pageViews.size()) {
            return null;
        } else {
            return pageViews.get(index);
        }
    }

    public List<ImageEditView> getPageViews() {
        return pageViews;
    }

    /**
     * An out-of-range index does nothing, and the pager is not notified in that case.
     */
    public void removePage(int index) {
        if (index < 0 || index >= getCount()) {
            return;
        }
        pageViews.remove(index);
        notifyDataSetChanged();//通知更新
    }
}
