/*
 * A flat table of int constants with no methods or state beyond the fields. Every field is
 * initialized inline, so each is a compile-time constant that javac copies into any class reading
 * it, and a class compiled against an older value keeps that old number until it is rebuilt.
 * Declaration order follows the character codes of the names. The values rise strictly with that
 * order, so no two names share a value.
 */
package com.pellezo.docxreader;

public final class R$dimen {
    /**
     * Java names cannot begin with a digit, so these carry a leading underscore. Order is by
     * character, not by the number in the name: _100sdp is 2131165184 and comes before _10sdp at
     * 2131165185, because '0' sorts below 's' at the fourth character.
     */
    public static final int _100sdp = 2131165184;
    public static final int _10sdp = 2131165185;
    public static final int _10ssp = 2131165186;
    public static final int _11sdp = 2131165187;
    public static final int _11ssp = 2131165188;
    public static final int _120sdp = 2131165189;
    public static final int _12sdp = 2131165190;
    public static final int _12ssp = 2131165191;
    public static final int _13sdp = 2131165192;
    /**
     * _13sp sits between _13sdp and _13ssp because, after the shared _13s prefix, 'd' < 'p' < 's';
     * it is the only name in this run ending in sp rather than sdp or ssp.
     */
    public static final int _13sp = 2131165193;
    public static final int _13ssp = 2131165194;
    public static final int _14sdp = 2131165195;
    public static final int _14ssp = 2131165196;
    public static final int _150sdp = 2131165197;
    public static final int _15sdp = 2131165198;
    public static final int _16sdp = 2131165199;
    public static final int _16ssp = 2131165200;
    public static final int _180sdp = 2131165201;
    public static final int _18sdp = 2131165202;
    public static final int _18ssp = 2131165203;
    /**
     * _1sdp lands after every _1 name with a second digit, since a digit sorts below 's'; its
     * value 2131165204 is one above _18ssp's 2131165203.
     */
    public static final int _1sdp = 2131165204;
    public static final int _20sdp = 2131165205;
    public static final int _22sdp = 2131165206;
    public static final int _25sdp = 2131165207;
    public static final int _26sdp = 2131165208;
    public static final int _2sdp = 2131165209;
    public static final int _30sdp = 2131165210;
    public static final int _30ssp = 2131165211;
    public static final int _32sdp = 2131165212;
    public static final int _350sdp = 2131165213;
    public static final int _35sdp = 2131165214;
    public static final int _37sdp = 2131165215;
    public static final int _38sdp = 2131165216;
    public static final int _3sdp = 2131165217;
    public static final int _40sdp = 2131165218;
    public static final int _40ssp = 2131165219;
    public static final int _42sdp = 2131165220;
    public static final int _43sdp = 2131165221;
    public static final int _45sdp = 2131165222;
    public static final int _4sdp = 2131165223;
    public static final int _50sdp = 2131165224;
    public static final int _5sdp = 2131165225;
    public static final int _60sdp = 2131165226;
    public static final int _65sdp = 2131165227;
    public static final int _6sdp = 2131165228;
    public static final int _70sdp = 2131165229;
    public static final int _7sdp = 2131165230;
    public static final int _80sdp = 2131165231;
    public static final int _80ssp = 2131165232;
    public static final int _8sdp = 2131165233;
    public static final int _9sdp = 2131165234;
    /**
     * _9ssp closes a run of 52 fields whose values step by exactly one, from 2131165184 through
     * 2131165235; the next field jumps to 2131165318, so from here on a value cannot be found by
     * counting fields.
     */
    public static final int _9ssp = 2131165235;
    public static final int appcardview_fix_horizontal = 2131165318;
    public static final int appcardview_fix_vertical = 2131165319;
    public static final int bottomsheet_chevron_size = 2131165325;
    public static final int bottomsheet_header_height = 2131165326;
    public static final int bottomsheet_keyboard_padding = 2131165327;
    public static final int button_corner_radius = 2131165328;
    public static final int button_elevation = 2131165329;
    public static final int button_min_width = 2131165330;
    public static final int button_overlay_margin_bottom = 2131165331;
    public static final int button_overlay_margin_left_right = 2131165332;
    public static final int button_overlay_margin_top = 2131165333;
    public static final int button_radius = 2131165334;
    public static final int button_shadow_offset_x = 2131165335;
    public static final int button_shadow_offset_y = 2131165336;
    public static final int button_vertical_padding = 2131165337;
    public static final int card_corner_radius = 2131165338;
    public static final int card_elevation = 2131165339;
    /**
     * card_shadow_offset_x is 2131165341, while card_elevation just above is 2131165339: even
     * inside one name group, neighbours can differ by more than one, so each value must be read
     * from its own field.
     */
    public static final int card_shadow_offset_x = 2131165341;
    public static final int card_shadow_offset_y = 2131165342;
    public static final int chapter_large_circle_dimension = 2131165346;
    public static final int chapter_video_list_thumbnail_height = 2131165347;
    public static final int chapter_video_list_thumbnail_width = 2131165348;
    public static final int content_padding = 2131165363;
    public static final int default_dimension = 2131165367;
    public static final int default_width_bottomsheetdialog = 2131165369;
    public static final int dialog_corner_radius = 2131165418;
    /**
     * The number in a name such as dimen_16_sp or dimen_20_dp is only part of the identifier; the
     * field itself holds 2131165419, not 16. Digits sort below the underscore, so dimen_20_dp
     * comes before dimen_2_dp, and dimen_40_dp before dimen_4_dp.
     */
    public static final int dimen_16_sp = 2131165419;
    public static final int dimen_20_dp = 2131165420;
    public static final int dimen_2_dp = 2131165421;
    public static final int dimen_3_dp = 2131165422;
    public static final int dimen_40_dp = 2131165423;
    public static final int dimen_4_dp = 2131165424;
    public static final int dimen_5_dp = 2131165425;
    public static final int dimen_6_sp = 2131165426;
    public static final int dimen_smallest = 2131165427;
    public static final int dimen_tiny = 2131165428;
    public static final int divider_size = 2131165431;
    public static final int drawer_width = 2131165435;
    public static final int err_image_height = 2131165437;
    public static final int fab_margin = 2131165473;
    /**
     * The gnt_ fields form a run of twelve consecutive values, 2131165480 to 2131165491, after a
     * jump from fab_margin at 2131165473.
     */
    public static final int gnt_ad_indicator_bar_height = 2131165480;
    public static final int gnt_ad_indicator_bottom_margin = 2131165481;
    public static final int gnt_ad_indicator_height = 2131165482;
    public static final int gnt_ad_indicator_text_size = 2131165483;
    public static final int gnt_ad_indicator_top_margin = 2131165484;
    public static final int gnt_ad_indicator_width = 2131165485;
    public static final int gnt_default_margin = 2131165486;
    public static final int gnt_no_margin = 2131165487;
    public static final int gnt_no_size = 2131165488;
    public static final int gnt_text_row_weight = 2131165489;
    public static final int gnt_text_size_large = 2131165490;
    public static final int gnt_text_size_small = 2131165491;
    public static final int header_layout_height = 2131165493;
    public static final int header_layout_margin_top = 2131165494;
    public static final int home_card_banner_weight = 2131165502;
    public static final int home_card_content_weight = 2131165503;
    public static final int home_card_margin = 2131165504;
    public static final int home_cards_lyt_margin = 2131165505;
    public static final int home_drawer_lyt_header_height = 2131165506;
    public static final int home_drawer_lyt_item_margin = 2131165507;
    public static final int home_drawer_lyt_item_padding = 2131165508;
    public static final int home_header_height_aspect_ratio_constant = 2131165509;
    public static final int intro_dialog_header_height = 2131165512;
    public static final int layout_margin_left_right = 2131165516;
    public static final int layout_section_card_height = 2131165517;
    public static final int layout_section_card_margin_right = 2131165518;
    public static final int layout_section_close_icon_size = 2131165519;
    public static final int layout_section_fab_button_size = 2131165520;
    public static final int layout_section_margin_bottom = 2131165521;
    public static final int layout_section_margin_top = 2131165522;
    public static final int layout_section_title_margin_bottom = 2131165523;
    public static final int layout_section_title_margin_left = 2131165524;
    /**
     * The margin_ names with digits sort as text, not as numbers: margin_10 (2131165888) and
     * margin_16 precede margin_7 (2131165892) and margin_8, while margin_0 comes first at
     * 2131165887. The worded names that follow continue the same run up to 2131165900.
     */
    public static final int margin_0 = 2131165887;
    public static final int margin_10 = 2131165888;
    public static final int margin_16 = 2131165889;
    public static final int margin_20 = 2131165890;
    public static final int margin_50 = 2131165891;
    public static final int margin_7 = 2131165892;
    public static final int margin_8 = 2131165893;
    /**
     * A name that is a prefix of another sorts first, so margin_large, margin_larger and
     * margin_largest take 2131165894, 2131165895 and 2131165896 in that order.
     */
    public static final int margin_large = 2131165894;
    public static final int margin_larger = 2131165895;
    public static final int margin_largest = 2131165896;
    public static final int margin_normal = 2131165897;
    public static final int margin_small = 2131165898;
    public static final int margin_smaller = 2131165899;
    public static final int margin_smallest = 2131165900;
    /**
     * nav_menu_padding is 2131166134, which is 234 above margin_smallest's 2131165900. Gaps like
     * this one, and the 363 between layout_section_title_margin_left and margin_0, mean that
     * neighbouring fields give no clue to a value.
     */
    public static final int nav_menu_padding = 2131166134;
    public static final int option_border_thickness_normal = 2131166150;
    public static final int root_view_corner_radius = 2131166159;
    public static final int round_button_corner_radius = 2131166160;
    public static final int scroll_toolbar_height = 2131166161;
    public static final int section_title_letter_spacing = 2131166162;
    public static final int size_larger = 2131166163;
    public static final int size_largest = 2131166164;
    public static final int size_small = 2131166165;
    public static final int tablet_only_margin_small = 2131166170;
    /**
     * text_size is a prefix of every text_size_ name below it and so comes first at 2131166173;
     * textsize_16 follows the whole text_size_ group at 2131166187 because '_' sorts below 's'.
     */
    public static final int text_size = 2131166173;
    public static final int text_size_button_list_text = 2131166174;
    public static final int text_size_button_text = 2131166175;
    public static final int text_size_card_text = 2131166176;
    public static final int text_size_card_text_bold = 2131166177;
    public static final int text_size_card_text_medium = 2131166178;
    public static final int text_size_card_text_small = 2131166179;
    public static final int text_size_page_title = 2131166180;
    public static final int text_size_page_title_bold = 2131166181;
    public static final int text_size_primary_text = 2131166182;
    public static final int text_size_secondary_text = 2131166183;
    public static final int text_size_section_title = 2131166184;
    public static final int text_size_toolbar_subtitle = 2131166185;
    public static final int text_size_toolbar_title = 2131166186;
    public static final int textsize_16 = 2131166187;
    public static final int toolbar_desc_size = 2131166190;
    public static final int toolbar_nav_bottom_margin = 2131166191;
    public static final int toolbar_nav_height = 2131166192;
    public static final int toolbar_nav_left_right_margin = 2131166193;
    public static final int toolbar_nav_top_margin = 2131166194;
    /**
     * toolbar_text_nav_top_margin, at 2131166195, holds the highest value in the table; 'n' sorts
     * below 't', which puts the toolbar_nav_ fields ahead of it.
     */
    public static final int toolbar_text_nav_top_margin = 2131166195;
}
