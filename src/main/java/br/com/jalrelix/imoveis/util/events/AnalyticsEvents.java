/*
 * Holds the event names and payload tags that the analytics code reports, plus the business-type
 * enum written into some payloads. AnalyticsManager passes these strings to its sendEvent, which
 * swaps every space for an underscore before logging to Firebase. So "Push Received" is logged as
 * "Push_Received", while names that already have no spaces, such as "onBoardingSaveUserInfo", pass
 * unchanged. Several onboarding constants also serve as the "source" value inside payloads built
 * by AnalyticsJSONBuilder.
 */
package br.com.jalrelix.imoveis.util.events;

public class AnalyticsEvents {

	/**
	 * AnalyticsJSONBuilder maps "Venda" to VENTA, "Locacao" to RENTA, and any other non-null
	 * string to ANUNCIE.
	 */
	public enum BusinessType {RENTA, VENTA, ANUNCIE}

	public static final String PUSH_RECEIVED                                = "Push Received";
	public static final String OPEN_NOTIFICATION                            = "Open Notification";
	public static final String REQUEST_MORE_INFO_BUTTON_CLICKED             = "Request More Info Button Clicked";
	public static final String OPENS_APP                                    = "Opens App";
	public static final String PROPERTY_SELECTED_IN_MAP                     = "Property Selected In Map";
	public static final String OPEN_PROPERTY_LOCATION_MAP                   = "Open Property Location Map";
	public static final String SWITCH_RESULTS_VISUALIZATION_MODE            = "Switch Results Visualization Mode";
	public static final String FILTER_BUTTON_CLICKED                        = "Filter Button Clicked";
	public static final String FILTER_APPLIED                               = "Filter Applied";
	public static final String SORT_APPLIED                                 = "Sort Applied";
	/**
	 * The logged name follows the value, not the constant's name, so this event goes out as
	 * "Click_send_lead".
	 */
	public static final String PROPERTY_CONTACTED_CLICKED                   = "Click send lead";

	public static final String ACCOUNT_SCREEN                               = "Account Screen";
	public static final String FAVORITES_SCREEN                             = "Favorites Screen";
	public static final String ADVERTISE_SCREEN                             = "Advertise Screen";

	public static final String NPS_RATING                                   = "NPS Rating";
	public static final String NPS_DISMISS                                  = "NPS Dismiss";
	public static final String RATE_THE_APP                                 = "Rate The App";

	public static final String APP_NAME                                     = "appName";

	public static final String DEEPLINK_PDP                                 = "deeplinkPDP";
	public static final String DEEPLINK_RP                                  = "deeplinkRP";
	/**
	 * Used as the event token of the AdjustEvent that AnalyticsManager builds for deep links, not
	 * as a Firebase event name.
	 */
	public static final String ADJUST_DEEP_LINK                             = "d8gpom";
	public static final String ADJUST_TOKEN_PROPERTY_DETAIL_PAGE_SCREEN     = "jfueyi";

	public static final String ONBOARDING_START                             = "Onboarding Start";
	public static final String ONBOARDING_USER_INFO_RENDERED                = "Onboarding User Info Rendered";
    public static final String ONBOARDING_SAVE_USER_INFO                    = "onBoardingSaveUserInfo";

    /**
     * Serves both as the event name for the minimum-filters step and as the "source" field in its
     * payload, so changing it alters both.
     */
    public static final String ONBOARDING_MINIMUM_FILTERS                   = "OnboardingMinimumFilters";
    public static final String ONBOARDING_MINIMUM_FILTERS_RENDERED          = "Onboarding Minimum Filters Rendered";

	public static final String ONBOARDING_PROPERTY_SEARCH_LOCATION          = "OnBoardingPropertySearchLocation";

	/**
	 * Used as the event name of the location-permission event and as the "source" field of both
	 * the location-permission and the price-range payloads.
	 */
	public static final String ONBOARDING_PROPERTY_LOCATION                 = "OnBoardingPropertyLocation";
	public static final String ONBOARDING_PROPERTY_LOCATION_RENDERED        = "Onboarding Property Location Rendered";

	public static final String ONBOARDING_BUSINESS_TYPE                     = "OnboardingBusinessType";

	public static final String ONBOARDING_PROPERTY_TYPE                     = "OnboardingPropertyType";
	public static final String ONBOARDING_PROPERTY_TYPE_RENDERED            = "Onboarding Property Type Rendered";

	public static final String ONBOARDING_PRICE_RANGE                       = "OnboardingPriceRange";
	public static final String ONBOARDING_MAX_PRICE_RENDERED                = "Onboarding Max Price Rendered";

	public static final String COMPLETED_ONBOARDING                         = "Completed Onboarding";

}
