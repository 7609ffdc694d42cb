/*
 * Four consecutive int constants, 2131296256 to 2131296259, one per font name.
 */
package resources2;

public final class FontRes {
    public static final int roboto_bold = 2131296256;
    public static final int roboto_light = 2131296257;
    public static final int roboto_medium = 2131296258;
    public static final int roboto_regular = 2131296259;
}
