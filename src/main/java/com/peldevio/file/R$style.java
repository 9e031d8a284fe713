/*
 * Constants that give each style name an integer resource id, so code can refer to styles by name.
 * As static final primitives they are compile-time constants, which the compiler copies into every
 * class that reads them, so changing a value only takes effect in callers that are recompiled.
 */
package com.peldevio.file;

public final class R$style {
    /**
     * Entries run in character order of their names, upper-case names first, and each value is
     * larger than the one above it. In the lower-case block from anim_open_dialog on, the value
     * grows by exactly one per entry.
     */
    public static final int AppTheme = 2132017161;
    public static final int BottomDialogAnimation = 2132017434;
    public static final int CustomPopActivity = 2132017438;
    public static final int DialogTheme = 2132017442;
    public static final int FadeDialogAnimation = 2132017475;
    public static final int LeftTopLeftBottomRound16 = 2132017476;
    public static final int LeftTopLeftBottomRound20 = 2132017477;
    public static final int LeftTopRightTopRound20 = 2132017478;
    public static final int MyCheckBox = 2132017499;
    public static final int NormalDialog = 2132017500;
    public static final int PauseDialogAnimation = 2132017501;
    public static final int RightBottomRound16 = 2132017516;
    public static final int RightBottomRound20 = 2132017517;
    public static final int RightTopLeftBottomRound20 = 2132017518;
    public static final int RightTopRightBottomRound16 = 2132017519;
    public static final int RightTopRound16 = 2132017520;
    public static final int RightTopRound20 = 2132017521;
    /**
     * Names are compared character by character, so Round12 through Round20 sort ahead of Round3
     * through Round8, and the ids follow that order rather than the numbers in the names.
     */
    public static final int Round12 = 2132017522;
    public static final int Round14 = 2132017523;
    public static final int Round16 = 2132017524;
    public static final int Round20 = 2132017525;
    public static final int Round3 = 2132017526;
    public static final int Round4 = 2132017527;
    public static final int Round6 = 2132017528;
    public static final int Round8 = 2132017529;
    public static final int Theme_SplashAd = 2132017881;
    public static final int TopDialogAnimation = 2132017995;
    public static final int anim_open_dialog = 2132018371;
    public static final int bottom_opr_item = 2132018372;
    public static final int btn_common = 2132018373;
    public static final int btn_common2 = 2132018374;
    public static final int btn_common_selector = 2132018375;
    public static final int btn_p2p = 2132018376;
    public static final int btn_result = 2132018377;
    public static final int card_bg = 2132018378;
    public static final int card_bg0 = 2132018379;
    public static final int circle = 2132018380;
    public static final int click_style = 2132018381;
    public static final int dialog_opr_item = 2132018382;
    public static final int dialog_opr_item_hor = 2132018383;
    public static final int drawing_opr = 2132018384;
    public static final int img_tiny_title = 2132018385;
    public static final int main_home_rect = 2132018386;
    public static final int main_home_rect_ad = 2132018387;
    public static final int main_home_title = 2132018388;
    public static final int mc_opr = 2132018389;
    public static final int rd_st_item = 2132018390;
    public static final int rv_card_bg = 2132018391;
    public static final int search_param_item = 2132018392;
    public static final int st_item_img = 2132018393;
    public static final int st_item_layout = 2132018394;
    public static final int st_item_text = 2132018395;
    public static final int style_main = 2132018396;
    public static final int style_splash = 2132018397;
}
