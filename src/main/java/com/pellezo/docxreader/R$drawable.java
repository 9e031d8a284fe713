/*
 * Seventeen int constants. Six take inline values and are compile-time constants. The other eleven
 * are blank finals set in the static block, so they are read at run time after class
 * initialization and cannot serve as switch case labels.
 */
package com.pellezo.docxreader;

public final class R$drawable {
    public static final int ic_arrow_back = 2131231108;
    public static final int ic_arrow_down = 2131231110;
    public static final int ic_arrow_left = 2131231111;
    public static final int ic_arrow_right = 2131231112;
    public static final int ic_arrow_up = 2131231113;
    public static final int ic_baseline_link_24;
    public static final int ic_copy;
    public static final int ic_launcher_background = 2131231166;
    public static final int ic_search;
    public static final int ic_web_search;
    public static final int icon_folder;
    public static final int share;
    public static final int sheet_bg;
    public static final int sheet_bg_pressed;
    public static final int ss_sheetbar_separated_horizontal;
    public static final int sys_toolsbar_button_bg_normal;
    public static final int sys_toolsbar_button_bg_push;

    static {
        // Each blank final above must be assigned exactly once here, or compilation fails. Values
        // still ascend in declaration order, e.g. ic_copy's 2131231132 falls before
        // ic_launcher_background's 2131231166.
        ic_baseline_link_24 = 2131231119;
        ic_copy = 2131231132;
        ic_search = 2131231211;
        ic_web_search = 2131231245;
        icon_folder = 2131231248;
        share = 2131231419;
        sheet_bg = 2131231420;
        sheet_bg_pressed = 2131231421;
        ss_sheetbar_separated_horizontal = 2131231424;
        sys_toolsbar_button_bg_normal = 2131231426;
        sys_toolsbar_button_bg_push = 2131231427;
    }
}
