// Stand-in for uCrop (com.github.yalantis:ucrop): CropBoundsChangeListener, told the aspect ratio of the crop area.
package com.yalantis.ucrop.callback;

public interface CropBoundsChangeListener {
    void onCropAspectRatioChanged(float cropRatio);
}
