/*
 * Holds integer identifiers as public static final int fields, one per name, in the form the
 * Android platform uses for view and layout element IDs. Every value shares the upper half 0x7f0a,
 * and the lower half rises strictly with the fields' alphabetical order, from 0x005d to 0x0463,
 * with gaps where no field takes a value. The class keeps no state and has no methods, so callers
 * read the constants directly and no call order applies. Because each field is a compile-time
 * constant, Java copies its value into every class that names it, so a changed value reaches those
 * classes only once they are compiled again.
 */
package com.peldevio.file;

/**
 * Final and made only of static constants, so it is never subclassed and needs no instance. Any
 * two fields here hold different values; an identifier lookup keyed on an int cannot tell two
 * equal values apart, so any value added here must not repeat one already present.
 */
public final class R$id {
  /**
   * The lowest value in the class is 0x7f0a005d. ad_divider, ad_helper, ad_layout and ad_status
   * follow at one step each, up to 0x7f0a0061, and the next field, attach_container, jumps to
   * 0x7f0a0070.
   */
  public static final int ad_container = 0x7f0a005d;

  public static final int ad_divider = 0x7f0a005e;

  public static final int ad_helper = 0x7f0a005f;

  public static final int ad_layout = 0x7f0a0060;

  public static final int ad_status = 0x7f0a0061;

  public static final int attach_container = 0x7f0a0070;

  public static final int audio_play_view = 0x7f0a0071;

  /**
   * bar_h and bar_w are adjacent values, 0x7f0a0076 and 0x7f0a0077. A lookup keyed on one never
   * returns the element keyed on the other, so swapping them in calling code compiles and quietly
   * targets the wrong element.
   */
  public static final int bar_h = 0x7f0a0076;

  public static final int bar_w = 0x7f0a0077;

  /**
   * Sorts after bar_w because '_' (0x5F) comes before 'r' (0x72) in character order, which matches
   * its larger value, 0x7f0a0078.
   */
  public static final int barrier = 0x7f0a0078;

  public static final int body_layout = 0x7f0a007f;

  public static final int bottom_container = 0x7f0a0081;

  public static final int bottom_layout = 0x7f0a0082;

  public static final int btn_confirm = 0x7f0a008b;

  public static final int card_view = 0x7f0a0091;

  /**
   * cb_all through cb_volume fill the unbroken run 0x7f0a0093 to 0x7f0a009f, which is 0x9f minus
   * 0x93 plus one, or thirteen consecutive values.
   */
  public static final int cb_all = 0x7f0a0093;

  public static final int cb_bookmark = 0x7f0a0094;

  public static final int cb_container = 0x7f0a0095;

  public static final int cb_encrypt = 0x7f0a0096;

  public static final int cb_extract = 0x7f0a0097;

  public static final int cb_label = 0x7f0a0098;

  public static final int cb_ratio = 0x7f0a0099;

  public static final int cb_recycle = 0x7f0a009a;

  /**
   * cb_sel (0x7f0a009b) and cb_select (0x7f0a009c) are separate identifiers one apart, and neither
   * resolves to the other, so callers must use the exact name that was given to the element.
   */
  public static final int cb_sel = 0x7f0a009b;

  public static final int cb_select = 0x7f0a009c;

  public static final int cb_setting = 0x7f0a009d;

  public static final int cb_tab = 0x7f0a009e;

  public static final int cb_volume = 0x7f0a009f;

  /**
   * Jumps from cb_volume's 0x7f0a009f to 0x7f0a00bd, which leaves the 29 values 0x00a0 through
   * 0x00bc held by no field in this class.
   */
  public static final int content_layout = 0x7f0a00bd;

  public static final int del_ing_layout = 0x7f0a00d0;

  public static final int doc_container = 0x7f0a00e0;

  public static final int draggable_container = 0x7f0a00e9;

  public static final int edt_contact = 0x7f0a00f1;

  public static final int edt_input = 0x7f0a00f2;

  /**
   * edt_input_height (0x7f0a00f3) and edt_input_width (0x7f0a00f4) sit right after edt_input
   * (0x7f0a00f2). The shared prefix ties them together only through the alphabetical numbering,
   * not through any grouping in the code.
   */
  public static final int edt_input_height = 0x7f0a00f3;

  public static final int edt_input_width = 0x7f0a00f4;

  public static final int edt_psw = 0x7f0a00f5;

  public static final int edt_search = 0x7f0a00f6;

  public static final int empty_view = 0x7f0a00f9;

