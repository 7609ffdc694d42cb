/*
 * Declares the favorites operations on listings, each in two forms: a suspend call and an
 * Observable-returning Legacy variant. The delete forms return the raw Retrofit Response, so the
 * caller reads the HTTP status itself.
 */
package com.jalderex.core.domain.repository.favorite

import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import retrofit2.Response
import io.reactivex.Observable

interface UserInterestRepository {
    fun favoriteLegacy(listingId: String): Observable<Unit>
    suspend fun favorite(listingId: String)
    fun deleteFavoriteLegacy(listingId: String): Observable<Response<Unit>>
    suspend fun deleteFavorite(listingId: String): Response<Unit>
    fun getFavoritesLegacy(refreshFavorite: Boolean): Observable<FavoriteResponse>
    suspend fun getFavorites(refreshFavorite: Boolean): FavoriteResponse
}
