/*
 * Binds a reader screen: bind takes an inflated root ConstraintLayout and resolves a FrameLayout,
 * a LinearLayout, an ImageView, a MarkdownView and a ReaderTitleView by ID, in that order, into
 * one holder of final fields. Any missing ID makes bind throw with that ID's resource name. There
 * is no partial result and no inflate helper in this class.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.tiagohm.markdownview.MarkdownView;

import com.peldevio.view.ReaderTitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarkdownReaderBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * frameLayout and linearLayout come from IDs ad_container and ad_layout, and imageView from
     * iv_screen_rotation.
     */
    public final FrameLayout frameLayout;

    public final LinearLayout linearLayout;

    public final ImageView imageView;

    public final MarkdownView markdownView;

    /**
     * This is the same object as root: bind assigns the passed-in view to both.
     */
    public final ConstraintLayout contentLayout;

    /**
     * titleView comes from title_container and markdownView from md_view.
     */
    public final ReaderTitleView titleView;

    public MarkdownReaderBinding(ConstraintLayout root, FrameLayout frameLayout, LinearLayout linearLayout,
            ImageView imageView, MarkdownView markdownView, ConstraintLayout contentLayout,
            ReaderTitleView titleView) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.markdownView = markdownView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static MarkdownReaderBinding bind(View view) {
        int id;
        // Each failed lookup leaves id set to the ID that returned null and breaks out, so the
        // thrown message names the first missing view. For example, if the first three lookups
        // succeed but the MarkdownView is absent, the message names md_view.
        missingId: {
            id = R.id.ad_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.ad_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.iv_screen_rotation;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.md_view;
                        MarkdownView markdownView = (MarkdownView) ViewBindings.findChildViewById(view, id);
                        if (markdownView != null) {
                            ConstraintLayout contentLayout = (ConstraintLayout) view;
                            id = R.id.title_container;
                            ReaderTitleView titleView = (ReaderTitleView) ViewBindings.findChildViewById(view, id);
                            if (titleView != null) {
                                // Constructed only after all five lookups return non-null, so
                                // every field of the binding is non-null.
                                return new MarkdownReaderBinding((ConstraintLayout) view, frameLayout,
                                        linearLayout, imageView, markdownView, contentLayout, titleView
                                );
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName converts the failing int ID into its package:type/entry form for the
        // exception text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