  /**
   * The exo_ fields are not consecutive: 0x010c, 0x011b, 0x011c, 0x011f and 0x0121. Only exo_pause
   * and exo_play are adjacent, and the values in between belong to no field here.
   */
  public static final int exo_duration = 0x7f0a010c;

  public static final int exo_pause = 0x7f0a011b;

  public static final int exo_play = 0x7f0a011c;

  public static final int exo_position = 0x7f0a011f;

  public static final int exo_progress = 0x7f0a0121;

  public static final int extract_layout = 0x7f0a0133;

  public static final int feedback_layout = 0x7f0a0135;

  /**
   * fl_load_complete, fl_load_end, fl_load_failed and fl_main take the four consecutive values
   * 0x7f0a0143 to 0x7f0a0146.
   */
  public static final int fl_load_complete = 0x7f0a0143;

  public static final int fl_load_end = 0x7f0a0144;

  public static final int fl_load_failed = 0x7f0a0145;

  public static final int fl_main = 0x7f0a0146;

  public static final int follow_layout = 0x7f0a0149;

  public static final int footer_page_text = 0x7f0a014b;

  public static final int fragment_container = 0x7f0a014d;

  public static final int group_indicator = 0x7f0a0158;

  public static final int group_thumbnail = 0x7f0a0159;

  /**
   * Differs from group_thumbnail only by its suffix and is one value higher, 0x7f0a015a against
   * 0x7f0a0159.
   */
  public static final int group_thumbnail_extract = 0x7f0a015a;

  public static final int guide_line = 0x7f0a015d;

  public static final int header_layout = 0x7f0a015e;

  public static final int height_layout = 0x7f0a0160;

  public static final int ic_container = 0x7f0a0166;

  public static final int ignore_layout = 0x7f0a016c;

  /**
   * image_view_crop (0x7f0a016e) and img_crop_view (0x7f0a0173) use the same words in a different
   * order, and they are distinct identifiers five values apart.
   */
  public static final int image_view_crop = 0x7f0a016e;

  public static final int img_crop_view = 0x7f0a0173;

  public static final int img_layout = 0x7f0a0174;

  public static final int img_mask = 0x7f0a0175;

  public static final int import_layout = 0x7f0a0177;

  public static final int indicator_container = 0x7f0a017a;

  public static final int info_barrier = 0x7f0a017c;

  public static final int info_layout = 0x7f0a017d;

  public static final int ing_layout = 0x7f0a017e;

  public static final int item_layout = 0x7f0a0183;

  public static final int item_view_mask = 0x7f0a0185;

  /**
   * iv_add through iv_view_big form an unbroken run from 0x7f0a0186 to 0x7f0a01b2, which is 0x2c
   * plus one, or 45 consecutive values.
   */
  public static final int iv_add = 0x7f0a0186;

  public static final int iv_arrow = 0x7f0a0187;

  public static final int iv_back = 0x7f0a0188;

  public static final int iv_brush = 0x7f0a0189;

  public static final int iv_clear = 0x7f0a018a;

  /**
   * iv_close, iv_close_select and iv_close_tb take 0x018b, 0x018c and 0x018d. Each suffix names a
   * separate element, not a variant of iv_close.
   */
  public static final int iv_close = 0x7f0a018b;

  public static final int iv_close_select = 0x7f0a018c;

  public static final int iv_close_tb = 0x7f0a018d;

  public static final int iv_cover = 0x7f0a018e;

  public static final int iv_date = 0x7f0a018f;

  public static final int iv_del = 0x7f0a0190;

  public static final int iv_file_ic = 0x7f0a0191;

  public static final int iv_font_size_big = 0x7f0a0192;

  public static final int iv_font_size_small = 0x7f0a0193;

  /**
   * iv_ic, iv_ic_logo, iv_icon and iv_icon_logo hold four consecutive values, 0x0194 to 0x0197, so
   * confusing ic with icon still compiles and resolves to a different element.
   */
  public static final int iv_ic = 0x7f0a0194;

  public static final int iv_ic_logo = 0x7f0a0195;

  public static final int iv_icon = 0x7f0a0196;

  public static final int iv_icon_logo = 0x7f0a0197;

  public static final int iv_ignore = 0x7f0a0198;

  public static final int iv_img = 0x7f0a0199;

  public static final int iv_img_blur = 0x7f0a019a;

  public static final int iv_import = 0x7f0a019b;

