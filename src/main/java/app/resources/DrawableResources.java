/*
 * Gives each drawable name a fixed int value, so other code can refer to the value by name instead
 * of writing out the number. Every field is a public static final int set from a literal, which
 * makes each one a compile-time constant. Callers get these constants copied into their own
 * compiled code, and they may use them as switch case labels. The fields are listed in ascending
 * name order, and their values rise strictly from top to bottom, so no two fields share a value.
 * There are no methods and no instance state.
 */
package app.resources;

/**
 * Being final, the class can't be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry nothing because every field is static.
 */
public final class DrawableResources {
  /**
   * This is the lowest value in the class. A new entry must take a value that no field already
   * holds, and nothing here checks that. Changing a value does not reach classes already compiled
   * against the old one, because the constant was copied into them, so those classes must be
   * recompiled too.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230733;

  public static final int abc_action_bar_item_background_material = 2131230734;

  public static final int abc_btn_borderless_material = 2131230735;

  public static final int abc_btn_check_material = 2131230736;

  public static final int abc_btn_check_material_anim = 2131230737;

  /**
   * Number suffixes in a name don't set the spacing of the values: this _000 field is 2131230738
   * and the _015 field below it is 2131230739, just one apart.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230739;

  public static final int abc_btn_colored_material = 2131230740;

  public static final int abc_btn_default_mtrl_shape = 2131230741;

  public static final int abc_btn_radio_material = 2131230742;

  public static final int abc_btn_radio_material_anim = 2131230743;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230744;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230745;

  /**
   * In the same way, _00001 at 2131230746 and _00012 at 2131230747 differ by one, not by eleven.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230746;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230747;

  public static final int abc_cab_background_internal_bg = 2131230748;

  public static final int abc_cab_background_top_material = 2131230749;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230750;

  public static final int abc_control_background_material = 2131230751;

  public static final int abc_dialog_material_background = 2131230752;

  public static final int abc_edit_text_material = 2131230753;

  public static final int abc_ic_ab_back_material = 2131230754;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230755;

  public static final int abc_ic_clear_material = 2131230756;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230757;

  public static final int abc_ic_go_search_api_material = 2131230758;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230759;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230760;

  public static final int abc_ic_menu_overflow_material = 2131230761;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230762;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230763;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230764;

  public static final int abc_ic_search_api_material = 2131230765;

  public static final int abc_ic_voice_search_api_material = 2131230766;

  /**
   * The dark and light variants sit next to each other with consecutive values, 2131230767 and
   * 2131230768. Code should still use both names rather than add one to the dark value, because
   * that spacing doesn't hold for every similar pair: the two rounded_ radio group fields further
   * down differ by two.
   */
  public static final int abc_item_background_holo_dark = 2131230767;

  public static final int abc_item_background_holo_light = 2131230768;

  public static final int abc_list_divider_material = 2131230769;

  public static final int abc_list_divider_mtrl_alpha = 2131230770;

  public static final int abc_list_focused_holo = 2131230771;

  public static final int abc_list_longpressed_holo = 2131230772;

  public static final int abc_list_pressed_holo_dark = 2131230773;

  public static final int abc_list_pressed_holo_light = 2131230774;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

  public static final int abc_list_selector_background_transition_holo_light = 2131230776;

  public static final int abc_list_selector_disabled_holo_dark = 2131230777;

  public static final int abc_list_selector_disabled_holo_light = 2131230778;

  public static final int abc_list_selector_holo_dark = 2131230779;

  public static final int abc_list_selector_holo_light = 2131230780;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

  public static final int abc_popup_background_mtrl_mult = 2131230782;

  public static final int abc_ratingbar_indicator_material = 2131230783;

  public static final int abc_ratingbar_material = 2131230784;

  public static final int abc_ratingbar_small_material = 2131230785;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

  public static final int abc_seekbar_thumb_material = 2131230791;

  public static final int abc_seekbar_tick_mark_material = 2131230792;

  public static final int abc_seekbar_track_material = 2131230793;

  public static final int abc_spinner_mtrl_am_alpha = 2131230794;

  public static final int abc_spinner_textfield_background_material = 2131230795;

  public static final int abc_star_black_48dp = 2131230796;

  public static final int abc_star_half_black_48dp = 2131230797;

  public static final int abc_switch_thumb_material = 2131230798;

  public static final int abc_switch_track_mtrl_alpha = 2131230799;

  public static final int abc_tab_indicator_material = 2131230800;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230801;

  public static final int abc_text_cursor_material = 2131230802;

