/*
 * Binds a ConstraintLayout root that holds a top and a bottom container, four text views and a
 * ViewPager2. bind checks six child ids in order and throws on the first absent one. Otherwise it
 * builds the binding, where the root view fills both root and content.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout content;

    /**
     * Holds the view under R.id.top_layout, while header holds R.id.bottom_container; the argument
     * order in bind sets this pairing.
     */
    public final ConstraintLayout footer;

    public final ConstraintLayout header;

    /**
     * titleView, subtitleView, countView and detailView hold tv_back, tv_import, tv_indicator and
     * tv_remove, in that order.
     */
    public final TextView countView;

    public final TextView detailView;

    public final ViewPager2 pager;

    public final ConstraintLayout root;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Stores references only; null checks happen in bind.
     */
    public PagerLayoutBinding(ConstraintLayout root, ConstraintLayout header, ConstraintLayout content, ConstraintLayout footer, TextView titleView, TextView subtitleView, TextView countView, TextView detailView, ViewPager2 pager) {
        this.root = root;
        this.header = header;
        this.content = content;
        this.footer = footer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.detailView = detailView;
        this.pager = pager;
    }

    public static PagerLayoutBinding bind(View rootView) {
        int i = R.id.bottom_container;
        // Leaving this block early means the view with id i is missing.
        missing: {
            ConstraintLayout constraintLayout1 = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bottom_container);
            if (constraintLayout1 == null)
                break missing;
            // Cast right after the first lookup, so a root that is not a ConstraintLayout fails
            // once bottom_container has been found, before any text view is searched.
            ConstraintLayout constraintLayout2 = (ConstraintLayout)rootView;
            i = R.id.top_layout;
            ConstraintLayout constraintLayout3 = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.top_layout);
            if (constraintLayout3 == null)
                break missing;
            i = R.id.tv_back;
            TextView textView1 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_back);
            if (textView1 == null)
                break missing;
            i = R.id.tv_import;
            TextView textView2 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_import);
            if (textView2 == null)
                break missing;
            i = R.id.tv_indicator;
            TextView textView3 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_indicator);
            if (textView3 == null)
                break missing;
            i = R.id.tv_remove;
            TextView textView4 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_remove);
            if (textView4 == null)
                break missing;
            i = R.id.vp_imgs;
            ViewPager2 viewPager2 = (ViewPager2)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.vp_imgs);
            if (viewPager2 == null)
                break missing;
            // constraintLayout2 appears twice because root and content are both the root view.
            return new PagerLayoutBinding(constraintLayout2, constraintLayout1, constraintLayout2, constraintLayout3, textView1, textView2, textView3, textView4, viewPager2);
        }
        // i still holds the id whose lookup returned null, so that id is the one named in the
        // exception.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
