/*
 * Holds int constants named after drawables, one per field. They are sorted by name, and their
 * values strictly increase in that same order. As compile-time constants they are inlined into the
 * code that uses them, so a changed value reaches callers only when those are recompiled. No value
 * here appears in AnimRes, IntegerRes or FontRes, because this class's range, 2131230733 to
 * 2131231187, lies above both AnimRes and IntegerRes and below FontRes, so a single int identifies
 * at most one field across these classes.
 */
package resources2;

public final class DrawableRes2 {
    /**
     * The abc_ entries form one unbroken run, each value one above the previous, from 2131230733
     * to 2131230811.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230733;
    public static final int abc_action_bar_item_background_material = 2131230734;
    public static final int abc_btn_borderless_material = 2131230735;
    public static final int abc_btn_check_material = 2131230736;
    public static final int abc_btn_check_material_anim = 2131230737;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_colored_material = 2131230740;
    public static final int abc_btn_default_mtrl_shape = 2131230741;
    public static final int abc_btn_radio_material = 2131230742;
    public static final int abc_btn_radio_material_anim = 2131230743;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230744;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230745;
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
    public static final int abc_vector_test = 2131230811;
    /**
     * The run breaks here: 2131230811 is followed by 2131230823, a jump of 12. Gaps recur below,
     * so a value's position in this list cannot be derived from its distance to a neighbour.
     */
    public static final int avd_hide_password = 2131230823;
    public static final int avd_show_password = 2131230824;
    public static final int bg_border_rounded = 2131230825;
    /**
     * The value jumps from 2131230825 to 2131230828.
     */
    public static final int bg_status_canceled = 2131230828;
    public static final int bg_status_confirmed = 2131230829;
    public static final int bg_status_pending = 2131230830;
    /**
     * The value jumps from 2131230830 to 2131230854. The four checkbox constants that follow are
     * consecutive.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230854;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230855;
    public static final int btn_checkbox_unchecked_mtrl = 2131230856;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230857;
    public static final int btn_radio_off_mtrl = 2131230863;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230864;
    public static final int btn_radio_on_mtrl = 2131230865;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230866;
    public static final int circle_disabled = 2131230876;
    public static final int circle_ripple = 2131230877;
    public static final int circle_selectable = 2131230878;
    public static final int circle_selected = 2131230879;
    public static final int design_fab_background = 2131230927;
    public static final int design_ic_visibility = 2131230928;
    public static final int design_ic_visibility_off = 2131230929;
    public static final int design_password_eye = 2131230930;
    public static final int design_snackbar_background = 2131230931;
    /**
     * After the design_ run ends at 2131230931, the ic_ entries are spread out. For example,
     * ic_calendar_legacy is 2131230970 but the next value is 2131230979.
     */
    public static final int ic_calendar = 2131230969;
    public static final int ic_calendar_legacy = 2131230970;
    public static final int ic_clock_black_24dp = 2131230979;
    public static final int ic_confirm = 2131230985;
    public static final int ic_error = 2131230993;
    public static final int ic_home = 2131231003;
    public static final int ic_hour = 2131231004;
    public static final int ic_important = 2131231005;
    public static final int ic_keyboard_black_24dp = 2131231006;
    public static final int ic_m3_chip_check = 2131231012;
    public static final int ic_m3_chip_checked_circle = 2131231013;
    public static final int ic_m3_chip_close = 2131231014;
    public static final int ic_map = 2131231015;
    public static final int ic_map_legacy = 2131231016;
    public static final int ic_money = 2131231024;
    public static final int ic_mtrl_checked_circle = 2131231025;
    public static final int ic_mtrl_chip_checked_black = 2131231026;
    public static final int ic_mtrl_chip_checked_circle = 2131231027;
    public static final int ic_mtrl_chip_close_circle = 2131231028;
    public static final int ic_proposal_info = 2131231036;
    /**
     * The m3_ entries are a consecutive run of eight, from 2131231072 to 2131231079.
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
     * The material_ entries run consecutively from 2131231082 to 2131231091.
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
     * The notification entries and notify_panel_notification_icon_bg run consecutively from
     * 2131231116 to 2131231127.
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
    public static final int outline_button = 2131231130;
    /**
     * The three scheduler_ values are consecutive, 2131231154 to 2131231156, as are
     * circle_disabled through circle_selected above.
     */
    public static final int scheduler_disabled = 2131231154;
    public static final int scheduler_ripple = 2131231155;
    public static final int scheduler_selectable = 2131231156;
    public static final int test_custom_background = 2131231179;
    public static final int test_level_drawable = 2131231180;
    /**
     * The highest value in this class is the last one, 2131231187.
     */
    public static final int tooltip_frame_dark = 2131231186;
    public static final int tooltip_frame_light = 2131231187;
}
