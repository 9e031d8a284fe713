// Stand-in for the office reader engine (com.pellezo.docxreader.xs): the controller of a spreadsheet, one page per sheet.
package com.pellezo.docxreader.xs.ss.control;

import android.content.Context;

import com.pellezo.docxreader.xs.system.AbstractControl;

import java.util.List;

public class SSControl extends AbstractControl {

    public SSControl(Context context, List<String> sheets, PageListener listener) {
        super(context, sheets, true, listener);
    }
}
