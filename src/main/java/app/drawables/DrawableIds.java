/*
 * Maps drawable names to int ids, one public static final field per name, in a final class that
 * holds nothing but static fields. Most fields are constant variables, so the compiler copies
 * their values into each class that reads them, and a changed value reaches those classes only
 * after they are recompiled. The five fields assigned in the static block are read from this class
 * at run time instead, and reading one triggers initialization of the class. Names run in
 * alphabetical order and values rise with them from 0x7f08000d to 0x7f0801da, skipping some values
 * along the way.
 */
package app.drawables;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance carries no
 * state, and callers read the fields through the class name.
 */
public final class DrawableIds {
  /**
   * Opens a run of 79 consecutive values, from 0x7f08000d here to 0x7f08005b at abc_vector_test,
   * each one above the field before it, so any value chosen for a new name inside this run would
   * equal an existing one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000d;

  public static final int abc_action_bar_item_background_material = 0x7f08000e;

  public static final int abc_btn_borderless_material = 0x7f08000f;

  public static final int abc_btn_check_material = 0x7f080010;

  public static final int abc_btn_check_material_anim = 0x7f080011;

  /**
   * The numeric suffixes 000 and 015 do not enter the value: this pair gets 0x7f080012 and
   * 0x7f080013 purely from their place in the sorted run.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_colored_material = 0x7f080014;

  public static final int abc_btn_default_mtrl_shape = 0x7f080015;

  public static final int abc_btn_radio_material = 0x7f080016;

  public static final int abc_btn_radio_material_anim = 0x7f080017;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080018;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080019;

  /**
   * Likewise 00001 and 00012 map to the adjacent values 0x7f08001a and 0x7f08001b, one apart
   * although the suffixes differ by eleven.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001a;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001b;

  public static final int abc_cab_background_internal_bg = 0x7f08001c;

  public static final int abc_cab_background_top_material = 0x7f08001d;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001e;

  public static final int abc_control_background_material = 0x7f08001f;

  public static final int abc_dialog_material_background = 0x7f080020;

  public static final int abc_edit_text_material = 0x7f080021;

  public static final int abc_ic_ab_back_material = 0x7f080022;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080023;

  public static final int abc_ic_clear_material = 0x7f080024;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_go_search_api_material = 0x7f080026;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080027;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080028;

  public static final int abc_ic_menu_overflow_material = 0x7f080029;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002a;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002b;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002c;

  public static final int abc_ic_search_api_material = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  /**
   * Suffixes 000 and 005 again yield consecutive values, 0x7f080043 and 0x7f080044.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_star_black_48dp = 0x7f08004c;

  public static final int abc_star_half_black_48dp = 0x7f08004d;

  public static final int abc_switch_thumb_material = 0x7f08004e;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004f;

  public static final int abc_tab_indicator_material = 0x7f080050;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080051;

  public static final int abc_text_cursor_material = 0x7f080052;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080055;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_material = 0x7f08005a;

  public static final int abc_vector_test = 0x7f08005b;

  /**
   * The run breaks here: after 0x7f08005b the next value is 0x7f08005f, so 0x7f08005c to
   * 0x7f08005e have no name in this class.
   */
  public static final int android_views_ic_camera_filled = 0x7f08005f;

  /**
   * Another jump, of eight values, from 0x7f08005f to 0x7f080067; this pair then takes 0x7f080067
   * and 0x7f080068.
   */
  public static final int avd_hide_password = 0x7f080067;

  public static final int avd_show_password = 0x7f080068;

  /**
   * Starts at 0x7f080069, and the following field skips 0x7f08006a, going straight to 0x7f08006b.
   */
  public static final int bg_border_rounded = 0x7f080069;

  public static final int bg_snackbar = 0x7f08006b;

  public static final int bg_status_canceled = 0x7f08006c;

  public static final int bg_status_confirmed = 0x7f08006d;

  public static final int bg_status_pending = 0x7f08006e;

  /**
   * Fifteen values, 0x7f08006f through 0x7f08007d, are passed over between the last bg_ entry at
   * 0x7f08006e and this one at 0x7f08007e.
   */
  public static final int btn_base_facebook = 0x7f08007e;

  public static final int btn_base_facebook_disabled = 0x7f08007f;

  public static final int btn_base_facebook_enabled = 0x7f080080;

  public static final int btn_base_primary = 0x7f080081;

  public static final int btn_base_primary_disabled = 0x7f080082;

  public static final int btn_base_primary_enabled = 0x7f080083;

  public static final int btn_base_primary_pressed = 0x7f080084;

