/*
 * Abstract base for view models that take the application from AppContext, so subclasses need no
 * constructor argument.
 */
package com.peldevio.bisns.media.base;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

public abstract class BaseDetailViewModel extends BaseAndroidViewModel {
    public BaseDetailViewModel() {
        super(AppContext.getApplication());
    }
}
