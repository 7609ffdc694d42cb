/*
 * Five stateless singleton states held by FilterViewModel's LiveData.
 */
package app.filters

sealed class FilterState {
    object Done : FilterState()
    object Idle : FilterState()
    object Loading : FilterState()
    object Failed : FilterState()
    object Reset : FilterState()
}
