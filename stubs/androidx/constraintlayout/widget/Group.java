// Stand-in for AndroidX ConstraintLayout (androidx.constraintlayout:constraintlayout): Group passes its visibility on to the views it refers to.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Group extends ConstraintHelper {

    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Group(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

    /**
     * Only visibility is passed on to the referenced views here. AndroidX's helper also passes on
     * elevation.
     */
    protected void applyLayoutFeatures() {
        int visibility = getVisibility();
        for (View view : referencedViews()) {
            view.setVisibility(visibility);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyLayoutFeatures();
    }

    @Override
    public void updatePreLayout(ConstraintLayout container) {
        applyLayoutFeatures();
    }
}