  /**
   * Sits one above iv_import (0x019b) at 0x019c, and the two are not linked in any way beyond
   * their names.
   */
  public static final int iv_import_big = 0x7f0a019c;

  public static final int iv_label = 0x7f0a019d;

  public static final int iv_lock = 0x7f0a019e;

  public static final int iv_more = 0x7f0a019f;

  public static final int iv_page = 0x7f0a01a0;

  public static final int iv_pdf_thumbnail = 0x7f0a01a1;

  public static final int iv_preview = 0x7f0a01a2;

  public static final int iv_recover = 0x7f0a01a3;

  public static final int iv_rename = 0x7f0a01a4;

  public static final int iv_replace = 0x7f0a01a5;

  public static final int iv_save = 0x7f0a01a6;

  public static final int iv_scope = 0x7f0a01a7;

  public static final int iv_screen_rotation = 0x7f0a01a8;

  public static final int iv_search = 0x7f0a01a9;

  public static final int iv_sort = 0x7f0a01aa;

  /**
   * iv_space_big and iv_space_small are one apart, and '_b' sorts before '_s', so the big variant
   * takes the lower value, 0x01ab.
   */
  public static final int iv_space_big = 0x7f0a01ab;

  public static final int iv_space_small = 0x7f0a01ac;

  public static final int iv_storage = 0x7f0a01ad;

  public static final int iv_success = 0x7f0a01ae;

  public static final int iv_to_top = 0x7f0a01af;

  public static final int iv_unzip = 0x7f0a01b0;

  public static final int iv_view = 0x7f0a01b1;

  public static final int iv_view_big = 0x7f0a01b2;

  public static final int label_view_mask = 0x7f0a01b5;

  public static final int layout_format = 0x7f0a01b9;

  public static final int layout_quality = 0x7f0a01ba;

  public static final int ll_content = 0x7f0a01c6;

  public static final int ll_font_size = 0x7f0a01c7;

  public static final int ll_line_space = 0x7f0a01c8;

  public static final int ll_loading = 0x7f0a01c9;

  public static final int loading_layout = 0x7f0a01ce;

  public static final int loading_progress = 0x7f0a01cf;

  public static final int loading_text = 0x7f0a01d0;

  public static final int logo_area = 0x7f0a01d1;

  public static final int magic_indicator = 0x7f0a01d3;

  public static final int manual_layout = 0x7f0a01d4;

  public static final int mask_layout = 0x7f0a01d6;

  /**
   * Jumps from mask_layout's 0x01d6 to 0x01ef, and next_layout then jumps again to 0x0220. No
   * field in this class holds the values in either gap.
   */
  public static final int md_view = 0x7f0a01ef;

  public static final int next_layout = 0x7f0a0220;

  public static final int opacity_bar = 0x7f0a022f;

  public static final int opr_container = 0x7f0a0230;

  public static final int opr_layout = 0x7f0a0231;

  public static final int opr_mask = 0x7f0a0232;

  public static final int otg_layout = 0x7f0a0233;

  public static final int parent_item = 0x7f0a023c;

  /**
   * pb_layout through pb_search take the ten consecutive values 0x0241 to 0x024a.
   */
  public static final int pb_layout = 0x7f0a0241;

  public static final int pb_loading = 0x7f0a0242;

  public static final int pb_loading_data = 0x7f0a0243;

  public static final int pb_loading_hor = 0x7f0a0244;

  public static final int pb_loading_inner = 0x7f0a0245;

  public static final int pb_otg_progress = 0x7f0a0246;

  public static final int pb_percent = 0x7f0a0247;

  public static final int pb_progress = 0x7f0a0248;

  public static final int pb_ring = 0x7f0a0249;

  public static final int pb_search = 0x7f0a024a;

  /**
   * The only camel-case name in the class. It sorts after pb_search because 'd' follows 'b', and
   * Java names are case-sensitive, so callers must spell it exactly as pdfView.
   */
  public static final int pdfView = 0x7f0a024b;

  public static final int player_view = 0x7f0a024f;

  public static final int pmn_grant_tip_layout = 0x7f0a0250;

  public static final int pre_layout = 0x7f0a0254;

  public static final int privacy_layout = 0x7f0a0256;

  /**
   * progress (0x0257), pb_progress (0x0248), loading_progress (0x01cf) and view_progress (0x0445)
   * are four unrelated identifiers despite the shared word.
   */
  public static final int progress = 0x7f0a0257;

  public static final int progress_layout = 0x7f0a025a;

  public static final int pv_img = 0x7f0a025b;

