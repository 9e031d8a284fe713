/*
 * Binds a LinearLayout root containing a FrameLayout with id fl_main, which bind requires before
 * building the binding.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFrameBinding implements ViewBinding {
    public final FrameLayout frameContainer;
    public final LinearLayout innerLayout;
    public final LinearLayout rootLayout;

    public ToolbarFrameBinding(LinearLayout rl, FrameLayout flContainer, LinearLayout llRoot) {
        this.rootLayout = rl;
        this.frameContainer = flContainer;
        this.innerLayout = llRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static ToolbarFrameBinding bind(View rootView) {
        FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_main);
        if (flContainer != null) {
            // The root is passed as both rl and llRoot, so rootLayout and innerLayout refer to the
            // same object.
            LinearLayout llRoot = (LinearLayout) rootView;
            return new ToolbarFrameBinding(llRoot, flContainer, llRoot);
        }
        // With a single lookup the missing id can only be fl_main, so no tracking variable is
        // kept.
        String missingId = rootView.getResources().getResourceName(R.id.fl_main);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
