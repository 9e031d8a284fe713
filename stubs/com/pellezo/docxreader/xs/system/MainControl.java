// Stand-in for the office reader engine (com.pellezo.docxreader.xs): the top controller of an IOffice, holding the
// controller of the document type that is open.
package com.pellezo.docxreader.xs.system;

import android.view.View;

public class MainControl implements IControl {

    private AbstractControl appControl;

    public void setAppControl(AbstractControl appControl) {
        this.appControl = appControl;
    }

    @Override
    public IControl getAppControl() {
        return appControl;
    }

    @Override
    public View getView() {
        return appControl == null ? null : appControl.getView();
    }
}
