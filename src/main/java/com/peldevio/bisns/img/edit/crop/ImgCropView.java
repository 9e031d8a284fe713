package com.peldevio.bisns.img.edit.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yalantis.ucrop.view.UCropView;

/**
 * The crop view of the image editor: uCrop's image and crop frame, plus a flag telling whether the
 * user has changed anything. Dragging the frame or the image sets the flag; the editor sets it for
 * rotations and clears it by building a new view.
 */
public class ImgCropView extends UCropView {

    private boolean cropEdited;

    public ImgCropView(Context context) {
        super(context);
    }

    public ImgCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImgCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            cropEdited = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isCropEdited() {
        return cropEdited;
    }

    public void setCropEdited(boolean cropEdited) {
        this.cropEdited = cropEdited;
    }
}
