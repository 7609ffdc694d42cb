/*
 * Closed set of states: a count, a location string, or the single ListingsNone object.
 */
package app.listings2

sealed class ListingsState {
    data class ListingsCount(val count: Int): ListingsState()
    data class ListingsLocation(val location: String): ListingsState()
    object ListingsNone: ListingsState()
}