  public static final int pv_ring = 0x7f0a025c;

  /**
   * rb_1 through rb_4 come before rb_all because digits precede letters in character order. The
   * rb_ run spans 0x0260 to 0x0276, which is 0x16 plus one, or 23 values.
   */
  public static final int rb_1 = 0x7f0a0260;

  public static final int rb_2 = 0x7f0a0261;

  public static final int rb_3 = 0x7f0a0262;

  public static final int rb_4 = 0x7f0a0263;

  public static final int rb_all = 0x7f0a0264;

  public static final int rb_dark = 0x7f0a0265;

  public static final int rb_date = 0x7f0a0266;

  public static final int rb_green = 0x7f0a0267;

  public static final int rb_ignore_no = 0x7f0a0268;

  /**
   * rb_ignore_no and rb_ignore_yes are adjacent, 0x0268 and 0x0269, and ordered by their suffixes
   * alone.
   */
  public static final int rb_ignore_yes = 0x7f0a0269;

  public static final int rb_mode_fill = 0x7f0a026a;

  public static final int rb_mode_single = 0x7f0a026b;

  public static final int rb_name = 0x7f0a026c;

  public static final int rb_public = 0x7f0a026d;

  public static final int rb_save_board = 0x7f0a026e;

  public static final int rb_save_img = 0x7f0a026f;

  public static final int rb_search_scope_all = 0x7f0a0270;

  public static final int rb_search_scope_public = 0x7f0a0271;

  public static final int rb_search_type_dir = 0x7f0a0272;

  public static final int rb_search_type_file = 0x7f0a0273;

  public static final int rb_size = 0x7f0a0274;

  public static final int rb_white = 0x7f0a0275;

  public static final int rb_yellow = 0x7f0a0276;

  /**
   * Follows rb_yellow directly at 0x0277, with no gap between the two prefixes.
   */
  public static final int rcv_dev_info_layout = 0x7f0a0277;

  public static final int records_layout = 0x7f0a0278;

  public static final int refresh_layout = 0x7f0a027a;

  public static final int result_layout = 0x7f0a027c;

  /**
   * rg_area through rg_sort take the seven consecutive values 0x027f to 0x0285.
   */
  public static final int rg_area = 0x7f0a027f;

  public static final int rg_bgs = 0x7f0a0280;

  public static final int rg_modes = 0x7f0a0281;

  public static final int rg_scope = 0x7f0a0282;

  public static final int rg_search_scope = 0x7f0a0283;

  public static final int rg_search_type = 0x7f0a0284;

  public static final int rg_sort = 0x7f0a0285;

  public static final int right_layout = 0x7f0a0289;

  public static final int root_layout = 0x7f0a028d;

  /**
   * rv_album through rv_tools fill 0x0293 to 0x02a6, which is 0x13 plus one, or twenty values.
   */
  public static final int rv_album = 0x7f0a0293;

  public static final int rv_ans = 0x7f0a0294;

  public static final int rv_colors = 0x7f0a0295;

  public static final int rv_docs = 0x7f0a0296;

  public static final int rv_entries = 0x7f0a0297;

  public static final int rv_file_list = 0x7f0a0298;

  public static final int rv_file_records = 0x7f0a0299;

  public static final int rv_format = 0x7f0a029a;

  public static final int rv_img = 0x7f0a029b;

  public static final int rv_img_tools = 0x7f0a029c;

  public static final int rv_labels = 0x7f0a029d;

  public static final int rv_list = 0x7f0a029e;

  public static final int rv_others = 0x7f0a029f;

  public static final int rv_page = 0x7f0a02a0;

  public static final int rv_path = 0x7f0a02a1;

  public static final int rv_pdf_tools = 0x7f0a02a2;

  public static final int rv_search = 0x7f0a02a3;

  public static final int rv_storage = 0x7f0a02a4;

  public static final int rv_tb = 0x7f0a02a5;

  public static final int rv_tools = 0x7f0a02a6;

  public static final int scanning_layout = 0x7f0a02ac;

  public static final int scroll_view = 0x7f0a02b2;

  public static final int search_box_container = 0x7f0a02b7;

  public static final int search_group = 0x7f0a02bc;

  public static final int search_result_layout = 0x7f0a02bf;

  public static final int search_title_layout = 0x7f0a02c1;

  /**
   * seek_bar, seek_bar_px and seek_bar_quality come before seekbar_size and seekbar_transparency
   * because '_' (0x5F) sorts before 'b' (0x62). The two spellings are not interchangeable.
   */
  public static final int seek_bar = 0x7f0a02d0;