  /**
   * 0x7f080085 is skipped between btn_base_primary_pressed at 0x7f080084 and this field at
   * 0x7f080086.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080086;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080087;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080088;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080089;

  /**
   * Sits alone at 0x7f08008b, with 0x7f08008a skipped before it and 0x7f08008c to 0x7f08008e
   * skipped after it.
   */
  public static final int btn_email_register_disabled = 0x7f08008b;

  public static final int btn_radio_off_mtrl = 0x7f08008f;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080090;

  public static final int btn_radio_on_mtrl = 0x7f080091;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080092;

  /**
   * Nine values, 0x7f080093 through 0x7f08009b, lie between the last radio entry and this group of
   * four, which runs from 0x7f08009c to 0x7f08009f.
   */
  public static final int circle_disabled = 0x7f08009c;

  public static final int circle_ripple = 0x7f08009d;

  public static final int circle_selectable = 0x7f08009e;

  public static final int circle_selected = 0x7f08009f;

  /**
   * Starts an unbroken stretch of 43 values, from 0x7f0800a3 here through 0x7f0800cd at
   * cursor_color, crossing two name prefixes.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f0800a3;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800a4;

  public static final int com_facebook_auth_dialog_header_background = 0x7f0800a5;

  public static final int com_facebook_button_background = 0x7f0800a6;

  public static final int com_facebook_button_icon = 0x7f0800a7;

  public static final int com_facebook_button_like_background = 0x7f0800a8;

  public static final int com_facebook_button_like_icon_selected = 0x7f0800a9;

  public static final int com_facebook_button_send_background = 0x7f0800aa;

  public static final int com_facebook_button_send_icon_blue = 0x7f0800ab;

  public static final int com_facebook_button_send_icon_white = 0x7f0800ac;

  public static final int com_facebook_close = 0x7f0800ad;

  public static final int com_facebook_favicon_blue = 0x7f0800ae;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800af;

  public static final int com_facebook_profile_picture_blank_square = 0x7f0800b0;

  public static final int com_facebook_send_button_icon = 0x7f0800b1;

  public static final int com_facebook_tooltip_black_background = 0x7f0800b2;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f0800b3;

  public static final int com_facebook_tooltip_black_topnub = 0x7f0800b4;

  public static final int com_facebook_tooltip_black_xout = 0x7f0800b5;

  public static final int com_facebook_tooltip_blue_background = 0x7f0800b6;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0800b7;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f0800b8;

  public static final int com_facebook_tooltip_blue_xout = 0x7f0800b9;

  /**
   * The stretch continues without a gap: the nineteen entries with this prefix take 0x7f0800ba
   * through 0x7f0800cc.
   */
  public static final int common_full_open_on_phone = 0x7f0800ba;

  public static final int common_google_signin_btn_icon_dark = 0x7f0800bb;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800bc;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800bd;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800be;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0800bf;

  public static final int common_google_signin_btn_icon_light = 0x7f0800c0;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800c1;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800c2;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800c3;

  public static final int common_google_signin_btn_text_dark = 0x7f0800c4;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800c5;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800c6;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800c7;

  public static final int common_google_signin_btn_text_disabled = 0x7f0800c8;

  public static final int common_google_signin_btn_text_light = 0x7f0800c9;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0800ca;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0800cb;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800cc;

  public static final int cursor_color = 0x7f0800cd;

  /**
   * 0x7f0800ce is skipped, ending the 43-value stretch; the five fields from here then run
   * 0x7f0800cf to 0x7f0800d3.
   */
  public static final int design_fab_background = 0x7f0800cf;

  public static final int design_ic_visibility = 0x7f0800d0;

  public static final int design_ic_visibility_off = 0x7f0800d1;

  public static final int design_password_eye = 0x7f0800d2;

  public static final int design_snackbar_background = 0x7f0800d3;

  /**
   * Eight values, 0x7f0800d4 through 0x7f0800db, lie between the previous field and this pair at
   * 0x7f0800dc and 0x7f0800dd.
   */
  public static final int googleg_disabled_color_18 = 0x7f0800dc;

  public static final int googleg_standard_color_18 = 0x7f0800dd;

  /**
   * Blank final with no initializer: the compiler accepts it only because the static block assigns
   * it exactly once, and because it is not a constant expression it cannot serve as a switch case
   * label or an annotation element value.
   */
  public static final int ic_area;

  /**
   * Resumes the sequence at 0x7f0800eb, two above ic_area's 0x7f0800e9, with 0x7f0800ea between
   * them unnamed.
   */
  public static final int ic_autocomplete_account = 0x7f0800eb;

