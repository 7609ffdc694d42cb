/*
 * Holds integer resource id constants whose names share the ldp_ prefix. They are listed in
 * alphabetical order, and each value is one more than the value before it. As static final ints,
 * they are copied into the classes that use them when those classes are compiled, so changing a
 * value here has no effect on callers until they are recompiled.
 */
package resources;

public final class LdpResourceIds {

    /**
     * Lowest value in the run; every constant below it follows without a gap.
     */
    public static final int ldp_ad_code = 2131951995;

    public static final int ldp_address = 2131951996;

    public static final int ldp_advertiser_image_description = 2131951997;

    public static final int ldp_advertiser_info = 2131951998;

    public static final int ldp_approximate_address = 2131951999;

    public static final int ldp_characteristics = 2131952000;

    public static final int ldp_common_areas = 2131952001;

    public static final int ldp_creci = 2131952002;

    public static final int ldp_description = 2131952003;

    public static final int ldp_evaluate_service = 2131952004;

    public static final int ldp_explore = 2131952005;

    public static final int ldp_for_rent = 2131952006;

    public static final int ldp_for_sale = 2131952007;

    public static final int ldp_in = 2131952008;

    public static final int ldp_last_update_icon_description = 2131952009;

    /**
     * Exactly fifteen above ldp_ad_code, matching its position in the alphabetical list.
     */
    public static final int ldp_on_request = 2131952010;

    public static final int ldp_open_map = 2131952011;

    public static final int ldp_per_day = 2131952012;

    public static final int ldp_per_month = 2131952013;

    public static final int ldp_per_week = 2131952014;

    public static final int ldp_property = 2131952015;

    public static final int ldp_register = 2131952016;

    public static final int ldp_request_address = 2131952017;

    public static final int ldp_semicolon = 2131952018;

    public static final int ldp_show_less = 2131952019;

    public static final int ldp_show_more = 2131952020;

    public static final int ldp_three_dots = 2131952021;

    public static final int ldp_updated_ad = 2131952022;

    public static final int ldp_value = 2131952023;

    public static final int ldp_videos = 2131952024;

    /**
     * Highest value, thirty above ldp_ad_code, which makes thirty-one constants in all.
     */
    public static final int ldp_virtual_tour = 2131952025;
}
