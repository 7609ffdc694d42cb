package app.holders;

/**
 * Public static final, so it cannot be reassigned and always holds 30.
 */
public class AppConstants {
    public static final Integer defaultLimit = 30;
}
