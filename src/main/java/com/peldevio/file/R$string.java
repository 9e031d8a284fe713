/*
 * Maps each string key the app refers to onto a fixed int identifier, one public static final
 * field per key, with no methods and no mutable state. Callers read these fields wherever an int
 * string reference is expected, and the text itself is looked up elsewhere through that int. Every
 * field is a compile-time constant, so Java copies each value into the classes that read it
 * instead of fetching it from this class at run time. All values share the upper half 0x7f13 and
 * rise strictly in declaration order, which is also the alphabetical order of the field names.
 */
package com.peldevio.file;

/**
 * Declared final so no subclass can exist. With no constructor written, Java supplies a public
 * no-argument one, but an instance adds nothing, because every member is static and reached
 * through the class name.
 */
public final class R$string {
  /**
   * Under the Android resource ID layout, the top byte 0x7f marks the app's own package and the
   * next byte 0x13 is the type slot for string entries. Only the low 16 bits change between
   * fields; here they are 0x001b. Every value sits between 0x7f000000 and Integer.MAX_VALUE
   * (0x7fffffff), so each one is a positive int.
   */
  public static final int add = 0x7f13001b;

  /**
   * add_label follows add by exactly one (0x7f13001b then 0x7f13001c), and the runs of +1 continue
   * through add_watermark at 0x7f13001f. That step holds only inside a run, so code must never
   * derive one key from another by adding an offset.
   */
  public static final int add_label = 0x7f13001c;

  public static final int add_label_failed = 0x7f13001d;

  public static final int add_label_success = 0x7f13001e;

  public static final int add_watermark = 0x7f13001f;

  /**
   * Only the int key is held here. The text it selects lives in the string resource table, so
   * changing what admob_app_id or any other entry reads means editing that table, not this field.
   */
  public static final int admob_app_id = 0x7f130020;

  public static final int admob_banner = 0x7f130021;

  public static final int admob_banner_main_bottom = 0x7f130022;

  public static final int admob_int = 0x7f130023;

  public static final int admob_native = 0x7f130024;

  public static final int admob_open_app = 0x7f130025;

  public static final int admob_reward = 0x7f130026;

  /**
   * admob_reward_test (0x7f130027) and admob_reward (0x7f130026) are separate constants one apart.
   * Choosing between them selects a different resource entry, not a variant of the same one.
   */
  public static final int admob_reward_test = 0x7f130027;

  public static final int agree = 0x7f130028;

  public static final int all = 0x7f130029;

  public static final int all_docs = 0x7f13002a;

  public static final int analyze = 0x7f13002b;

  /**
   * apk is 0x7f13002d while analyze just above is 0x7f13002b, so the values are not contiguous.
   * Always reference an ID by field name, because index 0x002c belongs to no field in this class.
   */
  public static final int apk = 0x7f13002d;

  public static final int app_market_install_or_not = 0x7f13002e;

  public static final int app_name = 0x7f13002f;

  /**
   * attention jumps from app_name's 0x7f13002f to 0x7f13003f, a gap of sixteen indices with no
   * field here. The next jumps, to c_format at 0x7f130050 and cancel at 0x7f130058, show the same
   * thing: code must not loop over a numeric range expecting each step to hit a declared key.
   */
  public static final int attention = 0x7f13003f;

  public static final int audio = 0x7f130040;

  public static final int auth_success = 0x7f130041;

  public static final int back = 0x7f130042;

  public static final int back_toolbox = 0x7f130043;

  public static final int blank_files = 0x7f130044;

  public static final int block_watch_restart_app_alert = 0x7f130045;

  public static final int c_format = 0x7f130050;

  /**
   * Because cancel and the other fields are constant expressions, they can serve as case labels in
   * a switch over an int. Two labels in the same switch can never collide, since the values rise
   * strictly down the class.
   */
  public static final int cancel = 0x7f130058;

  public static final int clean = 0x7f13005c;

  public static final int clean_summary = 0x7f13005d;

  public static final int cleaned_tip = 0x7f13005e;

  public static final int cleaning = 0x7f13005f;

  public static final int cleanup_completed = 0x7f130060;

  public static final int clear_all = 0x7f130061;

  public static final int clear_history_tip = 0x7f130062;

  public static final int clear_success = 0x7f130063;

  public static final int close = 0x7f130065;

  public static final int collection = 0x7f130066;

  public static final int compress_failed = 0x7f130067;

  public static final int compress_success = 0x7f130068;

