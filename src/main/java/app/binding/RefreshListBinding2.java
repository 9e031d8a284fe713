/*
 * Holds the views of a screen with two ImageViews, a ProgressBar, a SwipeRefreshLayout, a
 * RecyclerView, a nested ConstraintLayout and a TextView. It implements a_2 and finds children
 * through b_2.a, following the same bind pattern as the ViewBinding classes: seven IDs are
 * resolved in order, and the first null result ends the chain with a NullPointerException naming
 * that ID. There is no inflate helper, so a caller passes an already inflated root
 * ConstraintLayout.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import g1.a_2;
import g1.b_2;

public final class RefreshListBinding2 implements a_2 {
    public final ConstraintLayout root;

    /**
     * leftImage is iv_add and rightImage is iv_back, in lookup order.
     */
    public final ImageView leftImage;

    public final ImageView rightImage;

    /**
     * progressBar is pb_loading and refreshLayout is refresh_layout.
     */
    public final ProgressBar progressBar;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * bind sets this to the root view; it is not found by ID.
     */
    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    /**
     * emptyLayout is title_layout, emptyText is tv_title, and recyclerView is rv_labels.
     */
    public final ConstraintLayout emptyLayout;

    public final TextView emptyText;

    public RefreshListBinding2(ConstraintLayout root, ImageView leftImage, ImageView rightImage,
            ProgressBar progressBar, SwipeRefreshLayout refreshLayout,
            ConstraintLayout contentLayout, RecyclerView recyclerView, ConstraintLayout emptyLayout,
            TextView emptyText) {
        this.root = root;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
    }

    /**
     * Overrides the getRoot declared through a_2 and returns the root passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RefreshListBinding2 bind(View view) {
        int id;
        // id is set just before each b_2.a call, so a null result breaks out with id naming that
        // view. For example, if both image lookups succeed and pb_loading is missing, the message
        // ends in id/pb_loading.
        missingId: {
            id = R.id.iv_add;
            ImageView leftImage = (ImageView) b_2.a(view, id);
            if (leftImage != null) {
                id = R.id.iv_back;
                ImageView rightImage = (ImageView) b_2.a(view, id);
                if (rightImage != null) {
                    id = R.id.pb_loading;
                    ProgressBar progressBar = (ProgressBar) b_2.a(view, id);
                    if (progressBar != null) {
                        id = R.id.refresh_layout;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) b_2.a(view, id);
                        if (refreshLayout != null) {
                            // This is taken from the root without a lookup, so it cannot be the ID
                            // reported as missing.
                            ConstraintLayout contentLayout = (ConstraintLayout) view;
                            id = R.id.rv_labels;
                            RecyclerView recyclerView = (RecyclerView) b_2.a(view, id);
                            if (recyclerView != null) {
                                id = R.id.title_layout;
                                ConstraintLayout emptyLayout = (ConstraintLayout) b_2.a(view, id);
                                if (emptyLayout != null) {
                                    id = R.id.tv_title;
                                    TextView emptyText = (TextView) b_2.a(view, id);
                                    if (emptyText != null) {
                                        // All seven lookups succeeded here. The root is cast again
                                        // for the root field, so root and contentLayout hold the
                                        // same object.
                                        return new RefreshListBinding2((ConstraintLayout) view, leftImage, rightImage,
                                                progressBar, refreshLayout, contentLayout, recyclerView, emptyLayout,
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
        // getResourceName maps the failing int ID back to its package:type/entry name for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
