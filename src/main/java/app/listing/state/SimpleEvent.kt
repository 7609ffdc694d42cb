/*
 * Two-state event telling whether something was dismissed or shown.
 */
package app.listing.state

sealed class SimpleEvent {
    object Dismissed : SimpleEvent()
    object Shown : SimpleEvent()
}