  public static final int seek_bar_px = 0x7f0a02d1;

  public static final int seek_bar_quality = 0x7f0a02d2;

  public static final int seekbar_size = 0x7f0a02d3;

  public static final int seekbar_transparency = 0x7f0a02d4;

  public static final int select_tip_layout = 0x7f0a02d6;

  public static final int setting_container = 0x7f0a02d9;

  public static final int setting_layout = 0x7f0a02da;

  public static final int share_layout = 0x7f0a02db;

  /**
   * The sketch_ fields fill eight consecutive values, 0x02e4 to 0x02eb.
   */
  public static final int sketch_bg = 0x7f0a02e4;

  public static final int sketch_erase = 0x7f0a02e5;

  /**
   * sketch_erase (0x02e5) and sketch_eraser (0x02e6) differ by one letter and one value, so a
   * dropped 'r' still compiles and reaches the other element.
   */
  public static final int sketch_eraser = 0x7f0a02e6;

  public static final int sketch_photo = 0x7f0a02e7;

  public static final int sketch_redo = 0x7f0a02e8;

  public static final int sketch_stroke = 0x7f0a02e9;

  public static final int sketch_undo = 0x7f0a02ea;

  public static final int sketch_view = 0x7f0a02eb;

  /**
   * splash_container through splash_half_size_layout fill 0x02f7 to 0x02fa, and step1_layout then
   * resumes at 0x0312.
   */
  public static final int splash_container = 0x7f0a02f7;

  public static final int splash_container_half_size = 0x7f0a02f8;

  public static final int splash_half_size_image = 0x7f0a02f9;

  public static final int splash_half_size_layout = 0x7f0a02fa;

  public static final int step1_layout = 0x7f0a0312;

  public static final int step2_layout = 0x7f0a0313;

  public static final int storage_layout = 0x7f0a0315;

  public static final int stroke_circle = 0x7f0a0317;

  public static final int stroke_color_picker = 0x7f0a0318;

  public static final int stroke_seekbar = 0x7f0a0319;

  public static final int sv_bar = 0x7f0a031e;

  public static final int tab_container = 0x7f0a0320;

  public static final int tableview = 0x7f0a0321;

  public static final int tb_title_layout = 0x7f0a032f;

  public static final int tip_container = 0x7f0a0347;

  public static final int title_container = 0x7f0a034a;

  public static final int title_layout = 0x7f0a034b;

  /**
   * title_layout1 and title_layout2 (0x034c, 0x034d) sort before title_layout_search (0x034e)
   * because '1' (0x31) comes before '_' (0x5F). There is no title_layout0; title_layout itself
   * holds 0x034b.
   */
  public static final int title_layout1 = 0x7f0a034c;

  public static final int title_layout2 = 0x7f0a034d;

  public static final int title_layout_search = 0x7f0a034e;

  public static final int title_layout_select = 0x7f0a034f;

  public static final int title_wrapper = 0x7f0a0351;

  public static final int to_pdf_layout = 0x7f0a0352;

  public static final int tools_layout = 0x7f0a0359;

  public static final int top_layout = 0x7f0a035c;

  public static final int tos_layout = 0x7f0a0360;

  public static final int trans_status_view = 0x7f0a0362;

  /**
   * The tv_ fields begin here and run from 0x7f0a036b to tv_zip_direct at 0x7f0a042d, the largest
   * block in the class.
   */
  public static final int tv_add_shortcut = 0x7f0a036b;

  public static final int tv_add_watermark = 0x7f0a036c;

  public static final int tv_agree = 0x7f0a036d;

  public static final int tv_an = 0x7f0a036e;

  public static final int tv_back = 0x7f0a036f;

  public static final int tv_back_to_home = 0x7f0a0370;

  public static final int tv_beian = 0x7f0a0371;

  public static final int tv_cancel = 0x7f0a0372;

  public static final int tv_clean = 0x7f0a0373;

  public static final int tv_clean_tip = 0x7f0a0374;

  public static final int tv_clear_all = 0x7f0a0375;

  public static final int tv_completed = 0x7f0a0376;

  public static final int tv_confirm = 0x7f0a0377;

  public static final int tv_connect_info = 0x7f0a0378;

  public static final int tv_content = 0x7f0a0379;

  public static final int tv_copy_to = 0x7f0a037a;

  public static final int tv_count = 0x7f0a037b;

