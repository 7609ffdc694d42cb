/*
 * Exposes a suspending fetch of amenity categories as the raw cloud response type.
 */
package com.jalderex.core.domain.repository

import com.jalderex.core.data.datasource.cloud.entity.AmenitiesCategoriesResponse

interface AmenitiesCategoriesRepository {
    suspend fun getCategories(): AmenitiesCategoriesResponse
}
