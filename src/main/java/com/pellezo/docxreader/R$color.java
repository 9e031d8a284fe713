/*
 * Ten int constants, each a compile-time constant whose value a reading class copies in when it is
 * compiled; names and values both ascend in declaration order.
 */
package com.pellezo.docxreader;

public final class R$color {
    public static final int bg = 2131099683;
    public static final int black = 2131099688;
    public static final int gray = 2131099791;
    public static final int purple_200 = 2131100449;
    public static final int purple_500 = 2131100450;
    public static final int purple_700 = 2131100451;
    public static final int teal_200 = 2131100471;
    public static final int teal_700 = 2131100472;
    public static final int text_gray_dark = 2131100479;
    public static final int white = 2131100509;
}
