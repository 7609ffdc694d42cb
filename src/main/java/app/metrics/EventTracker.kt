package app.metrics

import app.ids.IdProvider
import app.predicate.Predicate2
import app.user.data.UserData
import com.jalderex.madmetrics.events.common.EventApplication
import tracker.AnalyticsTracker

class EventTracker(
    var session: UserData,
    val application: EventApplication,
    val screen: AnalyticsTracker,
    var plugins: List<AnalyticsTracker>?
) {

    /**
     * String parameters that any of these match are left out of what the plugins get.
     */
    val matchers: MutableList<Predicate2<String>> = mutableListOf()

    /**
     * Read once at construction, so later reassignments of the default leave this tracker's
     * provider unchanged.
     */
    val cache: IdProvider = CacheDefaults.defaultCache

    val sentKeys: MutableSet<String> = mutableSetOf()
}