  public static final int confirm = 0x7f130069;

  public static final int convert_failed_tip = 0x7f13006a;

  public static final int convert_success = 0x7f13006b;

  public static final int copy = 0x7f13006c;

  public static final int copy_success = 0x7f13006d;

  public static final int copy_to = 0x7f13006e;

  public static final int create_shortcut = 0x7f13006f;

  public static final int create_shortcut_success = 0x7f130070;

  public static final int crop = 0x7f130071;

  /**
   * csj_app_id through csj_reward form a contiguous run from 0x7f130072 to 0x7f130078, seven
   * entries. Like the admob group, each is only a key; the text each one resolves to is not held
   * in this class.
   */
  public static final int csj_app_id = 0x7f130072;

  public static final int csj_banner_home = 0x7f130073;

  public static final int csj_banner_rct = 0x7f130074;

  public static final int csj_banner_x75 = 0x7f130075;

  public static final int csj_int = 0x7f130076;

  public static final int csj_open = 0x7f130077;

  public static final int csj_reward = 0x7f130078;

  /**
   * date resumes right after csj_reward at 0x7f130079, so the alphabetical order of names and the
   * numeric order of values agree across group boundaries as well as within them.
   */
  public static final int date = 0x7f130079;

  public static final int delete = 0x7f13007a;

  public static final int delete_all = 0x7f13007b;

  public static final int delete_confirm = 0x7f13007c;

  public static final int delete_failed = 0x7f13007d;

  public static final int delete_files_confirm = 0x7f13007e;

  public static final int delete_ing_tip = 0x7f13007f;

  public static final int delete_origin_confirm = 0x7f130080;

  public static final int delete_success = 0x7f130081;

  public static final int detect_usb_tips = 0x7f130082;

  public static final int device_low_tip = 0x7f130083;

  /**
   * dir_dcim starts at 0x7f13008b after device_low_tip at 0x7f130083, a gap of seven indices. The
   * dir_ prefixed keys then run without a break to dir_top_success at 0x7f13009f.
   */
  public static final int dir_dcim = 0x7f13008b;

  public static final int dir_docs = 0x7f13008c;

  public static final int dir_download = 0x7f13008d;

  public static final int dir_download_qq = 0x7f13008e;

  public static final int dir_download_wx = 0x7f13008f;

  public static final int dir_ignore = 0x7f130090;

  public static final int dir_ignore_cancel = 0x7f130091;

  public static final int dir_ignore_desc = 0x7f130092;

  public static final int dir_ignore_success = 0x7f130093;

  public static final int dir_ignore_tip = 0x7f130094;

  public static final int dir_movies = 0x7f130095;

  public static final int dir_music = 0x7f130096;

  public static final int dir_pictures = 0x7f130097;

  public static final int dir_shortcut_add_to = 0x7f130098;

  public static final int dir_shortcut_added_tip = 0x7f130099;

  public static final int dir_shortcut_canceled_tip = 0x7f13009a;

  public static final int dir_shortcut_remove_from = 0x7f13009b;

  public static final int dir_shortcut_success = 0x7f13009c;

  public static final int dir_shortcut_tip = 0x7f13009d;

  public static final int dir_top_cancel = 0x7f13009e;

  public static final int dir_top_success = 0x7f13009f;

  public static final int disagree = 0x7f1300a0;

  public static final int done = 0x7f1300a1;

  public static final int draggable_tip = 0x7f1300a2;

  public static final int drawing_board = 0x7f1300a3;

  public static final int drawing_board_records = 0x7f1300a4;

  public static final int drawing_erase = 0x7f1300a5;

  public static final int drawing_erase_tip = 0x7f1300a6;

  public static final int drawing_exit_tip = 0x7f1300a7;

  public static final int drawing_name_input = 0x7f1300a8;

  public static final int edit_discard_tip = 0x7f1300a9;

  public static final int edit_success = 0x7f1300aa;

  public static final int encrypt = 0x7f1300ab;

  public static final int encrypt_failed = 0x7f1300ac;

  public static final int encrypt_success = 0x7f1300ad;

  public static final int encrypt_tip = 0x7f1300ae;

  public static final int encryption_zip = 0x7f1300af;

  public static final int excel = 0x7f1300b2;

  public static final int exit = 0x7f1300b3;

  public static final int exit_confirm = 0x7f1300b4;

  public static final int exit_extract = 0x7f1300b5;

  public static final int exit_select = 0x7f1300b6;

