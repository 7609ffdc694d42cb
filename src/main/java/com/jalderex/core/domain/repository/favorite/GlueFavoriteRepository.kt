package com.jalderex.core.domain.repository.favorite

import com.jalderex.core.data.datasource.cloud.entity.FavoriteListingResponse
import io.reactivex.Single

interface GlueFavoriteRepository {
    suspend fun getFavoriteListing(): FavoriteListingResponse
    /**
     * Non-suspending counterpart of getFavoriteListing, wrapping the same response type in Single.
     */
    fun getFavoriteListingLegacy(): Single<FavoriteListingResponse>
}