  public static final int ic_autocomplete_condo = 0x7f0800ec;

  public static final int ic_autocomplete_location = 0x7f0800ed;

  /**
   * 0x7f0800ee is skipped, and this field and the next three take 0x7f0800ef through 0x7f0800f2.
   */
  public static final int ic_base_back = 0x7f0800ef;

  public static final int ic_base_check_circle = 0x7f0800f0;

  public static final int ic_base_close = 0x7f0800f1;

  public static final int ic_base_grupo_zap = 0x7f0800f2;

  /**
   * Blank final like ic_area; its value in the static block, 0x7f0800f3, follows on from
   * 0x7f0800f2 just above, keeping the run unbroken even though the number is not written here.
   */
  public static final int ic_bathroom;

  /**
   * Also assigned in the static block, at 0x7f0800f4; code that switches on drawable ids has to
   * compare this and the other four blank finals with if statements rather than case labels.
   */
  public static final int ic_bedroom;

  /**
   * Four values, 0x7f0800f5 to 0x7f0800f8, are skipped after ic_bedroom before this field at
   * 0x7f0800f9.
   */
  public static final int ic_calendar = 0x7f0800f9;

  public static final int ic_calendar_legacy = 0x7f0800fa;

  public static final int ic_camera = 0x7f0800fb;

  public static final int ic_card_favorite = 0x7f0800fc;

  public static final int ic_card_favorite_filled = 0x7f0800fd;

  public static final int ic_card_location = 0x7f0800fe;

  public static final int ic_carousel_indicator = 0x7f0800ff;

  public static final int ic_carousel_indicator_unselected = 0x7f080100;

  /**
   * Jumps from 0x7f080100 above to 0x7f080103, skipping two values.
   */
  public static final int ic_clock_black_24dp = 0x7f080103;

  public static final int ic_close_gray_47 = 0x7f080108;

  public static final int ic_confirm = 0x7f080109;

  /**
   * Six values, 0x7f08010a through 0x7f08010f, lie between ic_confirm and this field.
   */
  public static final int ic_email = 0x7f080110;

  public static final int ic_error = 0x7f080111;

  public static final int ic_filter = 0x7f080118;

  public static final int ic_home = 0x7f08011b;

  public static final int ic_hour = 0x7f08011c;

  public static final int ic_important = 0x7f08011d;

  public static final int ic_keyboard_black_24dp = 0x7f08011e;

  public static final int ic_launcher_aluguel_foreground = 0x7f08011f;

  public static final int ic_launcher_foreground = 0x7f080120;

  /**
   * Skips 0x7f080121 to 0x7f080123; the three entries from here take 0x7f080124 to 0x7f080126.
   */
  public static final int ic_m3_chip_check = 0x7f080124;

  public static final int ic_m3_chip_checked_circle = 0x7f080125;

  public static final int ic_m3_chip_close = 0x7f080126;

  public static final int ic_map = 0x7f080127;

  public static final int ic_map_legacy = 0x7f080128;

  /**
   * Seven values, 0x7f080129 through 0x7f08012f, are passed over before 0x7f080130.
   */
  public static final int ic_money = 0x7f080130;

  public static final int ic_mtrl_checked_circle = 0x7f080131;

  public static final int ic_mtrl_chip_checked_black = 0x7f080132;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080133;

  public static final int ic_mtrl_chip_close_circle = 0x7f080134;

  /**
   * Blank final whose value in the static block, 0x7f080136, falls between 0x7f080134 above and
   * 0x7f08013c below, so the sorted order holds although the number appears only in the static
   * block.
   */
  public static final int ic_parking;

  public static final int ic_proposal_info = 0x7f08013c;

  /**
   * Twelve values, 0x7f08013d through 0x7f080148, lie between ic_proposal_info and this field.
   */
  public static final int ic_warning = 0x7f080149;

  public static final int ic_whatsapp = 0x7f08014a;

  /**
   * Last of the five blank finals; its value in the static block, 0x7f08015b, lands between
   * 0x7f08014a above and 0x7f08015e below, in step with its name's sorted place.
   */
  public static final int img_mortgage_banner;

  public static final int ldp_ic_clock = 0x7f08015e;

  /**
   * After 0x7f08015e, 0x7f08015f is skipped; these eight fields then take 0x7f080160 through
   * 0x7f080167.
   */
  public static final int m3_appbar_background = 0x7f080160;

  public static final int m3_popupmenu_background_overlay = 0x7f080161;

  public static final int m3_radiobutton_ripple = 0x7f080162;

  public static final int m3_selection_control_ripple = 0x7f080163;