  /**
   * extract_failed sits at 0x7f1300ed, far past exit_select at 0x7f1300b6. A check that a value
   * falls inside some range therefore cannot tell whether it is one of the fields declared here.
   */
  public static final int extract_failed = 0x7f1300ed;

  public static final int extract_img = 0x7f1300ee;

  public static final int extract_img_long = 0x7f1300ef;

  public static final int extract_img_tip = 0x7f1300f0;

  public static final int extract_new_page = 0x7f1300f1;

  public static final int extract_success = 0x7f1300f2;

  public static final int failed = 0x7f1300f5;

  public static final int favor_files = 0x7f1300f6;

  public static final int feedback = 0x7f1300f7;

  public static final int feedback_contact_tip = 0x7f1300f8;

  public static final int feedback_input_tip = 0x7f1300f9;

  public static final int feedback_title = 0x7f1300fa;

  public static final int file = 0x7f1300fb;

  public static final int file_analysis = 0x7f1300fc;

  public static final int file_copy_failed = 0x7f1300fd;

  public static final int file_copy_success = 0x7f1300fe;

  public static final int file_encrypted = 0x7f1300ff;

  public static final int file_exists_tip = 0x7f130100;

  public static final int file_exists_title = 0x7f130101;

  public static final int file_manager = 0x7f130102;

  public static final int file_move_failed = 0x7f130103;

  public static final int file_move_success = 0x7f130104;

  public static final int file_name = 0x7f130105;

  public static final int file_not_exist = 0x7f130106;

  public static final int file_not_found = 0x7f130107;

  public static final int file_num_placeholder = 0x7f130108;

  public static final int file_parse_failed = 0x7f130109;

  public static final int file_records = 0x7f13010a;

  public static final int file_scope = 0x7f13010b;

  public static final int file_scope_global_desc = 0x7f13010c;

  public static final int file_scope_public_desc = 0x7f13010d;

  public static final int file_size = 0x7f13010e;

  /**
   * file_size_ (0x7f13010f) differs from file_size (0x7f13010e) only by the trailing underscore,
   * which is part of the name. Writing one where the other is meant compiles without complaint and
   * picks a different entry.
   */
  public static final int file_size_ = 0x7f13010f;

  /**
   * file_ziping at 0x7f130114 comes after file_size_ at 0x7f13010f, leaving four indices unused by
   * any field in this class.
   */
  public static final int file_ziping = 0x7f130114;

  public static final int files = 0x7f130115;

  public static final int fill_feedback = 0x7f130116;

  public static final int fixed_aspect_ratio = 0x7f130117;

  public static final int folder_create_failed = 0x7f130118;

  public static final int folder_create_success = 0x7f130119;

  public static final int folder_exists = 0x7f13011a;

  public static final int folder_files = 0x7f13011b;

  public static final int folder_zip = 0x7f13011c;

  public static final int follow_tip = 0x7f13011d;

  public static final int follow_us = 0x7f13011e;

  public static final int format_converting = 0x7f13011f;

  /**
   * gdt_app_id through gdt_reward are eleven consecutive values, 0x7f130120 to 0x7f13012a. The
   * _test variants among them are distinct constants, each with its own entry.
   */
  public static final int gdt_app_id = 0x7f130120;

  public static final int gdt_banner = 0x7f130121;

  public static final int gdt_banner_other = 0x7f130122;

  public static final int gdt_banner_test = 0x7f130123;

  public static final int gdt_int = 0x7f130124;

  public static final int gdt_int_detail = 0x7f130125;

  public static final int gdt_int_detail_test = 0x7f130126;

  public static final int gdt_int_full = 0x7f130127;

  public static final int gdt_int_test = 0x7f130128;

  public static final int gdt_open = 0x7f130129;

  public static final int gdt_reward = 0x7f13012a;

  public static final int got_it = 0x7f13012b;

  public static final int home = 0x7f13012d;

  public static final int home_sub1_tile = 0x7f13012e;

  public static final int home_sub2_title = 0x7f13012f;

  public static final int home_sub3_title = 0x7f130130;

  public static final int home_title = 0x7f130131;

  public static final int host = 0x7f130132;

  /**
   * hw_banner through hw_open_test run from 0x7f130133 to 0x7f130138, with each _test key one
   * above its partner. Pick between such a pair by field name, never by adding one.
   */
  public static final int hw_banner = 0x7f130133;

  public static final int hw_banner_test = 0x7f130134;

  public static final int hw_int = 0x7f130135;

