/*
 * Holds one int set in the static block, not a compile-time constant.
 */
package app.resources3;

public final class FontIds {
    public static final int roboto_regular;

    static {
        roboto_regular = 2131296259;
    }
}
