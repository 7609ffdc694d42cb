package app.filter3

import androidx.lifecycle.ViewModel
import tracking2.EventTracker

/**
 * The EventTracker is held as trackingState, and no other state is kept.
 */
class FilterViewModel(
    val trackingState: EventTracker,
) : ViewModel() {

    /**
     * Hands the applied values to the tracker; values a selector leaves unset (null) are dropped.
     */
    fun trackEvent(event: Map<String, Any?>) {
        trackingState.track(event.filterValues { it != null }.mapValues { it.value!! })
    }
}
