package com.peldevio.file;

public final class R {

    public static final class anim {
        public static final int anim_dialog_enter = 2130771980;
        public static final int anim_dialog_exit = 2130771981;
        public static final int anim_from_bottom = 2130771982;
        public static final int anim_title_search = 2130771983;
        public static final int dialog_bottom_in = 2130772000;
        public static final int dialog_bottom_out = 2130772001;
        public static final int dialog_fade_in = 2130772002;
        public static final int dialog_fade_out = 2130772003;
        public static final int dialog_top_in = 2130772004;
        public static final int dialog_top_out = 2130772005;
        public static final int fade_in_ads = 2130772006;
        public static final int fade_in_anim = 2130772007;
        public static final int fade_out_ads = 2130772008;
        public static final int fade_out_anim = 2130772009;
        public static final int no_animation = 2130772024;
        public static final int slide_down = 2130772025;
        public static final int slide_up = 2130772027;
        public static final int tip_top_in = 2130772028;
    }

    public static final class animator {
        public static final int popup_in_bottom = 2130837538;
        public static final int popup_in_right = 2130837539;
        public static final int popup_out_bottom = 2130837540;
        public static final int popup_out_right = 2130837541;
    }

    public static final class attr {
        public static final int owner = 2130969520;
        public static final int ring_width = 2130969589;
        public static final int tip_content = 2130969869;
        public static final int tip_text = 2130969870;
    }

    public static final class color {
        public static final int ad_bg = 2131099675;
        public static final int ad_divider = 2131099676;
        public static final int bg_card = 2131099684;
        public static final int bg_common = 2131099685;
        public static final int bg_page = 2131099686;
        public static final int bg_search = 2131099687;
        public static final int black = 2131099688;
        public static final int black_1 = 2131099689;
        public static final int black_10 = 2131099690;
        public static final int black_15 = 2131099691;
        public static final int black_20 = 2131099692;
        public static final int black_30 = 2131099693;
        public static final int black_40 = 2131099694;
        public static final int black_5 = 2131099695;
        public static final int black_50 = 2131099696;
        public static final int black_6 = 2131099697;
        public static final int black_60 = 2131099698;
        public static final int black_70 = 2131099699;
        public static final int black_8 = 2131099700;
        public static final int black_80 = 2131099701;
        public static final int black_85 = 2131099702;
        public static final int black_90 = 2131099703;
        public static final int black_95 = 2131099704;
        public static final int black_cmn = 2131099705;
        public static final int black_trans = 2131099706;
        public static final int blue_cmn = 2131099707;
        public static final int blue_common = 2131099708;
        public static final int colorAccent = 2131099723;
        public static final int colorPrimary = 2131099724;
        public static final int colorPrimaryContrast = 2131099725;
        public static final int colorPrimaryDark = 2131099726;
        public static final int colorWhite = 2131099727;
        public static final int color_mask = 2131099728;
        public static final int color_white = 2131099729;
        public static final int crop_frame = 2131099730;
        public static final int crop_grid = 2131099731;
        public static final int divider_gray = 2131099776;
        public static final int divider_gray_darker = 2131099777;
        public static final int divider_gray_lighter = 2131099778;
        public static final int gray_dark = 2131099792;
        public static final int gray_light = 2131099793;
        public static final int gray_light_2 = 2131099794;
        public static final int gray_light_3 = 2131099795;
        public static final int gray_mid = 2131099796;
        public static final int green = 2131099797;
        public static final int img_crop_mask = 2131099800;
        public static final int label_text_check = 2131099801;
        public static final int main_tab_txt_color = 2131100214;
        public static final int name_text = 2131100426;
        public static final int novel_bg_dark = 2131100430;
        public static final int novel_bg_green = 2131100431;
        public static final int novel_bg_white = 2131100432;
        public static final int novel_bg_yellow = 2131100433;
        public static final int novel_page_bg = 2131100434;
        public static final int novel_text_dark = 2131100435;
        public static final int p2p_cmn = 2131100436;
        public static final int pb_blue_bg = 2131100437;
        public static final int pb_ring_1 = 2131100438;
        public static final int pb_ring_2 = 2131100439;
        public static final int pb_ring_3 = 2131100440;
        public static final int scan_text_white = 2131100454;
        public static final int scanning_blue = 2131100455;
        public static final int size_text = 2131100460;
        public static final int text = 2131100473;
        public static final int text_black = 2131100474;
        public static final int text_clickable_bg = 2131100475;
        public static final int text_color = 2131100476;
        public static final int text_gray = 2131100478;
        public static final int text_gray_light = 2131100480;
        public static final int text_search = 2131100481;
        public static final int text_setting = 2131100482;
        public static final int tip_bg = 2131100483;
        public static final int tip_text = 2131100484;
        public static final int title_excel = 2131100485;
        public static final int title_pdf = 2131100486;
        public static final int title_ppt = 2131100487;
        public static final int title_txt = 2131100488;
        public static final int title_word = 2131100489;
        public static final int transparent = 2131100492;
        public static final int white_1 = 2131100510;
        public static final int yellow = 2131100511;
        public static final int zip_slt_tab_text = 2131100512;
    }

    public static final class dimen {
        public static final int ad_padding = 2131165317;
        public static final int card_height = 2131165340;
        public static final int drawing_opr_height = 2131165436;
        public static final int file_more_margin = 2131165477;
        public static final int fs_popup_size = 2131165478;
        public static final int fs_popup_txt_size = 2131165479;
        public static final int grid_margin_top = 2131165492;
        public static final int home_ic_size = 2131165510;
        public static final int home_item_margin = 2131165511;
        public static final int padding_opr = 2131166151;
        public static final int padding_start_end_banner = 2131166152;
        public static final int padding_top_banner = 2131166153;
        public static final int pb_size = 2131166154;
        public static final int rd_widget_size = 2131166155;
        public static final int reader_cmn_margin = 2131166156;
        public static final int reader_cmn_padding = 2131166157;
        public static final int ripple_rounded_corners = 2131166158;
        public static final int splash_progress_margin = 2131166167;
        public static final int st_item_h = 2131166168;
        public static final int tab_height = 2131166169;
        public static final int text_details = 2131166171;
        public static final int text_ic_margin = 2131166172;
        public static final int tip_text_size = 2131166188;
        public static final int title_height = 2131166189;
        public static final int xm_blank = 2131166224;
        public static final int zip_slt_tab_height = 2131166225;
    }
}