  public static final int abc_text_select_handle_left_mtrl = 2131230803;

  public static final int abc_text_select_handle_middle_mtrl = 2131230804;

  public static final int abc_text_select_handle_right_mtrl = 2131230805;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230806;

  public static final int abc_textfield_default_mtrl_alpha = 2131230807;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230808;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230809;

  public static final int abc_textfield_search_material = 2131230810;

  /**
   * From abc_ab_share_pack_mtrl_alpha at 2131230733 through this field at 2131230811, the values
   * run without a gap, 79 fields for 79 values.
   */
  public static final int abc_vector_test = 2131230811;

  /**
   * The unbroken run ends here, at 2131230812. The next field jumps to 2131230816, so 2131230813
   * through 2131230815 have no name in this class. Code that walks a numeric range must not assume
   * that every value in it is declared.
   */
  public static final int amenities_chip_icon = 2131230812;

  public static final int autocomplete_btn_primary = 2131230816;

  public static final int autocomplete_ic_history = 2131230817;

  public static final int autocomplete_ic_location = 2131230818;

  public static final int autocomplete_ic_location_filled = 2131230819;

  public static final int autocomplete_ic_remove = 2131230820;

  /**
   * There is a gap of one here: autocomplete_ic_remove is 2131230820 and this field is 2131230822,
   * so 2131230821 is not declared.
   */
  public static final int autocomplete_shadow = 2131230822;

  public static final int avd_hide_password = 2131230823;

  public static final int avd_show_password = 2131230824;

  /**
   * The values jump by 16, from avd_show_password at 2131230824 to 2131230840.
   */
  public static final int box_highlight = 2131230840;

  public static final int box_selector = 2131230841;

  public static final int box_white_stroke = 2131230842;

  public static final int btn_checkbox_checked_mtrl = 2131230854;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230855;

  public static final int btn_checkbox_unchecked_mtrl = 2131230856;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230857;

  public static final int btn_orange_background = 2131230862;

  public static final int btn_radio_off_mtrl = 2131230863;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230864;

  public static final int btn_radio_on_mtrl = 2131230865;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230866;

  public static final int btn_white_selector = 2131230872;

  public static final int card_background = 2131230873;

  /**
   * After card_background at 2131230873, the next value is 2131230906, a gap of 33. From here to
   * the text_light_normal_background field at 2131230924, the 19 fields are again consecutive.
   */
  public static final int common_full_open_on_phone = 2131230906;

  public static final int common_google_signin_btn_icon_dark = 2131230907;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230908;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230909;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230910;

  public static final int common_google_signin_btn_icon_disabled = 2131230911;

  public static final int common_google_signin_btn_icon_light = 2131230912;

  public static final int common_google_signin_btn_icon_light_focused = 2131230913;

  public static final int common_google_signin_btn_icon_light_normal = 2131230914;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230915;

  public static final int common_google_signin_btn_text_dark = 2131230916;

  public static final int common_google_signin_btn_text_dark_focused = 2131230917;

  public static final int common_google_signin_btn_text_dark_normal = 2131230918;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131230919;

  public static final int common_google_signin_btn_text_disabled = 2131230920;

  public static final int common_google_signin_btn_text_light = 2131230921;

  public static final int common_google_signin_btn_text_light_focused = 2131230922;

  public static final int common_google_signin_btn_text_light_normal = 2131230923;

  public static final int common_google_signin_btn_text_light_normal_background = 2131230924;

  /**
   * Distinct values matter for switch statements: if two fields held the same number and both were
   * used as case labels in one switch, that switch would fail to compile as a duplicate case.
   */
  public static final int design_fab_background = 2131230927;

  public static final int design_ic_visibility = 2131230928;

  public static final int design_ic_visibility_off = 2131230929;

  public static final int design_password_eye = 2131230930;

  public static final int design_snackbar_background = 2131230931;

  public static final int googleg_disabled_color_18 = 2131230940;

  public static final int googleg_standard_color_18 = 2131230941;

  /**
   * The ic_ fields are spaced irregularly: ic_add is 2131230951, ic_arrow_down is 2131230954 and
   * ic_back is 2131230958. The distance between two values therefore says nothing about how many
   * names fall between them here.
   */
  public static final int ic_add = 2131230951;

  public static final int ic_arrow_down = 2131230954;

  public static final int ic_back = 2131230958;

  public static final int ic_clock_black_24dp = 2131230979;

  public static final int ic_close = 2131230980;

  public static final int ic_close_filled = 2131230982;

  public static final int ic_forward = 2131231001;