  public static final int m3_tabs_background = 0x7f080164;

  public static final int m3_tabs_line_indicator = 0x7f080165;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080166;

  public static final int m3_tabs_transparent_background = 0x7f080167;

  /**
   * Two values are skipped after 0x7f080167, and the ten fields from here run unbroken from
   * 0x7f08016a to 0x7f080173.
   */
  public static final int material_cursor_drawable = 0x7f08016a;

  public static final int material_ic_calendar_black_24dp = 0x7f08016b;

  public static final int material_ic_clear_black_24dp = 0x7f08016c;

  public static final int material_ic_edit_black_24dp = 0x7f08016d;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08016e;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08016f;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080170;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080171;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080172;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080173;

  /**
   * Skips 0x7f080174 and 0x7f080175, then starts a run of twenty consecutive values ending at
   * 0x7f080189 with navigation_empty_icon.
   */
  public static final int messenger_bubble_large_blue = 0x7f080176;

  public static final int messenger_bubble_large_white = 0x7f080177;

  public static final int messenger_bubble_small_blue = 0x7f080178;

  public static final int messenger_bubble_small_white = 0x7f080179;

  public static final int messenger_button_blue_bg_round = 0x7f08017a;

  public static final int messenger_button_blue_bg_selector = 0x7f08017b;

  public static final int messenger_button_send_round_shadow = 0x7f08017c;

  public static final int messenger_button_white_bg_round = 0x7f08017d;

  public static final int messenger_button_white_bg_selector = 0x7f08017e;

  public static final int mtrl_dialog_background = 0x7f08017f;

  public static final int mtrl_dropdown_arrow = 0x7f080180;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080181;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080182;

  public static final int mtrl_ic_cancel = 0x7f080183;

  public static final int mtrl_ic_error = 0x7f080184;

  public static final int mtrl_navigation_bar_item_background = 0x7f080185;

  public static final int mtrl_popupmenu_background = 0x7f080186;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080187;

  public static final int mtrl_tabs_default_indicator = 0x7f080188;

  public static final int navigation_empty_icon = 0x7f080189;

  /**
   * Twelve consecutive values, 0x7f08018c through 0x7f080197, span two prefixes; 0x7f08018a and
   * 0x7f08018b before them are skipped.
   */
  public static final int notification_action_background = 0x7f08018c;

  public static final int notification_bg = 0x7f08018d;

  public static final int notification_bg_low = 0x7f08018e;

  public static final int notification_bg_low_normal = 0x7f08018f;

  public static final int notification_bg_low_pressed = 0x7f080190;

  public static final int notification_bg_normal = 0x7f080191;

  public static final int notification_bg_normal_pressed = 0x7f080192;

  public static final int notification_icon_background = 0x7f080193;

  public static final int notification_template_icon_bg = 0x7f080194;

  public static final int notification_template_icon_low_bg = 0x7f080195;

  public static final int notification_tile_bg = 0x7f080196;

  public static final int notify_panel_notification_icon_bg = 0x7f080197;

  public static final int outline_button = 0x7f08019a;

  /**
   * The widest gap in the table: 23 values, 0x7f08019b through 0x7f0801b1, lie between
   * outline_button and this field.
   */
  public static final int scheduler_disabled = 0x7f0801b2;

  public static final int scheduler_ripple = 0x7f0801b3;

  public static final int scheduler_selectable = 0x7f0801b4;

  /**
   * Another wide gap, of 22 values from 0x7f0801b5 through 0x7f0801ca, comes before this pair at
   * 0x7f0801cb and 0x7f0801cc.
   */
  public static final int test_custom_background = 0x7f0801cb;

  public static final int test_level_drawable = 0x7f0801cc;

  public static final int tooltip_frame_dark = 0x7f0801d2;

  public static final int tooltip_frame_light = 0x7f0801d3;

  public static final int white_radius = 0x7f0801d8;

  /**
   * Highest value in the table, 0x7f0801da; 0x7f0801d9 just before it is skipped.
   */
  public static final int zap_logo = 0x7f0801da;

  // Assigned here, so these ids are not compile-time constants.
  static {
    // These assignments run once, when DrawableIds is first initialized. Because the constant
    // fields above are inlined into callers, reads of these five are the ones that require this
    // class to be initialized, and each value sits between the values of its sorted neighbours.
    ic_area = 0x7f0800e9;
    ic_bathroom = 0x7f0800f3;
    ic_bedroom = 0x7f0800f4;
    ic_parking = 0x7f080136;
    img_mortgage_banner = 0x7f08015b;
  }
}
