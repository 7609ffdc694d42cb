package com.jalderex.core.domain.repository.favorite

import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import retrofit2.Response
import um.m_2

/**
 * Every Legacy method mirrors a suspend twin.
 */
interface UserInterestRepository {
    fun favoriteLegacy(listingId: String): m_2<Unit>
    suspend fun favorite(listingId: String)
    /**
     * Unlike favorite, deletion keeps the Retrofit Response, so callers inspect the HTTP status
     * themselves.
     */
    fun deleteFavoriteLegacy(listingId: String): m_2<Response<Unit>>
    suspend fun deleteFavorite(listingId: String): Response<Unit>
    fun getFavoritesLegacy(refreshFavorite: Boolean): m_2<FavoriteResponse>
    suspend fun getFavorites(refreshFavorite: Boolean): FavoriteResponse
}
