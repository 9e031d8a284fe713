// Stand-in for AndroidX ConstraintLayout (androidx.constraintlayout:constraintlayout): ConstraintHelper, a view that refers to sibling views by id (app:constraint_referenced_ids or setReferencedIds).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public abstract class ConstraintHelper extends View {
    protected int[] mIds = new int[0];
    protected int mCount;
    private String mReferenceIds;

    public ConstraintHelper(Context context) {
        super(context);
    }

    public ConstraintHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ConstraintHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) {
                mReferenceIds = attrs.getAttributeValue(i);
            }
        }
    }

    /**
     * The names are turned into ids lazily, on the first referencedViews call, and then forgotten.
     * AndroidX resolves them when the helper is attached and also searches its parent
     * ConstraintLayout.
     */
    private void resolveReferenceIds() {
        if (mReferenceIds == null) {
            return;
        }
        List<Integer> ids = new ArrayList<>();
        for (String name : mReferenceIds.split(",")) {
            name = name.trim();
            if (name.isEmpty()) {
                continue;
            }
            int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
            if (id != 0) {
                ids.add(id);
            }
        }
        mIds = new int[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            mIds[i] = ids.get(i);
        }
        mCount = mIds.length;
        mReferenceIds = null;
    }

    /** The sibling views this helper refers to. */
    protected List<View> referencedViews() {
        resolveReferenceIds();
        List<View> views = new ArrayList<>();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            for (int i = 0; i < mCount; i++) {
                View view = ((ViewGroup) parent).findViewById(mIds[i]);
                if (view != null) {
                    views.add(view);
                }
            }
        }
        return views;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void updatePreLayout(ConstraintLayout container) {
    }
}
