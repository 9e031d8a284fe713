/*
 * Inflates the image item layout into this frame at construction, so the view already holds that
 * content whether it is created in XML or in code.
 */
package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImagePreview extends FrameLayout{
    public ImagePreview(@NonNull Context context) {
        this(context,null);
    }

    public ImagePreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ImagePreview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this with attach set to true makes the inflated views direct children of the
        // frame.
        LayoutInflater.from(context).inflate(R.layout.adapter_content_item_type_image,this,true);
    }
}
