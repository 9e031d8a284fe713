// Stand-in for the office reader engine (com.pellezo.docxreader.xs): a controller of the open document.
package com.pellezo.docxreader.xs.system;

import android.view.View;

public interface IControl {

    /** The controller of the document type shown (WPControl, PGControl, SSControl). */
    IControl getAppControl();

    View getView();
}
