/*
 * Holds 138 named int constants whose values rise strictly from the first field to the last, so no
 * two share a value. Most get their value in the declaration, which makes them constant variables
 * whose values are copied into referring code when that code is built, so changing one needs those
 * users rebuilt. The five declared without a value are assigned in the static block instead, and
 * are read from this class at run time once it is initialized. The class has no methods and
 * nothing in it reads the fields.
 */
package app.resources3;

public final class DrawableIds {
    /**
     * From here down to abc_vector_test the values run without a gap, one higher per line:
     * 2131230733 up to 2131230811 is 79 values across 79 fields.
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
     * Blank final with no initializer, so it is not a constant expression: it cannot be a case
     * label in a switch, and the static block must assign it exactly once or the class does not
     * compile.
     */
    public static final int android_views_ic_camera_filled;
    /**
     * Values jump here from 2131230815 to 2131230823, so the numbers are not dense: stepping by
     * one from a field's value can land on a number no field holds.
     */
    public static final int avd_hide_password = 2131230823;
    public static final int avd_show_password = 2131230824;
    /**
     * Another jump, from 2131230824 to 2131230854, after which the four checkbox fields climb by
     * one to 2131230857.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230854;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230855;
    public static final int btn_checkbox_unchecked_mtrl = 2131230856;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230857;
    /**
     * The radio fields restart at 2131230863, six above the last checkbox value, and climb by one
     * through 2131230866.
     */
    public static final int btn_radio_off_mtrl = 2131230863;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230864;
    public static final int btn_radio_on_mtrl = 2131230865;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230866;
    /**
     * The five design_ fields run unbroken from 2131230927 to 2131230931.
     */
    public static final int design_fab_background = 2131230927;
    public static final int design_ic_visibility = 2131230928;
    public static final int design_ic_visibility_off = 2131230929;
    public static final int design_password_eye = 2131230930;
    public static final int design_snackbar_background = 2131230931;
    /**
     * Like android_views_ic_camera_filled, these four are blank finals, so none of them can serve
     * as a switch case label while the fields around them that are declared with a value can.
     */
    public static final int ic_camera;
    public static final int ic_card_favorite;
    public static final int ic_card_favorite_filled;
    public static final int ic_card_location;
    public static final int ic_carousel_indicator = 2131230975;
    public static final int ic_carousel_indicator_unselected = 2131230976;
    /**
     * The ic_mtrl fields hold 2131231025 to 2131231028, a step of 49 up from
     * ic_carousel_indicator_unselected at 2131230976.
     */
    public static final int ic_mtrl_checked_circle = 2131231025;
    public static final int ic_mtrl_chip_checked_black = 2131231026;
    public static final int ic_mtrl_chip_checked_circle = 2131231027;
    public static final int ic_mtrl_chip_close_circle = 2131231028;
    /**
     * The material_ run starts at 2131231083, 55 above 2131231028.
     */
    public static final int material_ic_calendar_black_24dp = 2131231083;
    public static final int material_ic_clear_black_24dp = 2131231084;
    public static final int material_ic_edit_black_24dp = 2131231085;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231086;
    /**
     * One of the gaps inside a run: 2131231087 and 2131231088 are skipped between the left and
     * right arrow fields, so the material_ fields are not contiguous.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231089;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231090;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231091;
    /**
     * The span 2131231103 to 2131231113, from here through navigation_empty_icon, holds nine
     * fields on eleven numbers: 2131231109 and 2131231111 are skipped.
     */
    public static final int mtrl_dialog_background = 2131231103;
    public static final int mtrl_dropdown_arrow = 2131231104;
    public static final int mtrl_ic_arrow_drop_down = 2131231105;
    public static final int mtrl_ic_arrow_drop_up = 2131231106;
    public static final int mtrl_ic_cancel = 2131231107;
    public static final int mtrl_ic_error = 2131231108;
    public static final int mtrl_popupmenu_background = 2131231110;
    public static final int mtrl_tabs_default_indicator = 2131231112;
    public static final int navigation_empty_icon = 2131231113;
    /**
     * The notification_ and notify_ fields form one unbroken run of twelve, 2131231116 to
     * 2131231127.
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
     * The test_ fields hold 2131231179 and 2131231180, after a jump of 52 from 2131231127.
     */
    public static final int test_custom_background = 2131231179;
    public static final int test_level_drawable = 2131231180;
    /**
     * The tooltip_ fields hold 2131231186 and 2131231187, six above test_level_drawable.
     */
    public static final int tooltip_frame_dark = 2131231186;
    public static final int tooltip_frame_light = 2131231187;
    /**
     * Highest value in the class, 2131231192, five above tooltip_frame_light.
     */
    public static final int white_radius = 2131231192;

    static {
        // Runs once on first initialization of the class and assigns each of the five blank finals
        // exactly once; 2131230815 here falls between abc_vector_test and avd_hide_password in
        // value order.
        android_views_ic_camera_filled = 2131230815;
        // These four values, 2131230971 to 2131230974, sit just below ic_carousel_indicator at
        // 2131230975, keeping the rising order of the field list.
        ic_camera = 2131230971;
        ic_card_favorite = 2131230972;
        ic_card_favorite_filled = 2131230973;
        ic_card_location = 2131230974;
    }
}
