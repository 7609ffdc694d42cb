/*
 * Marks a listing as a favorite, with a suspend variant and an RxJava Observable variant.
 */
package com.jalderex.core.domain.interactor.favorite

import com.jalderex.core.domain.repository.favorite.UserInterestRepository

import io.reactivex.Observable

class FavoriteInteractor(
    private val userInterestRepository: UserInterestRepository
) {

    suspend fun execute(listingId: String) {
        // The repository's return value is discarded, and any exception propagates to the caller.
        userInterestRepository.favorite(listingId)
    }

    fun legacyExecute(listingId: String): Observable<Unit> {
        return userInterestRepository.favoriteLegacy(listingId)
    }
}
