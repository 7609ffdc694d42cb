/*
 * Loads the user's favorites as a FavoriteResponse, with suspend and Observable variants that
 * share the same repository.
 */
package com.jalderex.core.domain.interactor.favorite

import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import com.jalderex.core.domain.repository.favorite.UserInterestRepository

import io.reactivex.Observable

class FavoriteInterestInteractor(
    private val userInterestRepository: UserInterestRepository
) {

    /**
     * Passing refresh=true forwards the refresh request to the repository; the default is false.
     */
    suspend fun execute(refresh: Boolean = false): FavoriteResponse = userInterestRepository.getFavorites(refresh)

    fun legacyExecute(refresh: Boolean = false): Observable<FavoriteResponse> {
        return userInterestRepository.getFavoritesLegacy(refresh)
    }
}
