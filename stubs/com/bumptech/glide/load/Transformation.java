// Stand-in for Glide (com.github.bumptech.glide:glide 4.x): a change applied to a decoded image.
package com.bumptech.glide.load;

public interface Transformation<T> {
}
