/*
 * Holds one integer resource id constant, which Java inlines into callers at compile time.
 */
package resources;

public final class FontIds {

    public static final int roboto_regular = 2131296259;
}
