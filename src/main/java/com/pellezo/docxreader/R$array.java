/*
 * Three int constants; setting_items, set in the static block, is no compile-time constant.
 */
package com.pellezo.docxreader;

public final class R$array {
    public static final int SymmetricProgressBar_colors = 2130903040;
    public static final int setting_items;
    public static final int theme = 2130903043;

    static {
        setting_items = 2130903042;
    }
}
