/*
 * Declares fixed int identifiers for sign-in button icon and text drawables in dark, light and
 * disabled forms, with focused, normal and background variants, plus a phone image and two small
 * marks. As static final int constants, their values are copied into the code that reads them, so
 * any code using them must be rebuilt after a value changes.
 */
package app.resources4;

public final class GoogleSignInDrawableIds {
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
     * The values above run consecutively, but these last two jump past that run, so a new entry
     * cannot be assumed to take the next number in order.
     */
    public static final int googleg_disabled_color_18 = 2131230940;
    public static final int googleg_standard_color_18 = 2131230941;
}
