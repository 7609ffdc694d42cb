/*
 * Declares fixed int identifiers for the sign-in button text colors, in dark and light sets with
 * default, disabled, focused and pressed states, plus one tint. The values run consecutively from
 * first to last. As compile-time constants they are inlined where they are used.
 */
package app.resources4;

public final class GoogleSignInColorIds {
    public static final int common_google_signin_btn_text_dark = 2131099745;
    public static final int common_google_signin_btn_text_dark_default = 2131099746;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099747;
    public static final int common_google_signin_btn_text_dark_focused = 2131099748;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099749;
    public static final int common_google_signin_btn_text_light = 2131099750;
    public static final int common_google_signin_btn_text_light_default = 2131099751;
    public static final int common_google_signin_btn_text_light_disabled = 2131099752;
    public static final int common_google_signin_btn_text_light_focused = 2131099753;
    public static final int common_google_signin_btn_text_light_pressed = 2131099754;
    public static final int common_google_signin_btn_tint = 2131099755;
}
