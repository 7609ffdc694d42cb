/*
 * Holds int ids for animator resources as public static constants and has no behaviour of its own.
 * Most are set where they are declared, so they are compile-time constants that Java copies into
 * any class that reads them. The rest are blank finals given their value once in the static block,
 * so readers fetch them from this class at run time after it is initialized. In declaration order
 * the values rise with no repeats, and the static-block ones fill the gaps, e.g. 2130837508 is
 * followed by 2130837515.
 */
package app.resources2;

/**
 * Animator resource ids.
 */
public final class AnimationResources {

    public static final int design_appbar_state_list_animator = 2130837506;
    public static final int design_fab_hide_motion_spec = 2130837507;
    public static final int design_fab_show_motion_spec = 2130837508;
    /**
     * Blank final whose value, 2130837515, comes from the static block. It therefore cannot serve
     * as a switch case label or an annotation value, unlike design_fab_show_motion_spec above.
     */
    public static final int linear_indeterminate_line1_head_interpolator;
    public static final int linear_indeterminate_line1_tail_interpolator;
    public static final int linear_indeterminate_line2_head_interpolator;
    public static final int linear_indeterminate_line2_tail_interpolator;
    public static final int m3_btn_elevated_btn_state_list_anim = 2130837519;
    public static final int m3_btn_state_list_anim = 2130837520;
    public static final int m3_card_elevated_state_list_anim = 2130837521;
    public static final int m3_card_state_list_anim = 2130837522;
    public static final int m3_chip_state_list_anim = 2130837523;
    public static final int m3_elevated_chip_state_list_anim = 2130837524;
    public static final int mtrl_btn_state_list_anim = 2130837525;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837526;
    public static final int mtrl_card_state_list_anim = 2130837527;
    public static final int mtrl_chip_state_list_anim = 2130837528;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec;
    public static final int mtrl_extended_fab_hide_motion_spec;
    public static final int mtrl_extended_fab_show_motion_spec;
    public static final int mtrl_extended_fab_state_list_animator = 2130837533;
    public static final int mtrl_fab_hide_motion_spec;
    public static final int mtrl_fab_show_motion_spec;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // Each blank final above must be assigned exactly once here, or compilation fails. The
        // values slot between their neighbours, with 2130837515 through 2130837518 lying between
        // 2130837508 and 2130837519.
        linear_indeterminate_line1_head_interpolator = 2130837515;
        linear_indeterminate_line1_tail_interpolator = 2130837516;
        linear_indeterminate_line2_head_interpolator = 2130837517;
        linear_indeterminate_line2_tail_interpolator = 2130837518;
        mtrl_extended_fab_change_size_collapse_motion_spec = 2130837529;
        mtrl_extended_fab_change_size_expand_motion_spec = 2130837530;
        mtrl_extended_fab_hide_motion_spec = 2130837531;
        mtrl_extended_fab_show_motion_spec = 2130837532;
        mtrl_fab_hide_motion_spec = 2130837534;
        mtrl_fab_show_motion_spec = 2130837535;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837536;
        mtrl_fab_transformation_sheet_expand_spec = 2130837537;
    }
}
