/*
 * Empty view model bound to the application from AppContext, adding nothing to
 * BaseAndroidViewModel.
 */
package com.peldevio.bisns.shortcut;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

public class DirShortcutDialogVm extends BaseAndroidViewModel {

    public DirShortcutDialogVm() {
        super(AppContext.getApplication());
    }
}
