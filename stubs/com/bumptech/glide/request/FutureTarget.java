// Stand-in for Glide (com.github.bumptech.glide:glide 4.x): the target of submit(); completes with the decoded image.
package com.bumptech.glide.request;

import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Future;

public interface FutureTarget<R> extends Future<R>, Target<R> {
}