  public static final int hw_int_test = 0x7f130136;

  public static final int hw_open = 0x7f130137;

  public static final int hw_open_test = 0x7f130138;

  /**
   * image at 0x7f13013a skips index 0x0139, which follows hw_open_test. The img_ keys then run
   * unbroken to img_wh at 0x7f130159.
   */
  public static final int image = 0x7f13013a;

  public static final int image_zip = 0x7f13013b;

  public static final int img_album = 0x7f13013c;

  public static final int img_batch_compress = 0x7f13013d;

  public static final int img_compressed = 0x7f13013e;

  public static final int img_compressed_placeholder = 0x7f13013f;

  public static final int img_convert_save = 0x7f130140;

  public static final int img_delete_origin = 0x7f130141;

  public static final int img_filename = 0x7f130142;

  public static final int img_format = 0x7f130143;

  public static final int img_format_convert = 0x7f130144;

  public static final int img_format_convert_records = 0x7f130145;

  public static final int img_origin = 0x7f130146;

  public static final int img_origin_placeholder = 0x7f130147;

  public static final int img_px_custom = 0x7f130148;

  public static final int img_px_custom_sub = 0x7f130149;

  public static final int img_px_medium = 0x7f13014a;

  public static final int img_px_origin = 0x7f13014b;

  public static final int img_px_small = 0x7f13014c;

  public static final int img_quality = 0x7f13014d;

  public static final int img_quality_desc = 0x7f13014e;

  public static final int img_records = 0x7f13014f;

  public static final int img_remove_tip = 0x7f130150;

  public static final int img_scale = 0x7f130151;

  public static final int img_scale_only = 0x7f130152;

  public static final int img_single_compress = 0x7f130153;

  public static final int img_tiny = 0x7f130154;

  public static final int img_tiny_save = 0x7f130155;

  public static final int img_tinying = 0x7f130156;

  public static final int img_to_pdf = 0x7f130157;

  public static final int img_tools = 0x7f130158;

  public static final int img_wh = 0x7f130159;

  public static final int import_img = 0x7f13015a;

  public static final int import_img_tip = 0x7f13015b;

  public static final int import_pages = 0x7f13015c;

  public static final int import_video = 0x7f13015d;

  public static final int in_app_view = 0x7f13015e;

  public static final int input_encrypt_psw = 0x7f13015f;

  public static final int input_unzip_psw_tip = 0x7f130160;

  public static final int insert_after = 0x7f130161;

  public static final int insert_before = 0x7f130162;

  public static final int install_failed = 0x7f130163;

  public static final int installed = 0x7f130164;

  public static final int internal_storage = 0x7f130165;

  public static final int kind_tips = 0x7f130167;

  public static final int kind_tips_content = 0x7f130168;

  public static final int kind_tips_content2 = 0x7f130169;

  public static final int label = 0x7f13016a;

  public static final int label_delete_tip = 0x7f13016b;

  public static final int label_exist = 0x7f13016c;

  public static final int label_file_remove = 0x7f13016d;

  public static final int label_file_remove_tip = 0x7f13016e;

  public static final int label_input_tip = 0x7f13016f;

  public static final int label_list = 0x7f130170;

  public static final int label_parent_dir = 0x7f130171;

  public static final int label_rename = 0x7f130172;

  /**
   * lan_en and lan_simple_zh are adjacent, 0x7f130173 and 0x7f130174. Code that picks one of them
   * gets an int to resolve like any other key; nothing in this class ties either value to a
   * locale.
   */
  public static final int lan_en = 0x7f130173;

  public static final int lan_simple_zh = 0x7f130174;

  public static final int large_files = 0x7f130175;

  public static final int last_3_month = 0x7f130176;

  public static final int left = 0x7f130177;

  public static final int load_failed = 0x7f130178;

  public static final int loading = 0x7f130179;

  public static final int local_device = 0x7f13017a;

  public static final int long_term_files = 0x7f13017b;

  /**
   * merge jumps to 0x7f1301a1 from long_term_files at 0x7f13017b, a gap of 37 indices. A loop or
   * table keyed by index position would drift at points like this.
   */
  public static final int merge = 0x7f1301a1;

  public static final int merge_failed_tip = 0x7f1301a2;

  public static final int merge_success = 0x7f1301a3;

  public static final int modify_watermark = 0x7f1301a4;

  public static final int more = 0x7f1301a5;

  public static final int more_feature = 0x7f1301a6;

  public static final int move = 0x7f1301a7;

