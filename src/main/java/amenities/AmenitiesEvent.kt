/*
 * Models the three outcomes of loading amenities: in progress, loaded response, or failure.
 */
package amenities

sealed class AmenitiesEvent {
    object Loading : AmenitiesEvent()
    data class OnAmenitiesLoaded(val response: AmenitiesResponse) : AmenitiesEvent()
    data class OnGetTopAmenitiesError(val ex: Throwable) : AmenitiesEvent()
}
