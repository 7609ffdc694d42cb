/*
 * Holds int constants named after animations, one per field. Their values rise in the same order
 * as the alphabetical names. As static final ints with literal values, they are compile-time
 * constants: callers compile the numbers into their own code, so a changed value takes effect
 * there only after recompiling, and the constants may serve as switch case labels.
 */
package resources2;

public final class AnimRes {
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * The values are not contiguous. The previous entry ends at 2130771979 and this one starts at
     * 2130771981, so an entry's value must never be computed by adding an offset to another's.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771981;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771982;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771983;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771984;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771985;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771986;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771987;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771988;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771989;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771990;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771991;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771992;
    public static final int design_bottom_sheet_slide_in = 2130771993;
    public static final int design_bottom_sheet_slide_out = 2130771994;
    public static final int design_snackbar_in = 2130771995;
    public static final int design_snackbar_out = 2130771996;
    /**
     * Another gap: the value jumps from 2130771996 to 2130772001.
     */
    public static final int fragment_fast_out_extra_slow_in = 2130772001;
    public static final int mtrl_bottom_sheet_slide_in = 2130772006;
    public static final int mtrl_bottom_sheet_slide_out = 2130772007;
    public static final int mtrl_card_lowers_interpolator = 2130772008;
    /**
     * The value jumps from 2130772008 to 2130772018, so the slide_ entries form their own
     * consecutive run of eight.
     */
    public static final int slide_from_bottom = 2130772018;
    public static final int slide_from_left = 2130772019;
    public static final int slide_from_right = 2130772020;
    public static final int slide_from_top = 2130772021;
    public static final int slide_to_bottom = 2130772022;
    public static final int slide_to_left = 2130772023;
    public static final int slide_to_right = 2130772024;
    public static final int slide_to_top = 2130772025;
}