  public static final int move_copy_tip = 0x7f1301a8;

  public static final int move_copy_to_child_tip = 0x7f1301a9;

  public static final int move_to = 0x7f1301aa;

  public static final int move_to_rb = 0x7f1301ab;

  /**
   * multi_select jumps to 0x7f1301ea from move_to_rb at 0x7f1301ab, the widest gap so far at 62
   * indices. Again, no field in this class holds any of them.
   */
  public static final int multi_select = 0x7f1301ea;

  public static final int name_empty_tip = 0x7f1301eb;

  public static final int new_files_detected = 0x7f1301ec;

  public static final int new_folder = 0x7f1301ed;

  public static final int next = 0x7f1301ee;

  public static final int no = 0x7f1301ef;

  public static final int no_browser = 0x7f1301f0;

  public static final int no_content = 0x7f1301f1;

  public static final int no_device_selected = 0x7f1301f2;

  public static final int no_device_tip = 0x7f1301f3;

  public static final int no_drawing_tip = 0x7f1301f4;

  public static final int no_file = 0x7f1301f5;

  public static final int no_file_found = 0x7f1301f6;

  public static final int no_more_content = 0x7f1301f7;

  public static final int no_netWork = 0x7f1301f8;

  public static final int no_outer_tip = 0x7f1301f9;

  public static final int no_pmn_nearby = 0x7f1301fa;

  public static final int no_select_import_page_tip = 0x7f1301fb;

  public static final int no_select_page_tip = 0x7f1301fc;

  public static final int not_input_yet = 0x7f1301fd;

  public static final int not_install = 0x7f1301fe;

  public static final int not_select_tip = 0x7f1301ff;

  public static final int one_key_zip = 0x7f130200;

  public static final int open = 0x7f130201;

  public static final int original_have_deleted = 0x7f130202;

  public static final int other = 0x7f130203;

  public static final int other_app_open = 0x7f130204;

  public static final int outer_device = 0x7f130205;

  public static final int outer_u = 0x7f130206;

  public static final int output_file_size = 0x7f130207;

  public static final int output_filepath = 0x7f130208;

  public static final int output_name = 0x7f130209;

  public static final int output_path = 0x7f13020a;

  /**
   * The p2p_ keys run unbroken from p2p_conn_failed at 0x7f13020b to p2p_transferring_tip at
   * 0x7f13021d, nineteen entries, followed directly by parent_dir at 0x7f13021e.
   */
  public static final int p2p_conn_failed = 0x7f13020b;

  public static final int p2p_conn_ing = 0x7f13020c;

  public static final int p2p_conn_success_receiver = 0x7f13020d;

  public static final int p2p_conn_success_sender = 0x7f13020e;

  public static final int p2p_conn_waiting = 0x7f13020f;

  public static final int p2p_cur_device = 0x7f130210;

  public static final int p2p_not_support = 0x7f130211;

  public static final int p2p_rcv_agree = 0x7f130212;

  public static final int p2p_rcv_device = 0x7f130213;

  public static final int p2p_record = 0x7f130214;

  public static final int p2p_search_device_tip = 0x7f130215;

  public static final int p2p_search_devices = 0x7f130216;

  public static final int p2p_select_device = 0x7f130217;

  public static final int p2p_step1 = 0x7f130218;

  public static final int p2p_step2 = 0x7f130219;

  public static final int p2p_step3 = 0x7f13021a;

  public static final int p2p_trans = 0x7f13021b;

  public static final int p2p_trans_close_tip = 0x7f13021c;

  public static final int p2p_transferring_tip = 0x7f13021d;

  public static final int parent_dir = 0x7f13021e;

  /**
   * path_analyze_cards at 0x7f130220 skips index 0x021f. The path_ keys then run through path_main
   * at 0x7f130228.
   */
  public static final int path_analyze_cards = 0x7f130220;

  public static final int path_browser = 0x7f130221;

  public static final int path_clear = 0x7f130222;

  public static final int path_custom_tab = 0x7f130223;

  public static final int path_file_favor = 0x7f130224;

  public static final int path_file_labels = 0x7f130225;

  public static final int path_file_search = 0x7f130226;

  public static final int path_hot_splash = 0x7f130227;

  public static final int path_main = 0x7f130228;

  /**
   * pdf starts at 0x7f13022d after a gap following path_main. The pdf_ keys continue to pdf_tools
   * at 0x7f13023a.
   */
  public static final int pdf = 0x7f13022d;

