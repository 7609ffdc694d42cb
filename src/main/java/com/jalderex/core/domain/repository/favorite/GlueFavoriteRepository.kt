package com.jalderex.core.domain.repository.favorite

import com.jalderex.core.data.datasource.cloud.entity.FavoriteListingResponse
import um.t_2

interface GlueFavoriteRepository {
    suspend fun getFavoriteListing(): FavoriteListingResponse
    /**
     * Non-suspending counterpart of getFavoriteListing, wrapping the same response type in t_2.
     */
    fun getFavoriteListingLegacy(): t_2<FavoriteListingResponse>
}