  public static final int tv_count_selected = 0x7f0a037c;

  public static final int tv_crop = 0x7f0a037d;

  public static final int tv_crop_all = 0x7f0a037e;

  public static final int tv_cur_device = 0x7f0a037f;

  public static final int tv_date = 0x7f0a0380;

  public static final int tv_date_size = 0x7f0a0381;

  /**
   * tv_del (0x0382), tv_del_tip (0x0383), tv_delete (0x0384) and tv_delete_origin (0x0385) are
   * four separate identifiers. The short and long forms of the word do not alias each other.
   */
  public static final int tv_del = 0x7f0a0382;

  public static final int tv_del_tip = 0x7f0a0383;

  public static final int tv_delete = 0x7f0a0384;

  public static final int tv_delete_origin = 0x7f0a0385;

  public static final int tv_desc = 0x7f0a0386;

  public static final int tv_dir_shortcut_add = 0x7f0a0387;

  public static final int tv_dir_shortcut_remove = 0x7f0a0388;

  public static final int tv_disagree = 0x7f0a0389;

  public static final int tv_done = 0x7f0a038a;

  public static final int tv_duration = 0x7f0a038b;

  public static final int tv_empty = 0x7f0a038c;

  public static final int tv_encrypt = 0x7f0a038d;

  public static final int tv_extract_img = 0x7f0a038e;

  public static final int tv_extract_long_img = 0x7f0a038f;

  public static final int tv_failed = 0x7f0a0390;

  public static final int tv_file_date = 0x7f0a0391;

  public static final int tv_file_info = 0x7f0a0392;

  public static final int tv_file_label = 0x7f0a0393;

  public static final int tv_file_name = 0x7f0a0394;

  public static final int tv_file_path = 0x7f0a0395;

  public static final int tv_file_records = 0x7f0a0396;

  public static final int tv_file_scope = 0x7f0a0397;

  public static final int tv_file_size = 0x7f0a0398;

  public static final int tv_file_size_tiny = 0x7f0a0399;

  public static final int tv_format_convert = 0x7f0a039a;

  public static final int tv_got_it = 0x7f0a039b;

  public static final int tv_grant_tip = 0x7f0a039c;

  public static final int tv_grant_tip_2 = 0x7f0a039d;

  public static final int tv_grant_tip_3 = 0x7f0a039e;

  public static final int tv_grant_tip_4 = 0x7f0a039f;

  /**
   * tv_h and tv_h_px are adjacent, 0x03a0 and 0x03a1, as are tv_w and tv_w_px further on, at
   * 0x0424 and 0x0425.
   */
  public static final int tv_h = 0x7f0a03a0;

  public static final int tv_h_px = 0x7f0a03a1;

  public static final int tv_header = 0x7f0a03a2;

  public static final int tv_ignore = 0x7f0a03a3;

  public static final int tv_img_format = 0x7f0a03a4;

  public static final int tv_img_format_convert = 0x7f0a03a5;

  public static final int tv_img_info = 0x7f0a03a6;

  public static final int tv_img_name = 0x7f0a03a7;

  public static final int tv_img_quality = 0x7f0a03a8;

  public static final int tv_img_tiny = 0x7f0a03a9;

  public static final int tv_img_tools = 0x7f0a03aa;

  public static final int tv_img_wh = 0x7f0a03ab;

  public static final int tv_import = 0x7f0a03ac;

  public static final int tv_import_img_tip = 0x7f0a03ad;

  public static final int tv_import_tip = 0x7f0a03ae;

  public static final int tv_index = 0x7f0a03af;

  public static final int tv_indicator = 0x7f0a03b0;

  public static final int tv_info = 0x7f0a03b1;

  public static final int tv_insert_after = 0x7f0a03b2;

  public static final int tv_insert_before = 0x7f0a03b3;

  public static final int tv_install_status = 0x7f0a03b4;

  public static final int tv_label = 0x7f0a03b5;

  public static final int tv_label_info = 0x7f0a03b6;

  public static final int tv_lan = 0x7f0a03b7;

  public static final int tv_loading = 0x7f0a03b8;

  public static final int tv_middle = 0x7f0a03b9;

  public static final int tv_modify_watermark = 0x7f0a03ba;

  public static final int tv_more = 0x7f0a03bb;

  public static final int tv_move_to = 0x7f0a03bc;

  /**
   * The series starts at tv_msg with no suffix, and tv_msg2 through tv_msg4 follow in order. No
   * tv_msg1 exists, so code indexing the series by number must start at 2.
   */
  public static final int tv_msg = 0x7f0a03bd;