  public static final int pdf_compress = 0x7f13022e;

  public static final int pdf_encryption = 0x7f13022f;

  public static final int pdf_merge = 0x7f130230;

  public static final int pdf_page_delete_tip = 0x7f130231;

  public static final int pdf_page_manager = 0x7f130232;

  public static final int pdf_records = 0x7f130233;

  public static final int pdf_split = 0x7f130234;

  public static final int pdf_split_merge_record = 0x7f130235;

  public static final int pdf_tb = 0x7f130236;

  public static final int pdf_to_encrypt = 0x7f130237;

  public static final int pdf_to_merge = 0x7f130238;

  public static final int pdf_to_split = 0x7f130239;

  public static final int pdf_tools = 0x7f13023a;

  public static final int pen_size = 0x7f13023b;

  public static final int pixel = 0x7f13023e;

  public static final int plz_input_content = 0x7f13023f;

  public static final int plz_input_psw = 0x7f130240;

  public static final int pmn_grant_tip = 0x7f130241;

  public static final int pmn_grant_tip2 = 0x7f130242;

  public static final int pmn_grant_tip3 = 0x7f130243;

  public static final int pmn_grant_tip4 = 0x7f130244;

  public static final int ppt = 0x7f130245;

  public static final int print = 0x7f130246;

  public static final int privacy_policy = 0x7f130247;

  /**
   * privacy_policy_ (0x7f130248) and privacy_policy (0x7f130247) are separate entries
   * distinguished only by the trailing underscore. Swapping them still compiles, but it shows a
   * different string.
   */
  public static final int privacy_policy_ = 0x7f130248;

  public static final int psw_auth = 0x7f130249;

  public static final int psw_auth_tip = 0x7f13024a;

  public static final int psw_error = 0x7f13024b;

  public static final int rar = 0x7f13024c;

  public static final int rb_del_all_confirm = 0x7f13024d;

  public static final int rb_del_confirm = 0x7f13024e;

  public static final int rb_del_tip = 0x7f13024f;

  public static final int rb_recover_failed = 0x7f130250;

  public static final int rb_recover_success = 0x7f130251;

  public static final int rb_recover_title = 0x7f130252;

  /**
   * rct_1_day, rct_1_month, rct_1_week and rct_3_day follow the alphabetical order of their names,
   * not the length of any period. Their values 0x7f130253 to 0x7f130256 give no duration order
   * that code could rely on.
   */
  public static final int rct_1_day = 0x7f130253;

  public static final int rct_1_month = 0x7f130254;

  public static final int rct_1_week = 0x7f130255;

  public static final int rct_3_day = 0x7f130256;

  public static final int reading_setting = 0x7f130257;

  public static final int receive = 0x7f130258;

  public static final int recent = 0x7f130259;

  public static final int recycle_bin = 0x7f13025a;

  public static final int remain = 0x7f13025b;

  public static final int remove = 0x7f13025c;

  public static final int remove_failed = 0x7f13025d;

  public static final int remove_success = 0x7f13025e;

  public static final int remove_watermark = 0x7f13025f;

  public static final int rename = 0x7f130260;

  public static final int rename_failed = 0x7f130261;

  public static final int rename_file = 0x7f130262;

  public static final int rename_success = 0x7f130263;

  public static final int replace = 0x7f130264;

  public static final int req_pmn = 0x7f130265;

  public static final int reset = 0x7f130266;

  public static final int right = 0x7f130267;

  public static final int root_dir = 0x7f130268;

  public static final int rtf = 0x7f130269;

  public static final int saturation = 0x7f13026a;

  public static final int save = 0x7f13026b;

  public static final int save_all_pages_to_new_doc = 0x7f13026c;

  public static final int save_drawing_area = 0x7f13026d;

  public static final int save_failed = 0x7f13026e;

  public static final int save_img_area = 0x7f13026f;

  public static final int save_location = 0x7f130270;

  public static final int save_success = 0x7f130271;

  public static final int save_to_album = 0x7f130272;

  public static final int save_to_img = 0x7f130273;

  public static final int save_to_pdf = 0x7f130274;

  public static final int scanning = 0x7f130275;

  public static final int scheme = 0x7f130276;

  public static final int search = 0x7f130277;

  public static final int search_files = 0x7f130278;

  /**
   * search_result at 0x7f13027a skips 0x0279, which would follow search_files. Code iterating the
   * search_ keys must list them by name.
   */
  public static final int search_result = 0x7f13027a;

