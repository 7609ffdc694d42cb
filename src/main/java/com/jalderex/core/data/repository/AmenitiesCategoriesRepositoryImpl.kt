/*
 * Supplies amenity categories by trying a locally stored copy first, then the cloud service, then
 * a JSON file read through readFile. It keeps whichever answer it obtained in the local store.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.data.datasource.local.response
import com.google.gson.Gson
import com.jalderex.core.data.datasource.cloud.entity.AmenitiesCategoriesResponse
import com.jalderex.core.data.datasource.cloud.filter.FirebasePublicStorageServices
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.ext.readFile
import com.jalderex.core.domain.repository.AmenitiesCategoriesRepository

internal class AmenitiesCategoriesRepositoryImpl(
    private val cloud: FirebasePublicStorageServices,
    private val localStore: LocalStoreRepository<AmenitiesCategoriesResponse>
) : AmenitiesCategoriesRepository {

    /**
     * Because this is a getter, the file is read and parsed anew on each access; only the failure
     * path of getCategories uses it.
     */
    private val fallback: AmenitiesCategoriesResponse
        get() = Gson().fromJson(
            readFile("amenities_categories.json"),
            AmenitiesCategoriesResponse::class.java
        )

    /**
     * Any throwable from the cloud call selects the fallback, and the fallback is stored as well.
     * Later calls therefore return it without retrying the cloud while the store still holds it.
     */
    override suspend fun getCategories(): AmenitiesCategoriesResponse {
        val response = localStore.response ?: try {
            cloud.getAmenitiesCategories("amenities")
        } catch (throwable: Throwable) {
            fallback
        }
        localStore.response = response

        return response
    }
}
