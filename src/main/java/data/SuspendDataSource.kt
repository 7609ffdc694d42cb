/*
 * Contract for loading the amenities response inside a coroutine.
 */
package data

import amenities.AmenitiesResponse

interface SuspendDataSource {
    suspend fun loadData(): AmenitiesResponse
}
