package app.metrics

import app.ids.IdProvider
import app.predicate.Predicate
import app.screen.Screen
import app.user.data.UserData
import com.jalderex.madmetrics.events.common.EventApplication

class EventTracker(
    var session: UserData,
    val application: EventApplication,
    val screen: Screen?,
    val screenHistory: List<Screen?>
) {

    val plugins: List<Predicate> = listOf(Predicate)

    /**
     * Read once at construction, so later reassignments of the default leave this tracker's
     * provider unchanged.
     */
    val cache: IdProvider = CacheDefaults.defaultCache

    val sentKeys: MutableSet<String> = mutableSetOf()
}
