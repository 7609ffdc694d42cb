/*
 * Implementations are told apart by name, and track receives each event's data as it is.
 */
package tracker

import app.user.data.NamedData

/**
 * One analytics provider: EventTracker hands it every event it is to send, under its name.
 */
interface AnalyticsTracker {
    val name: String
    fun track(event: NamedData)
}
