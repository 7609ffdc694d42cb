/*
 * Contract for setting the user id, sending page events to providers and removing providers.
 */
package analytics3

import app.analytics.pageview.PageEvent

import com.jalderex.analytics.Provider

interface AnalyticsTracker {
    fun setUserId(userId: String)
    fun trackEvent(event: PageEvent, providers: List<Provider>? = null)
    fun removeProvider(providerName: String)
}
