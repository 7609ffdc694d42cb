/*
 * Groups the result page's navigation, analytics, message, listing card and instant app prompt
 * providers into one value. As a data class, it gets equals, copy and component functions.
 */
package app.resultpage.providers

import app.navigation.NavigationHandler
import navigation.ResultPageMessageProvider
import resultpage.ResultPageAnalyticsProvider
import norrimex.ListingCardRenderer

data class ResultPageProviders(
    val navigationProvider: NavigationHandler,
    val analyticsProvider: ResultPageAnalyticsProvider,
    val messageProvider: ResultPageMessageProvider,
    val listingCardResourceProvider: ListingCardRenderer,
    val instantAppPromptProvider: InstantAppPromptProvider
)
