/*
 * Four inline int constants; uppercase B sorts before lowercase b, so toolBarTitle precedes
 * toolbarBackground.
 */
package com.pellezo.docxreader;

public final class R$id {
    public static final int status_bar_height = 2131362574;
    public static final int toolBar = 2131362644;
    public static final int toolBarTitle = 2131362645;
    public static final int toolbarBackground = 2131362647;
}
