package app.resultpage.providers

import pageanalytics.AnalyticsProvider
import pageproviders.MessageProvider
import pageproviders.NavigationProvider
import norrimex.ListingCardRenderer

/**
 * Groups the result page's providers in one object; as a data class it gets value equality and
 * copy.
 */
data class ResultPageProviders(
    val navigationProvider: NavigationProvider,
    val analyticsProvider: AnalyticsProvider,
    val messageProvider: MessageProvider,
    val listingCardResourceProvider: ListingCardRenderer,
    val instantAppPromptProvider: InstantAppPromptProvider
)
