/*
 * Wraps a ConstraintLayout root for ViewBinding; getRoot returns the current value of the public,
 * non-final rootView field, and the class has no constructor or bind method of its own.
 */
package com.peldevio.file.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogPmnRequiredBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
