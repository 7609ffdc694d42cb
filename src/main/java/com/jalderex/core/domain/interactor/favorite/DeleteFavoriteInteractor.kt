/*
 * Removes a listing from the user's favorites, offering a coroutine variant and an RxJava
 * Observable variant over the same repository.
 */
package com.jalderex.core.domain.interactor.favorite

import com.jalderex.core.domain.repository.favorite.UserInterestRepository

import retrofit2.Response

import io.reactivex.Observable

class DeleteFavoriteInteractor(
    private val userInterestRepository: UserInterestRepository
) {

    /**
     * Returns the Retrofit Response itself, so callers can read the status code.
     */
    suspend fun execute(listingId: String): Response<Unit> = userInterestRepository.deleteFavorite(listingId)

    fun legacyExecute(listingId: String): Observable<Response<Unit>> {
        return userInterestRepository.deleteFavoriteLegacy(listingId)
    }
}
