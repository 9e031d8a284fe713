// Stand-in for uCrop (com.github.yalantis:ucrop): OverlayViewChangeListener, told when the user has moved the crop frame.
package com.yalantis.ucrop.callback;

import android.graphics.RectF;

public interface OverlayViewChangeListener {
    void onCropRectUpdated(RectF cropRect);
}
