// Stand-in for the office reader engine (com.pellezo.docxreader.xs): the frame the document view is put in.
package com.pellezo.docxreader.xs.officereader;

import android.content.Context;
import android.widget.LinearLayout;

public class AppFrame extends LinearLayout {

    public AppFrame(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