  public static final int tv_msg2 = 0x7f0a03be;

  public static final int tv_msg3 = 0x7f0a03bf;

  public static final int tv_msg4 = 0x7f0a03c0;

  public static final int tv_name = 0x7f0a03c1;

  public static final int tv_negative = 0x7f0a03c2;

  public static final int tv_new_dir = 0x7f0a03c3;

  public static final int tv_next = 0x7f0a03c4;

  public static final int tv_num = 0x7f0a03c5;

  public static final int tv_opr = 0x7f0a03c6;

  public static final int tv_origin_info = 0x7f0a03c7;

  public static final int tv_otg_name = 0x7f0a03c8;

  public static final int tv_otg_total = 0x7f0a03c9;

  public static final int tv_otg_used = 0x7f0a03ca;

  public static final int tv_other = 0x7f0a03cb;

  public static final int tv_outer_open = 0x7f0a03cc;

  public static final int tv_output_name = 0x7f0a03cd;

  public static final int tv_output_path = 0x7f0a03ce;

  public static final int tv_p2p_trans = 0x7f0a03cf;

  public static final int tv_parent_mark = 0x7f0a03d0;

  public static final int tv_path = 0x7f0a03d1;

  public static final int tv_pdf_merge = 0x7f0a03d2;

  public static final int tv_pdf_opr = 0x7f0a03d3;

  public static final int tv_pdf_page_manager = 0x7f0a03d4;

  public static final int tv_pdf_split = 0x7f0a03d5;

  public static final int tv_pdf_tools = 0x7f0a03d6;

  public static final int tv_percent = 0x7f0a03d7;

  public static final int tv_pos = 0x7f0a03d8;

  public static final int tv_positive = 0x7f0a03d9;

  /**
   * tv_pre (0x03da) and tv_prev (0x03db) are one letter and one value apart, and they name
   * different elements.
   */
  public static final int tv_pre = 0x7f0a03da;

  public static final int tv_prev = 0x7f0a03db;

  public static final int tv_print = 0x7f0a03dc;

  public static final int tv_prompt = 0x7f0a03dd;

  public static final int tv_px_tiny = 0x7f0a03de;

  public static final int tv_quick_entry = 0x7f0a03df;

  public static final int tv_rcv_device = 0x7f0a03e0;

  public static final int tv_read_percent = 0x7f0a03e1;

  public static final int tv_receive = 0x7f0a03e2;

  public static final int tv_remove = 0x7f0a03e3;

  public static final int tv_remove_watermark = 0x7f0a03e4;

  public static final int tv_rename = 0x7f0a03e5;

  public static final int tv_replace = 0x7f0a03e6;

  public static final int tv_rotate_left = 0x7f0a03e7;

  public static final int tv_rotate_right = 0x7f0a03e8;

  public static final int tv_save = 0x7f0a03e9;

  public static final int tv_save_loc = 0x7f0a03ea;

  public static final int tv_save_tip = 0x7f0a03eb;

  public static final int tv_scanning = 0x7f0a03ec;

  public static final int tv_scanning_progress = 0x7f0a03ed;

  public static final int tv_search = 0x7f0a03ee;

  public static final int tv_search_scope = 0x7f0a03ef;

  public static final int tv_search_tip = 0x7f0a03f0;

  public static final int tv_search_type = 0x7f0a03f1;

  public static final int tv_select = 0x7f0a03f2;

  public static final int tv_select_device = 0x7f0a03f3;

  public static final int tv_select_files = 0x7f0a03f4;

  public static final int tv_select_page = 0x7f0a03f5;

  public static final int tv_send = 0x7f0a03f6;

  public static final int tv_share = 0x7f0a03f7;

  public static final int tv_share_app = 0x7f0a03f8;

  public static final int tv_share_img = 0x7f0a03f9;

  public static final int tv_share_pdf = 0x7f0a03fa;

  public static final int tv_shortcut = 0x7f0a03fb;

  public static final int tv_size = 0x7f0a03fc;

  public static final int tv_step1_tip = 0x7f0a03fd;

  public static final int tv_step2_tip = 0x7f0a03fe;

  public static final int tv_storage_data = 0x7f0a03ff;

  public static final int tv_storage_info = 0x7f0a0400;

  public static final int tv_storage_name = 0x7f0a0401;

  public static final int tv_storage_title = 0x7f0a0402;

