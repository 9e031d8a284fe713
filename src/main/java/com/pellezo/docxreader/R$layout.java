/*
 * Two int constants, both assigned in the static block and thus not compile-time constants.
 */
package com.pellezo.docxreader;

public final class R$layout {
    public static final int select_dialog_singlechoice;
    public static final int setting_dialog_item;

    static {
        select_dialog_singlechoice = 2131558695;
        setting_dialog_item = 2131558697;
    }
}
