// Stand-in for Glide (com.github.bumptech.glide:glide 4.x): what a request loads into.
package com.bumptech.glide.request.target;

public interface Target<R> {
    int SIZE_ORIGINAL = Integer.MIN_VALUE;
}
