// Stand-in for the office reader engine (com.pellezo.docxreader.xs): the controller of a word-processing document.
package com.pellezo.docxreader.xs.wp.control;

import android.content.Context;

import com.pellezo.docxreader.xs.system.AbstractControl;

import java.util.List;

public class WPControl extends AbstractControl {

    public WPControl(Context context, List<String> pages, PageListener listener) {
        super(context, pages, false, listener);
    }

    /** page is 0-based. */
    public void showPageView(int page) {
        showPage(page);
    }
}
