/*
 * Reports each onboarding milestone as a PageViewEvent with a fixed name and no properties.
 */
package app.onboarding

import analytics3.AnalyticsTracker
import br.com.jalrelix.imoveis.onboardinglib.OnboardingTracker
import app.analytics.pageview.PageViewEvent

class OnboardingAnalytics(private val analytics: AnalyticsTracker) : OnboardingTracker {

    override fun onboardingStarted() = trackEvent("Onboarding_Started")

    override fun onboardingSkipped() = trackEvent("Onboarding_Skipped")

    override fun onboardingCompleted() = trackEvent("Completed_Onboarding")

    /**
     * Wraps the name in a PageViewEvent with an empty map and passes null as the tracker's second
     * argument.
     */
    private fun trackEvent(tag: String) = analytics.trackEvent(
        PageViewEvent(tag, emptyMap()),
        null
    )
}
