/*
 * States of a next-page load: idle, failed with a StateError, or done.
 */
package app.listing.state

sealed class PageLoadEvent {
    object OnNextPageLoadIdle : PageLoadEvent()
    data class OnNextPageLoadError(val stateError: StateError) : PageLoadEvent()
    object OnNextPageLoadDone : PageLoadEvent()
}
