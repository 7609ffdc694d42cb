/*
 * Declares the tracking calls that screens use to report user actions, onboarding steps, deep
 * links, push notifications and NPS feedback. AnalyticsManager implements each one by logging to
 * Firebase Analytics, to Adjust, or to the notification providers. None of the methods return a
 * value or declare checked exceptions.
 */
package br.com.jalrelix.imoveis.util.events;

import android.content.Context;
import android.net.Uri;

import br.com.jalrelix.imoveis.domain.DeepLinkData;
import br.com.jalrelix.imoveis.domain.ImovelBase;

public interface AnalyticsTracking {
	void buttonContactAdvertiser(String leadOrigin);

	void buttonFilterClicked();

	void deeplinkPDP(final Uri universalLink);

	void deeplinkRP(final DeepLinkData deepLinkData, final Uri universalLink);

	void exitSimilarListings();

	void locationPermission(boolean authorizationGranted);

	void npsDismiss();

	void npsRating(int rating, boolean lead, String ratingReason);

	void onBoardingBusinessType(String businessType);

	void onBoardingMinimumFilters(final String minBathrooms, final String minBedrooms, final String minCarSlots);

	void onBoardingPriceRange(String maxPrice, String businessType);

	void onBoardingPropertyType(String choice);

	void onBoardingSaveUserInfo();

    void openNotification();

	void pushReceived();

	void rateTheApp();

    void setUserProperty(String name, String imei);

	void start();

	/**
	 * In AnalyticsManager this passes the URI and context straight to Adjust, outside any try
	 * block.
	 */
	void trackReattribution(final Uri deepLinkUri, final Context context);

	void userOpensApp(String source, String destination, boolean isDeeplink);

	void userVisitAccountScreen();

	void userVisitAdvertiseScreen();

	void userVisitFavoritesScreen();

	void userVisitOpenPropertyLocationMap(final ImovelBase imovelBase, final String screenSource);

	void userVisitPropertyContactedClicked();

	void userVisitPropertySelectedInMap(String screenSource, final ImovelBase imovelBase);

	void userVisitSFilterApplied();

	void userVisitSortApplied(String param);

	void userVisitSwitchResultsVisualizationMode(String result);
}