  public static final int search_scope = 0x7f13027b;

  public static final int search_tips = 0x7f13027c;

  public static final int search_type = 0x7f13027d;

  /**
   * select at 0x7f130281 follows search_type at 0x7f13027d, leaving three indices with no field
   * here.
   */
  public static final int select = 0x7f130281;

  public static final int select_all = 0x7f130282;

  public static final int select_device = 0x7f130283;

  public static final int select_file = 0x7f130284;

  public static final int select_img = 0x7f130285;

  public static final int select_language = 0x7f130286;

  public static final int select_open_app = 0x7f130287;

  public static final int select_page_to_extract = 0x7f130288;

  public static final int select_video = 0x7f130289;

  public static final int select_x_pages = 0x7f13028a;

  public static final int select_zip_files = 0x7f13028b;

  /**
   * selected_x, selected_x_files, selected_x_imgs and selected_x_videos are four adjacent
   * constants, 0x7f13028c to 0x7f13028f, each its own entry.
   */
  public static final int selected_x = 0x7f13028c;

  public static final int selected_x_files = 0x7f13028d;

  public static final int selected_x_imgs = 0x7f13028e;

  public static final int selected_x_videos = 0x7f13028f;

  public static final int send = 0x7f130290;

  public static final int send_to_x = 0x7f130291;

  public static final int set_success = 0x7f130292;

  public static final int setting = 0x7f130293;

  public static final int sever_error = 0x7f130294;

  public static final int share = 0x7f130295;

  public static final int share_app = 0x7f130296;

  public static final int share_app_body = 0x7f130297;

  public static final int share_app_subject = 0x7f130298;

  public static final int share_app_via = 0x7f130299;

  public static final int share_file = 0x7f13029a;

  /**
   * sim_files at 0x7f13029d follows share_file at 0x7f13029a, leaving two indices unused.
   */
  public static final int sim_files = 0x7f13029d;

  public static final int sim_img = 0x7f13029e;

  public static final int sim_video = 0x7f13029f;

  public static final int single_select = 0x7f1302a0;

  public static final int skip = 0x7f1302a1;

  public static final int specified_width_height = 0x7f1302a2;

  public static final int specify_height = 0x7f1302a3;

  public static final int specify_width = 0x7f1302a4;

  public static final int specify_width_height = 0x7f1302a5;

  public static final int splash_text = 0x7f1302a6;

  public static final int split_view_tip = 0x7f1302a7;

  public static final int ss_all = 0x7f1302a8;

  public static final int ss_public = 0x7f1302a9;

  /**
   * storage_device at 0x7f1302ab skips 0x02aa after ss_public at 0x7f1302a9.
   */
  public static final int storage_device = 0x7f1302ab;

  public static final int store = 0x7f1302ac;

  public static final int sure_exit = 0x7f1302ad;

  /**
   * tab_unzip at 0x7f1302b2 follows sure_exit at 0x7f1302ad, leaving four indices unused. The t-
   * keys that follow run unbroken to txt_to_pdf at 0x7f1302d8.
   */
  public static final int tab_unzip = 0x7f1302b2;

  public static final int tab_zip = 0x7f1302b3;

  public static final int table = 0x7f1302b4;

  public static final int text = 0x7f1302b5;

  public static final int text_prev = 0x7f1302b6;

  public static final int thank_share = 0x7f1302b7;

  public static final int tiny_failed = 0x7f1302b8;

  public static final int tiny_import_img = 0x7f1302b9;

  public static final int tiny_success = 0x7f1302ba;

  public static final int tip_blank_fond = 0x7f1302bb;

  public static final int tip_duplicate_fond = 0x7f1302bc;

  public static final int tip_item_draggable = 0x7f1302bd;

  public static final int tip_large_fond = 0x7f1302be;

  public static final int tip_loading_error = 0x7f1302bf;

  public static final int tip_long_click = 0x7f1302c0;

  public static final int tip_long_term_fond = 0x7f1302c1;

  public static final int title_zip_unzip = 0x7f1302c2;

  public static final int to_compress = 0x7f1302c3;

  public static final int to_grant = 0x7f1302c4;

  public static final int to_pdf = 0x7f1302c5;

  public static final int to_pdf_records = 0x7f1302c6;

  public static final int to_pdf_success = 0x7f1302c7;

  public static final int to_set = 0x7f1302c8;

  public static final int to_unzip = 0x7f1302c9;

  public static final int to_view = 0x7f1302ca;

