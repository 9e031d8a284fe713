// Stand-in for Glide (com.github.bumptech.glide:glide 4.x): a transformation that draws a new bitmap of the target size.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    /** outWidth/outHeight are the target size in pixels. */
    protected abstract Bitmap transform(Bitmap toTransform, int outWidth, int outHeight);

    /** Entry used by the request once the image is decoded. */
    public Bitmap apply(Bitmap toTransform, int outWidth, int outHeight) {
        return transform(toTransform, outWidth, outHeight);
    }
}
