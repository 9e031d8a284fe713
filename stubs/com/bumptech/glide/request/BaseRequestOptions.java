// Stand-in for Glide (com.github.bumptech.glide:glide 4.x): the size and transformation a request decodes to.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected int overrideWidth = -1;
    protected int overrideHeight = -1;
    protected Transformation<Bitmap> transformation;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return self();
    }

    public T override(int size) {
        return override(size, size);
    }

    public T transform(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return self();
    }
}