  public static final int tv_sub_name = 0x7f0a0403;

  public static final int tv_success_tip = 0x7f0a0404;

  public static final int tv_tiny_and_save = 0x7f0a0405;

  public static final int tv_tiny_info = 0x7f0a0406;

  /**
   * tv_tip (0x0407) and tv_tips (0x040a) are separated by tv_tip_content and tv_tip_content2,
   * because '_' sorts before 's'.
   */
  public static final int tv_tip = 0x7f0a0407;

  public static final int tv_tip_content = 0x7f0a0408;

  public static final int tv_tip_content2 = 0x7f0a0409;

  public static final int tv_tips = 0x7f0a040a;

  public static final int tv_title = 0x7f0a040b;

  public static final int tv_title2 = 0x7f0a040c;

  public static final int tv_title_album = 0x7f0a040d;

  public static final int tv_title_select = 0x7f0a040e;

  public static final int tv_title_tb = 0x7f0a040f;

  public static final int tv_to_grant = 0x7f0a0410;

  public static final int tv_to_import = 0x7f0a0411;

  public static final int tv_to_pdf = 0x7f0a0412;

  public static final int tv_to_save = 0x7f0a0413;

  public static final int tv_to_split = 0x7f0a0414;

  public static final int tv_to_tiny = 0x7f0a0415;

  public static final int tv_to_zip = 0x7f0a0416;

  public static final int tv_tools = 0x7f0a0417;

  public static final int tv_top_cancel = 0x7f0a0418;

  public static final int tv_top_up = 0x7f0a0419;

  public static final int tv_total = 0x7f0a041a;

  public static final int tv_total_page = 0x7f0a041b;

  public static final int tv_unit = 0x7f0a041c;

  public static final int tv_unzip = 0x7f0a041d;

  public static final int tv_used = 0x7f0a041e;

  public static final int tv_version = 0x7f0a041f;

  public static final int tv_view = 0x7f0a0420;

  public static final int tv_view_date = 0x7f0a0421;

  public static final int tv_view_text = 0x7f0a0422;

  public static final int tv_view_tip = 0x7f0a0423;

  public static final int tv_w = 0x7f0a0424;

  public static final int tv_w_px = 0x7f0a0425;

  public static final int tv_watermark = 0x7f0a0426;

  public static final int tv_wh_tip = 0x7f0a0427;

  public static final int tv_wm_size = 0x7f0a0428;

  public static final int tv_wm_size_value = 0x7f0a0429;

  public static final int tv_wm_transparency = 0x7f0a042a;

  public static final int tv_wm_transparency_value = 0x7f0a042b;

  /**
   * tv_zip and tv_zip_direct close the tv_ block at 0x042c and 0x042d, and the next value,
   * upgrade_layout, jumps to 0x0435.
   */
  public static final int tv_zip = 0x7f0a042c;

  public static final int tv_zip_direct = 0x7f0a042d;

  public static final int upgrade_layout = 0x7f0a0435;

  public static final int vd_bottom = 0x7f0a0437;

  public static final int video_view = 0x7f0a043a;

  public static final int view_color = 0x7f0a043b;

  public static final int view_divider = 0x7f0a043c;

  public static final int view_divider_opr = 0x7f0a043d;

  public static final int view_dot_manual = 0x7f0a043e;

  public static final int view_dot_upgrade = 0x7f0a043f;

  public static final int view_layout = 0x7f0a0440;

  /**
   * The next field, view_overlay, takes 0x0443, so 0x0442 is held by no field here.
   */
  public static final int view_navigation_holder = 0x7f0a0441;

  public static final int view_overlay = 0x7f0a0443;

  public static final int view_place_holder = 0x7f0a0444;

  public static final int view_progress = 0x7f0a0445;

  public static final int view_tip = 0x7f0a0446;

  public static final int vp_imgs = 0x7f0a044e;

  public static final int vp_list = 0x7f0a044f;

  public static final int vp_main = 0x7f0a0450;

  /**
   * web_view (0x0451) and webview (0x0452) are distinct identifiers that differ only by an
   * underscore, and neither one finds an element tagged with the other.
   */
  public static final int web_view = 0x7f0a0451;

  public static final int webview = 0x7f0a0452;

  public static final int width_layout = 0x7f0a0455;

  public static final int x_layout = 0x7f0a0460;

  /**
   * The highest value in the class, 0x7f0a0463, three above x_layout's 0x0460.
   */
  public static final int zip_layout = 0x7f0a0463;
}
