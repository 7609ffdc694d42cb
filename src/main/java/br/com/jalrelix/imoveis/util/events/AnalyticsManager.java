/*
 * Sends the app's analytics events to Firebase Analytics and, for deep links, to Adjust, and
 * forwards two user actions to the notification providers. Callers reach it through the single
 * instance from getInstance. Most tracking methods ask AnalyticsJSONBuilder for a payload, hand it
 * to sendEvent, and wrap both in a try block so a failure is logged through ErrorLogger instead of
 * reaching the caller. Most catch any Exception, but npsDismiss, npsRating and rateTheApp catch
 * only JSONException, and trackReattribution has no catch. Instance fields hold the builder and
 * the lazy NotificationProviders handle, both set at construction.
 */
package br.com.jalrelix.imoveis.util.events;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import logging.ErrorLogger;
import app.inject.KoinInjector;
import kotlin.Lazy;
import notifications.NotificationProviders;

import br.com.jalrelix.imoveis.domain.DeepLinkData;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.global.ZapApplicationLegacy;
import br.com.jalrelix.imoveis.util.JSONHelper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.criteo.AdjustCriteo;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsManager implements AnalyticsTracking {

    /**
     * Prefix of logged failure messages; the event name is appended, e.g. "Error sending analytics
     * event > NPS Rating".
     */
    private static final String ERROR_SENDING_ANALYTICS_EVENT = "Error sending analytics event > ";
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile AnalyticsManager INSTANCE;
    /**
     * Resolved through Koin only on the first getValue() call, in exitSimilarListings or
     * userVisitSFilterApplied; a resolution failure there is caught by those methods.
     */
    private Lazy<NotificationProviders> notificationProviders = KoinInjector.lazyInject(NotificationProviders.class);
    private AnalyticsJSONBuilder mJSONBuilder;

    private AnalyticsManager() {
        mJSONBuilder = new AnalyticsJSONBuilder();
    }

    /**
     * Builds an Adjust event with the ADJUST_DEEP_LINK token, lets AdjustCriteo attach the
     * deep-link URI, then tracks it; exceptions propagate to the deeplink methods, which catch
     * them.
     */
    private void deepLinkAdjustCriteo(Uri deeplinkUri) {
        AdjustEvent adjustCriteoEvent = new AdjustEvent(AnalyticsEvents.ADJUST_DEEP_LINK);
        AdjustCriteo.injectDeeplinkIntoEvent(adjustCriteoEvent, deeplinkUri);
        Adjust.trackEvent(adjustCriteoEvent);
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static AnalyticsManager getInstance() {
        if (INSTANCE == null) {
            synchronized (AnalyticsManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AnalyticsManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Fetches the Firebase instance from the application context on every call and replaces each
     * space in the name with an underscore, since Firebase event names may hold only letters,
     * digits and underscores. It then converts the JSON payload to a Bundle via JSONHelper.
     * Reassigning the event parameter is local, so the caller's constant is unchanged.
     */
    private void sendEvent(String event, JSONObject jsonData) throws JSONException {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ZapApplicationLegacy.Companion.getAppContext());
        event = event.replace(" ", "_");
        Bundle bundle = JSONHelper.toBundle(jsonData);
        mFirebaseAnalytics.logEvent(event, bundle);
    }

    @Override
    public void buttonContactAdvertiser(String screenSource) {
        try {
            // The lead-form payload holds only "screenSource", and only when it is non-empty, so
            // an empty source sends the event with no parameters.
            sendEvent(AnalyticsEvents.REQUEST_MORE_INFO_BUTTON_CLICKED, mJSONBuilder.userVisitFormLead(screenSource));
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.REQUEST_MORE_INFO_BUTTON_CLICKED);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void buttonFilterClicked() {
        try {
            // An empty JSONObject yields an event with no parameters; the same holds for the other
            // events sent with new JSONObject().
            sendEvent(AnalyticsEvents.FILTER_BUTTON_CLICKED, new JSONObject());
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.FILTER_BUTTON_CLICKED);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void deeplinkPDP(Uri deepLinkUri) {
        try {
            // The Firebase event is sent first; if it throws, the Adjust event for the same link
            // is skipped.
            sendEvent(AnalyticsEvents.DEEPLINK_PDP, new JSONObject());
            this.deepLinkAdjustCriteo(deepLinkUri);
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.DEEPLINK_PDP);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void deeplinkRP(DeepLinkData deepLinkData, Uri deepLinkUri) {

        try {
            // Same order as deeplinkPDP: the payload built from DeepLinkData goes to Firebase,
            // then the URI goes to Adjust, and a failure in the first skips the second.
            sendEvent(AnalyticsEvents.DEEPLINK_RP, mJSONBuilder.deepLinkData(deepLinkData));
            this.deepLinkAdjustCriteo(deepLinkUri);
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.DEEPLINK_RP);
            ErrorLogger.logException(e);
        }
    }

    /**
     * Notifies the notification providers that the user left the similar listings.
     */
    @Override
    public void exitSimilarListings() {
        try {
            // No analytics event is logged here, and a failure is logged without the event-name
            // message.
            notificationProviders.getValue().onExitSimilarListings();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void locationPermission(boolean authorizationGranted) {
        try {
            // The permission result is logged under the name "OnBoardingPropertyLocation", which
            // has no spaces to replace.
            sendEvent(AnalyticsEvents.ONBOARDING_PROPERTY_LOCATION, mJSONBuilder.locationPermission(authorizationGranted));
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.ONBOARDING_PROPERTY_LOCATION);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void npsDismiss() {
        // Only JSONException is caught here, so a runtime exception from Firebase or the Bundle
        // conversion propagates to the caller.
        try {
            sendEvent(AnalyticsEvents.NPS_DISMISS, new JSONObject());
        } catch (JSONException e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.NPS_DISMISS);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void npsRating(int rating, boolean lead, String ratingReason) {
        try {
            // As in npsDismiss, only JSONException is caught.
            sendEvent(AnalyticsEvents.NPS_RATING, mJSONBuilder.npsRating(rating, lead, ratingReason));
        } catch (JSONException e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.NPS_RATING);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void onBoardingBusinessType(String businessType) {
        try {
            // A businessType other than "Venda" or "Locacao" is reported as ANUNCIE; a null one
            // throws in the builder and is logged here.
            sendEvent(AnalyticsEvents.ONBOARDING_BUSINESS_TYPE, mJSONBuilder.onBoardingBusinessType(businessType));
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.ONBOARDING_BUSINESS_TYPE);
            ErrorLogger.logException(e);
        }
    }

	@Override
	public void onBoardingMinimumFilters(final String minBathrooms, final String minBedrooms, final String minCarSlots) {
		try {
			sendEvent(AnalyticsEvents.ONBOARDING_MINIMUM_FILTERS, mJSONBuilder.onBoardingPropertyAttributes(minBathrooms, minBedrooms, minCarSlots));
		} catch (Exception e) {
			ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.ONBOARDING_MINIMUM_FILTERS);
			ErrorLogger.logException(e);
		}
	}

	@Override
	public void onBoardingPriceRange(String maxPrice, String businessType) {
		try {
			sendEvent(AnalyticsEvents.ONBOARDING_PRICE_RANGE, mJSONBuilder.onBoardingRangePrice(maxPrice, businessType));
		} catch (Exception e) {
			ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.ONBOARDING_PRICE_RANGE);
			ErrorLogger.logException(e);
		}
	}

	@Override
	public void onBoardingPropertyType(String choice) {
		try {
			sendEvent(AnalyticsEvents.ONBOARDING_PROPERTY_TYPE, mJSONBuilder.onBoardingPropertyType(choice));
		} catch (Exception e) {
			ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.ONBOARDING_PROPERTY_TYPE);
			ErrorLogger.logException(e);
		}
	}

	@Override
	public void onBoardingSaveUserInfo() {
		try {
			sendEvent(AnalyticsEvents.ONBOARDING_SAVE_USER_INFO, new JSONObject());
		} catch (Exception e) {
			ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.ONBOARDING_SAVE_USER_INFO);
			ErrorLogger.logException(e);
		}
	}

    @Override
    public void openNotification() {
        try {
            sendEvent(AnalyticsEvents.OPEN_NOTIFICATION, new JSONObject());
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.OPEN_NOTIFICATION);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void pushReceived() {
        try {
            sendEvent(AnalyticsEvents.PUSH_RECEIVED, new JSONObject());
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.PUSH_RECEIVED);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void rateTheApp() {
        try {
            sendEvent(AnalyticsEvents.RATE_THE_APP, new JSONObject());
        } catch (JSONException e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.RATE_THE_APP);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void setUserProperty(String property, String value) {
        try {
            // Sets a Firebase user property directly, without the space-to-underscore rewrite that
            // sendEvent applies to event names.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ZapApplicationLegacy.Companion.getAppContext());
            mFirebaseAnalytics.setUserProperty(property, value);
        } catch (Exception e) {
            ErrorLogger.logMessage("Error sending analytics event >  set User Property");
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void trackReattribution(Uri uri, Context context) {
        // Passes the URI straight to Adjust for reattribution with no try block, so any exception
        // here reaches the caller; no Firebase event is logged.
        Adjust.appWillOpenUrl(uri, context);
    }

    @Override
    public void userOpensApp(String destination, String origin, boolean isDeeplink) {
        try {
            // Source becomes "deeplink" when destination is empty and isDeeplink is true;
            // otherwise it is the destination argument.
            sendEvent(AnalyticsEvents.OPENS_APP, mJSONBuilder.opensApp(destination, origin, isDeeplink));
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.OPENS_APP);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void userVisitAccountScreen() {
        try {
            sendEvent(AnalyticsEvents.ACCOUNT_SCREEN, new JSONObject());
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.ACCOUNT_SCREEN);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void userVisitAdvertiseScreen() {
        try {
            sendEvent(AnalyticsEvents.ADVERTISE_SCREEN, new JSONObject());
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.ADVERTISE_SCREEN);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void userVisitFavoritesScreen() {
        try {
            sendEvent(AnalyticsEvents.FAVORITES_SCREEN, new JSONObject());
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.FAVORITES_SCREEN);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void userVisitOpenPropertyLocationMap(ImovelBase imovelBase, String screenSource) {
        try {
            // A null imovelBase or client makes the builder throw NullPointerException, which is
            // logged here, and no event is sent.
            sendEvent(AnalyticsEvents.OPEN_PROPERTY_LOCATION_MAP, mJSONBuilder.userVisitOpenPropertyLocationMap(imovelBase, screenSource));
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.OPEN_PROPERTY_LOCATION_MAP);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void userVisitPropertyContactedClicked() {
        try {
            sendEvent(AnalyticsEvents.PROPERTY_CONTACTED_CLICKED, new JSONObject());
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.PROPERTY_CONTACTED_CLICKED);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void userVisitPropertySelectedInMap(String screenSource, ImovelBase imovelBase) {
        try {
            // Position is fixed at 0 for selections made in the map.
            sendEvent(AnalyticsEvents.PROPERTY_SELECTED_IN_MAP, mJSONBuilder.getJsonObjectOfPropertyIdAndPublisherId(screenSource, imovelBase, 0));
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.PROPERTY_SELECTED_IN_MAP);
            ErrorLogger.logException(e);
        }
    }

    /**
     * Does nothing; the instance needs no start-up step beyond construction.
     */
    @Override
    public void start() {

    }

    @Override
    public void userVisitSFilterApplied() {
        try {
            // The Firebase event is sent before the notification providers are told; if building
            // or sending the payload fails, onFilterApplied is not called.
            sendEvent(AnalyticsEvents.FILTER_APPLIED, mJSONBuilder.userVisitFilterApplied());
            notificationProviders.getValue().onFilterApplied();
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.FILTER_APPLIED);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void userVisitSortApplied(String param) {
        try {
            sendEvent(AnalyticsEvents.SORT_APPLIED, mJSONBuilder.userVisitSortApplied(param));
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.SORT_APPLIED);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void userVisitSwitchResultsVisualizationMode(String result) {
        try {
            sendEvent(AnalyticsEvents.SWITCH_RESULTS_VISUALIZATION_MODE, mJSONBuilder.userVisitSwitchResultsVisualizationMode(result));
        } catch (Exception e) {
            ErrorLogger.logMessage(ERROR_SENDING_ANALYTICS_EVENT + AnalyticsEvents.SWITCH_RESULTS_VISUALIZATION_MODE);
            ErrorLogger.logException(e);
        }
    }
}
