/*
 * Closed set of four stateless singleton events: Start, Stop, Refresh and Reset.
 */
package app.listings2

sealed class ScreenEvent {
    object Start : ScreenEvent()
    object Stop : ScreenEvent()
    object Refresh : ScreenEvent()
    object Reset : ScreenEvent()
}
