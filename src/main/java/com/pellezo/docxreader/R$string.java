/*
 * Thirty-five int constants. Seven, such as app_name, are initialized inline and are compile-time
 * constants copied into readers at compile time. The other twenty-eight are blank finals set in
 * the static block, read only after class initialization and unusable as switch case labels.
 */
package com.pellezo.docxreader;

public final class R$string {
    public static final int app_name = 2131951663;
    public static final int app_toolsbar_approve = 2131951664;
    public static final int app_toolsbar_back;
    public static final int app_toolsbar_color;
    public static final int app_toolsbar_draw;
    public static final int app_toolsbar_eraser;
    public static final int app_toolsbar_eraser_check;
    public static final int app_toolsbar_find;
    /**
     * app_toolsbar_generated_picture is inline at 2131951671, filling the slot between
     * app_toolsbar_find (2131951670) and app_toolsbar_hyperlink (2131951672), which are both
     * assigned in the static block; values ascend in declaration order whichever way each field is
     * set.
     */
    public static final int app_toolsbar_generated_picture = 2131951671;
    public static final int app_toolsbar_hyperlink;
    public static final int app_toolsbar_internet_search;
    public static final int app_toolsbar_pen;
    public static final int app_toolsbar_pen_check;
    public static final int app_toolsbar_read = 2131951676;
    public static final int app_toolsbar_share = 2131951677;
    public static final int dialog_ascending;
    public static final int dialog_create_folder_error;
    public static final int dialog_descending;
    public static final int dialog_file_name;
    public static final int dialog_file_rename_error;
    public static final int dialog_folder_name;
    public static final int dialog_name_error;
    public static final int file_toolsbar_copy;
    public static final int file_toolsbar_mark_star;
    public static final int file_toolsbar_share;
    public static final int file_toolsbar_unmark_star;
    public static final int pg_slideshow;
    public static final int pg_toolsbar_note;
    public static final int sys_button_cancel;
    public static final int sys_button_ok;
    /**
     * sys_button_search (2131952304) sits between sys_button_ok and sys_menu_settings, at
     * 2131952303 and 2131952305, yet unlike them it can appear in a switch case or an annotation.
     */
    public static final int sys_button_search = 2131952304;
    public static final int sys_menu_settings;
    public static final int wp_toolsbar_print_mode;
    public static final int wp_toolsbar_select_text = 2131952390;
    public static final int wp_toolsbar_switch_view;

    static {
        // Every blank final declared above needs exactly one assignment here; leaving one out or
        // assigning it twice is a compile error.
        app_toolsbar_back = 2131951665;
        app_toolsbar_color = 2131951666;
        app_toolsbar_draw = 2131951667;
        app_toolsbar_eraser = 2131951668;
        app_toolsbar_eraser_check = 2131951669;
        app_toolsbar_find = 2131951670;
        app_toolsbar_hyperlink = 2131951672;
        app_toolsbar_internet_search = 2131951673;
        app_toolsbar_pen = 2131951674;
        app_toolsbar_pen_check = 2131951675;
        dialog_ascending = 2131951748;
        dialog_create_folder_error = 2131951749;
        dialog_descending = 2131951750;
        dialog_file_name = 2131951751;
        dialog_file_rename_error = 2131951752;
        dialog_folder_name = 2131951753;
        dialog_name_error = 2131951754;
        file_toolsbar_copy = 2131951888;
        file_toolsbar_mark_star = 2131951889;
        file_toolsbar_share = 2131951890;
        file_toolsbar_unmark_star = 2131951891;
        pg_slideshow = 2131952188;
        pg_toolsbar_note = 2131952189;
        sys_button_cancel = 2131952302;
        sys_button_ok = 2131952303;
        sys_menu_settings = 2131952305;
        wp_toolsbar_print_mode = 2131952389;
        wp_toolsbar_switch_view = 2131952391;
    }
}
