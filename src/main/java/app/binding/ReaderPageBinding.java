/*
 * Binds a reader page whose root ConstraintLayout holds a PDFView, a PhotoView, a
 * FastScrollRecyclerView, a ReaderTitleView, a MaskConstraintLayout, two ConstraintLayout Groups,
 * and a set of TextViews and layouts around them. bind walks 25 child IDs in a fixed order and
 * stops at the first one that is not found, throwing with that ID's resource name. Only when every
 * lookup succeeds does it build the binding. The root is also stored a second time as
 * contentLayout, so the binding holds 27 references to 26 distinct views.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
import com.peldevio.view.MaskConstraintLayout;
import com.peldevio.view.ReaderTitleView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReaderPageBinding implements ViewBinding {
    /**
     * This is the inflated root: getRoot returns it, and contentLayout refers to the same object.
     */
    public final ConstraintLayout root;

    /**
     * frameLayout and linearLayout are the views with IDs ad_container and ad_layout.
     */
    public final FrameLayout frameLayout;

    public final LinearLayout linearLayout;

    /**
     * checkBox is cb_extract and mainLayout is extract_layout.
     */
    public final CheckBox checkBox;

    public final ConstraintLayout mainLayout;

    /**
     * firstGroup and secondGroup are the Group helpers with IDs group_thumbnail and
     * group_thumbnail_extract. A Group is itself a View in the hierarchy, which is why the same
     * child lookup finds it.
     */
    public final Group firstGroup;

    public final Group secondGroup;

    /**
     * leftImage is iv_close_tb and rightImage is iv_screen_rotation. Left and right are only field
     * names; the code checks no positions.
     */
    public final ImageView leftImage;

    public final ImageView rightImage;

    /**
     * photoView is iv_view, progressBar is pb_loading, and pdfView is the view with ID pdfView.
     */
    public final PhotoView photoView;

    public final ProgressBar progressBar;

    public final PDFView pdfView;

    /**
     * This is not a separate child: bind stores the root view here as well, so contentLayout and
     * root are the same object.
     */
    public final ConstraintLayout contentLayout;

    /**
     * recyclerView is rv_tb, footerLayout is select_tip_layout, maskLayout is tb_title_layout, and
     * titleView is title_container.
     */
    public final FastScrollRecyclerView recyclerView;

    public final LinearLayout footerLayout;

    public final MaskConstraintLayout maskLayout;

    public final ReaderTitleView titleView;

    /**
     * The seven TextViews map, in declaration order, to tv_extract_img, tv_extract_long_img,
     * tv_index, tv_select_page, tv_title_tb, tv_to_split and tv_total_page. When changing what one
     * of them shows, go by these IDs rather than the field names.
     */
    public final TextView statusText;

    public final TextView dateText;

    public final TextView authorText;

    public final TextView sizeText;

    public final TextView pageText;

    public final TextView progressText;

    public final TextView countText;

    /**
     * Typed as plain View because view_divider is fetched without a cast, so any view type in the
     * layout satisfies it.
     */
    public final View dividerView;

    /**
     * bottomLayout is view_layout and lastText is view_tip, the last two lookups in bind.
     */
    public final ConstraintLayout bottomLayout;

    public final TextView lastText;

    /**
     * Takes the views in the same order bind resolves them. The constructor itself checks nothing,
     * so only bind guarantees non-null fields.
     */
    public ReaderPageBinding(ConstraintLayout root, FrameLayout frameLayout, LinearLayout linearLayout,
            CheckBox checkBox, ConstraintLayout mainLayout, Group firstGroup, Group secondGroup,
            ImageView leftImage, ImageView rightImage, PhotoView photoView, ProgressBar progressBar,
            PDFView pdfView, ConstraintLayout contentLayout, FastScrollRecyclerView recyclerView,
            LinearLayout footerLayout, MaskConstraintLayout maskLayout, ReaderTitleView titleView,
            TextView statusText, TextView dateText, TextView authorText, TextView sizeText,
            TextView pageText, TextView progressText, TextView countText, View dividerView,
            ConstraintLayout bottomLayout, TextView lastText) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.checkBox = checkBox;
        this.mainLayout = mainLayout;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.pdfView = pdfView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.maskLayout = maskLayout;
        this.titleView = titleView;
        this.statusText = statusText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.sizeText = sizeText;
        this.pageText = pageText;
        this.progressText = progressText;
        this.countText = countText;
        this.dividerView = dividerView;
        this.bottomLayout = bottomLayout;
        this.lastText = lastText;
    }

    /**
     * Returns the root that bind received, narrowed to ConstraintLayout by the covariant return
     * type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Every lookup goes through ViewBindings.findChildViewById on the root. The cast after each
     * one assumes the layout declares that ID with that view type; a type mismatch throws
     * ClassCastException instead of the missing-ID error.
     */
    public static ReaderPageBinding bind(View view) {
        int id;
        // The labelled block gives the 25 lookups one shared error path. Each null result falls
        // through the nested ifs to the single break, with id still holding that lookup's ID.
        // Example: with the first 17 views present and tv_index absent, id is R.id.tv_index at the
        // break, and the exception message ends with id/tv_index.
        missingId: {
            id = R.id.ad_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            // The lookups stay strictly nested, so a missing ad_container stops the chain before
            // any other view is searched for.
            if (frameLayout != null) {
                id = R.id.ad_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.cb_extract;
                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
                    if (checkBox != null) {
                        id = R.id.extract_layout;
                        ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (mainLayout != null) {
                            id = R.id.group_thumbnail;
                            Group firstGroup = (Group) ViewBindings.findChildViewById(view, id);
                            if (firstGroup != null) {
                                // group_thumbnail_extract is only searched for once
                                // group_thumbnail has been found; the two Groups are checked
                                // independently of each other's contents.
                                id = R.id.group_thumbnail_extract;
                                Group secondGroup = (Group) ViewBindings.findChildViewById(view, id);
                                if (secondGroup != null) {
                                    id = R.id.iv_close_tb;
                                    ImageView leftImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (leftImage != null) {
                                        id = R.id.iv_screen_rotation;
                                        ImageView rightImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (rightImage != null) {
                                            id = R.id.iv_view;
                                            PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(view, id);
                                            if (photoView != null) {
                                                id = R.id.pb_loading;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                if (progressBar != null) {
                                                    id = R.id.pdfView;
                                                    PDFView pdfView = (PDFView) ViewBindings.findChildViewById(view, id);
                                                    if (pdfView != null) {
                                                        // This is taken from the root, not looked up, so it
                                                        // sits between pdfView and rv_tb in the chain
                                                        // without being able to fail.
                                                        ConstraintLayout contentLayout = (ConstraintLayout) view;
                                                        id = R.id.rv_tb;
                                                        FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) ViewBindings.findChildViewById(view,
                                                                id);
                                                        if (recyclerView != null) {
                                                            id = R.id.select_tip_layout;
                                                            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (footerLayout != null) {
                                                                id = R.id.tb_title_layout;
                                                                // The cast requires tb_title_layout to be declared
                                                                // as a MaskConstraintLayout, not a plain
                                                                // ConstraintLayout.
                                                                MaskConstraintLayout maskLayout = (MaskConstraintLayout) ViewBindings.findChildViewById(view,
                                                                        id);
                                                                if (maskLayout != null) {
                                                                    id = R.id.title_container;
                                                                    ReaderTitleView titleView = (ReaderTitleView) ViewBindings.findChildViewById(view, id);
                                                                    if (titleView != null) {
                                                                        id = R.id.tv_extract_img;
                                                                        TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (statusText != null) {
                                                                            id = R.id.tv_extract_long_img;
                                                                            TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (dateText != null) {
                                                                                id = R.id.tv_index;
                                                                                TextView authorText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (authorText != null) {
                                                                                    id = R.id.tv_select_page;
                                                                                    TextView sizeText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (sizeText != null) {
                                                                                        id = R.id.tv_title_tb;
                                                                                        TextView pageText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (pageText != null) {
                                                                                            id = R.id.tv_to_split;
                                                                                            TextView progressText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (progressText != null) {
                                                                                                id = R.id.tv_total_page;
                                                                                                TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (countText != null) {
                                                                                                    id = R.id.view_divider;
                                                                                                    // There is no cast here; the null check alone
                                                                                                    // decides whether view_divider is present.
                                                                                                    View dividerView = ViewBindings.findChildViewById(view, id);
                                                                                                    if (dividerView != null) {
                                                                                                        id = R.id.view_layout;
                                                                                                        ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                                                id);
                                                                                                        if (bottomLayout != null) {
                                                                                                            id = R.id.view_tip;
                                                                                                            TextView lastText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (lastText != null) {
                                                                                                                // Reached only when all 25 lookups returned non-null
                                                                                                                // views, so every field of the returned binding is
                                                                                                                // non-null.
                                                                                                                return new ReaderPageBinding((ConstraintLayout) view, frameLayout,
                                                                                                                        linearLayout, checkBox, mainLayout, firstGroup, secondGroup,
                                                                                                                        leftImage, rightImage, photoView, progressBar, pdfView,
                                                                                                                        contentLayout, recyclerView, footerLayout, maskLayout, titleView,
                                                                                                                        statusText, dateText, authorText, sizeText, pageText,
                                                                                                                        progressText, countText, dividerView, bottomLayout, lastText
                                                                                                                );
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only via the break. id is never stale here, because each lookup assigns id
        // before searching. getResourceName then converts that int into its full package:id/name
        // form.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
