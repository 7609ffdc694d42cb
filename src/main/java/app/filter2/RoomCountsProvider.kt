/*
 * Reads the saved filter params and returns the stored bedroom, bathroom and parking-space counts
 * under fixed string keys, using 0 for each when params are missing; the map always holds exactly
 * these three keys.
 */
package app.filter2

import app.ralvirex.LivingSpaceCounts
import com.jalderex.core.domain.entity.filters.extensions.bathrooms
import com.jalderex.core.domain.entity.filters.extensions.bedrooms
import com.jalderex.core.domain.entity.filters.extensions.parkingSpaces
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor

class RoomCountsProvider(private val loadFilterParams: LoadFilterParamsInteractor) : LivingSpaceCounts {

    override fun getCounts(): Map<String, Int> {
        val filterParams = loadFilterParams.execute()

        return mapOf(
            Pair("bedrooms", filterParams?.bedrooms() ?: 0),
            Pair("bathrooms", filterParams?.bathrooms() ?: 0),
            Pair("parkingSpaces", filterParams?.parkingSpaces() ?: 0)
        )
    }
}
