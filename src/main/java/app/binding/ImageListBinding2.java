/*
 * Binds an already inflated screen whose root is a ConstraintLayout. bind resolves three
 * ImageViews, a SwipeRefreshLayout, a RecyclerView, a nested ConstraintLayout and a TextView by
 * ID, in a fixed order, and returns them in one holder of final fields. There is no inflate method
 * here, so callers inflate the layout themselves and pass its root view. If any one ID is absent,
 * bind throws a NullPointerException naming that ID instead of returning a partial binding.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageListBinding2 implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * imageFirst, imageSecond and imageThird come from IDs iv_back, iv_scope and iv_sort, in that
     * order.
     */
    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final ImageView imageThird;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * This is not looked up by ID: bind sets it to the same root view as root, so both fields
     * refer to one object.
     */
    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    /**
     * actionLayout is the view with ID title_layout, emptyText is tv_title, and recyclerView is
     * rv_list.
     */
    public final ConstraintLayout actionLayout;

    public final TextView emptyText;

    public ImageListBinding2(ConstraintLayout root, ImageView imageFirst, ImageView imageSecond,
            ImageView imageThird, SwipeRefreshLayout refreshLayout, ConstraintLayout contentLayout,
            RecyclerView recyclerView, ConstraintLayout actionLayout, TextView emptyText) {
        this.root = root;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.actionLayout = actionLayout;
        this.emptyText = emptyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImageListBinding2 bind(View view) {
        int id;
        // Lookups run top to bottom and stop at the first null. id is reassigned before each one,
        // so after the break it still holds the ID that failed. Example: if iv_sort is missing,
        // the first two lookups succeed, id is R.id.iv_sort, and the thrown message ends with
        // id/iv_sort.
        missingId: {
            id = R.id.iv_back;
            ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageFirst != null) {
                id = R.id.iv_scope;
                ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageSecond != null) {
                    id = R.id.iv_sort;
                    ImageView imageThird = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageThird != null) {
                        id = R.id.refresh_layout;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                        if (refreshLayout != null) {
                            // This is taken from the root with no lookup of its own, so it can
                            // never cause the missing-ID error.
                            ConstraintLayout contentLayout = (ConstraintLayout) view;
                            id = R.id.rv_list;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = R.id.title_layout;
                                ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (actionLayout != null) {
                                    id = R.id.tv_title;
                                    TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (emptyText != null) {
                                        // Reached only after all seven lookups return non-null, so
                                        // every field of the returned binding is non-null.
                                        return new ImageListBinding2((ConstraintLayout) view, imageFirst, imageSecond,
                                                imageThird, refreshLayout, contentLayout, recyclerView, actionLayout,
                                                emptyText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, after a lookup returned null. getResourceName turns the
        // int ID back into its full package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
