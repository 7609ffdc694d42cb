/*
 * Adds, lists and removes the user's favorite listings through the cloud data source and keeps the
 * latest FavoriteResponse in a local store. Each operation has a suspend and an RxJava variant.
 * Reads serve the cached response unless it is absent or a refresh is forced. Adds and deletes
 * then refetch to rewrite the cache.
 */
package com.jalderex.core.data.repository.favorite

import com.jalderex.core.data.datasource.local.response
import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.favorite.UserInterestCloudRepository
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import com.jalderex.core.domain.repository.favorite.UserInterestRepository
import retrofit2.Response
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

internal class UserInterestRepositoryImpl(
    private val cloud: UserInterestCloudRepository,
    private val local: LocalStoreRepository<FavoriteResponse>,
    private val client: Client
) : UserInterestRepository {
    override suspend fun favorite(listingId: String) {
        // The body nests the listing id with a fixed PROPERTY category, next to the portal source
        // from the Client.
        cloud.favorite(
            hashMapOf(
                "listing" to hashMapOf("id" to listingId, "category" to "PROPERTY"),
                "source" to client.portal.source
            )
        )

        // Reached only if the cloud call returns normally. An exception thrown by the refresh
        // itself also reaches the caller.
        updateFavoriteCache()
    }

    override fun favoriteLegacy(listingId: String): Observable<Unit> {
        return cloud.favoriteLegacy(
            hashMapOf(
                "listing" to hashMapOf("id" to listingId, "category" to "PROPERTY"),
                "source" to client.portal.source
            )
        )
            .doOnNext { updateFavoriteCacheLegacy() }
    }

    override suspend fun getFavorites(forceRefresh: Boolean): FavoriteResponse {
        val cache = local.response

        // With a cached response and forceRefresh false, no network call is made. A null cache or
        // forceRefresh true fetches the list and overwrites the cache.
        return if (cache != null && !forceRefresh) {
            cache
        } else {
            cloud.getFavoritesInterest(client.portal.source).also { local.response = it }
        }
    }

    override fun getFavoritesLegacy(forceRefresh: Boolean): Observable<FavoriteResponse> {
        val cache = local.response

        return if (cache != null && !forceRefresh) {
            Observable.just(cache)
        } else {
            cloud.getFavoritesInterestLegacy(client.portal.source)
                .doOnNext { local.response = it }
        }
    }

    override suspend fun deleteFavorite(listingId: String): Response<Unit> {
        val response = cloud.deleteFavorite(
            listingId = listingId,
            source = client.portal.source
        )

        // Runs whatever HTTP status the returned Response carries, and is awaited before that
        // Response is handed back.
        updateFavoriteCache()

        return response
    }

    override fun deleteFavoriteLegacy(listingId: String): Observable<Response<Unit>> =
        cloud.deleteFavoriteLegacy(
            listingId = listingId,
            source = client.portal.source
        )
            .doOnNext {
                updateFavoriteCacheLegacy()
            }

    private fun updateFavoriteCacheLegacy() {
        // Refresh in the background; results and errors are ignored
        getFavoritesLegacy(true)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    private suspend fun updateFavoriteCache() {
        // The fetched value is discarded; only the write to local.response matters.
        getFavorites(true)
    }
}
