package app.holders;

/**
 * Public static final, so it cannot be reassigned and always holds 30.
 */
public class AppConstants {
    public static final Integer defaultLimit = 30;

    // Days after contact until a contacted listing can no longer be rated, unless remote config
    // sets another value.
    public static final Long EVALUATE_ADVERTISER_EXPIRE_DAYS = 30L;
}