  public static final int to_view_dir = 0x7f1302cb;

  public static final int to_view_output = 0x7f1302cc;

  public static final int to_view_tip = 0x7f1302cd;

  public static final int to_zip = 0x7f1302ce;

  public static final int today = 0x7f1302cf;

  public static final int tools = 0x7f1302d0;

  public static final int tools_other = 0x7f1302d1;

  public static final int tools_records_view = 0x7f1302d2;

  public static final int tools_title = 0x7f1302d3;

  public static final int top_cancel = 0x7f1302d4;

  public static final int top_up = 0x7f1302d5;

  public static final int total_x_pages = 0x7f1302d6;

  public static final int transparency = 0x7f1302d7;

  public static final int txt_to_pdf = 0x7f1302d8;

  /**
   * um_app_key at 0x7f1302e1 follows txt_to_pdf at 0x7f1302d8, a gap of eight indices.
   * um_test_scheme, one above it, is a separate key.
   */
  public static final int um_app_key = 0x7f1302e1;

  public static final int um_test_scheme = 0x7f1302e2;

  public static final int unity_file = 0x7f1302e3;

  public static final int unity_files = 0x7f1302e4;

  public static final int unselect_all = 0x7f1302e5;

  public static final int unzip_current_file = 0x7f1302e6;

  public static final int unzip_failed = 0x7f1302e7;

  public static final int unzip_file = 0x7f1302e8;

  public static final int unzip_psw = 0x7f1302e9;

  public static final int unzip_records = 0x7f1302ea;

  public static final int unzip_success = 0x7f1302eb;

  public static final int unzip_tip = 0x7f1302ec;

  public static final int upgrade_app = 0x7f1302ed;

  public static final int user_agreement = 0x7f1302ee;

  /**
   * user_agreement_ (0x7f1302ef) and user_agreement (0x7f1302ee) are distinct constants that
   * differ only by the trailing underscore. Code must name the one it means exactly.
   */
  public static final int user_agreement_ = 0x7f1302ef;

  public static final int user_manual = 0x7f1302f0;

  public static final int video = 0x7f1302f1;

  public static final int video_compress = 0x7f1302f2;

  public static final int video_compress_failed = 0x7f1302f3;

  public static final int video_compress_record = 0x7f1302f4;

  public static final int video_compress_success = 0x7f1302f5;

  public static final int video_zip = 0x7f1302f6;

  public static final int view = 0x7f1302f7;

  public static final int view_now = 0x7f1302f8;

  public static final int view_text_content = 0x7f1302f9;

  public static final int viewed = 0x7f1302fa;

  public static final int w_h_exceed = 0x7f1302fb;

  public static final int w_h_limit_tip = 0x7f1302fc;

  public static final int w_h_zero = 0x7f1302fd;

  public static final int watermark_add_failed = 0x7f1302fe;

  public static final int watermark_add_success = 0x7f1302ff;

  public static final int wm_model_fill = 0x7f130300;

  public static final int wm_model_single = 0x7f130301;

  public static final int wm_size = 0x7f130302;

  public static final int wm_transparency = 0x7f130303;

  public static final int word = 0x7f130304;

  /**
   * wx_app_id at 0x7f130308 follows word at 0x7f130304, leaving three indices unused before it.
   */
  public static final int wx_app_id = 0x7f130308;

  public static final int x_files = 0x7f130309;

  public static final int yes = 0x7f13030a;

  /**
   * yes_ (0x7f13030b) and yes (0x7f13030a) are separate entries, so each call site resolves to its
   * own text.
   */
  public static final int yes_ = 0x7f13030b;

  public static final int yesterday = 0x7f13030c;

  public static final int zip = 0x7f13030d;

  public static final int zip_directly = 0x7f13030e;

  public static final int zip_encrypted = 0x7f13030f;

  public static final int zip_failed_tip = 0x7f130310;

  public static final int zip_file = 0x7f130311;

  public static final int zip_multi_tip = 0x7f130312;

  public static final int zip_records = 0x7f130313;

  public static final int zip_success = 0x7f130314;

  public static final int zip_success_tip = 0x7f130315;

  public static final int zip_tip = 0x7f130316;

  /**
   * zip_unzip_records at 0x7f130317 is the largest value in the class. Across the 530 fields, the
   * smallest is add at 0x7f13001b, and every field in between is strictly greater than the one
   * declared before it.
   */
  public static final int zip_unzip_records = 0x7f130317;
}
