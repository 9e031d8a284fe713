// Stand-in for the office reader engine (com.pellezo.docxreader.xs): the controller of a presentation.
package com.pellezo.docxreader.xs.pg.control;

import android.content.Context;

import com.pellezo.docxreader.xs.system.AbstractControl;

import java.util.List;

public class PGControl extends AbstractControl {

    public PGControl(Context context, List<String> slides, PageListener listener) {
        super(context, slides, false, listener);
    }

    /** slideIndex is 0-based. */
    public void showSlidePage(int slideIndex) {
        showPage(slideIndex);
    }
}