  public static final int ic_keyboard_black_24dp = 2131231006;

  public static final int ic_location = 2131231010;

  public static final int ic_m3_chip_check = 2131231012;

  public static final int ic_m3_chip_checked_circle = 2131231013;

  public static final int ic_m3_chip_close = 2131231014;

  public static final int ic_mtrl_checked_circle = 2131231025;

  public static final int ic_mtrl_chip_checked_black = 2131231026;

  public static final int ic_mtrl_chip_checked_circle = 2131231027;

  public static final int ic_mtrl_chip_close_circle = 2131231028;

  public static final int ic_remove = 2131231037;

  public static final int ic_round_add = 2131231038;

  public static final int ic_round_arrow_forward = 2131231039;

  public static final int ic_round_close = 2131231040;

  public static final int ic_search = 2131231042;

  /**
   * The values jump by 29, from ic_search at 2131231042 to this field at 2131231071.
   */
  public static final int living_spaces_radio_group_background = 2131231071;

  /**
   * The m3_ fields from here through m3_tabs_transparent_background run from 2131231072 to
   * 2131231079, eight consecutive values for eight fields.
   */
  public static final int m3_appbar_background = 2131231072;

  public static final int m3_popupmenu_background_overlay = 2131231073;

  public static final int m3_radiobutton_ripple = 2131231074;

  public static final int m3_selection_control_ripple = 2131231075;

  public static final int m3_tabs_background = 2131231076;

  public static final int m3_tabs_line_indicator = 2131231077;

  public static final int m3_tabs_rounded_line_indicator = 2131231078;

  public static final int m3_tabs_transparent_background = 2131231079;

  /**
   * The values skip two after 2131231079, so this field starts at 2131231082. It and the nine
   * material_ic_ fields below take consecutive values through 2131231091.
   */
  public static final int material_cursor_drawable = 2131231082;

  public static final int material_ic_calendar_black_24dp = 2131231083;

  public static final int material_ic_clear_black_24dp = 2131231084;

  public static final int material_ic_edit_black_24dp = 2131231085;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231086;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231087;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231088;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231089;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231090;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231091;

  /**
   * This field at 2131231103 begins a run of eleven consecutive values that ends with
   * navigation_empty_icon at 2131231113.
   */
  public static final int mtrl_dialog_background = 2131231103;

  public static final int mtrl_dropdown_arrow = 2131231104;

  public static final int mtrl_ic_arrow_drop_down = 2131231105;

  public static final int mtrl_ic_arrow_drop_up = 2131231106;

  public static final int mtrl_ic_cancel = 2131231107;

  public static final int mtrl_ic_error = 2131231108;

  public static final int mtrl_navigation_bar_item_background = 2131231109;

  public static final int mtrl_popupmenu_background = 2131231110;

  public static final int mtrl_popupmenu_background_overlay = 2131231111;

  public static final int mtrl_tabs_default_indicator = 2131231112;

  public static final int navigation_empty_icon = 2131231113;

  /**
   * The twelve notification_ and notify_ fields from here take the values 2131231116 through
   * 2131231127 without a gap.
   */
  public static final int notification_action_background = 2131231116;

  public static final int notification_bg = 2131231117;

  public static final int notification_bg_low = 2131231118;

  public static final int notification_bg_low_normal = 2131231119;

  public static final int notification_bg_low_pressed = 2131231120;

  public static final int notification_bg_normal = 2131231121;

  public static final int notification_bg_normal_pressed = 2131231122;

  public static final int notification_icon_background = 2131231123;

  public static final int notification_template_icon_bg = 2131231124;

  public static final int notification_template_icon_low_bg = 2131231125;

  public static final int notification_tile_bg = 2131231126;

  public static final int notify_panel_notification_icon_bg = 2131231127;

  /**
   * The selected field is 2131231151 and the unselected one is 2131231153, so 2131231152 has no
   * name in this class even though the two names form a pair.
   */
  public static final int rounded_selected_radio_group_background = 2131231151;

  public static final int rounded_unselected_radio_group_background = 2131231153;

  /**
   * This field and the one below hold 2131231179 and 2131231180. They are declared and referenced
   * like every other entry.
   */
  public static final int test_custom_background = 2131231179;

  public static final int test_level_drawable = 2131231180;

  public static final int tooltip_frame_dark = 2131231186;

  /**
   * This is the highest value in the class. Integer.MAX_VALUE is 16252460 above it, so int
   * arithmetic that adds more than that to this value wraps around to a negative number.
   */
  public static final int tooltip_frame_light = 2131231187;
}
