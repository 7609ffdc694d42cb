package com.jalderex.core.domain.interactor.favorite

import com.jalderex.core.domain.repository.favorite.UserInterestRepository

import retrofit2.Response

import reactive.ResultStream

class DeleteFavoriteInteractor(
    private val userInterestRepository: UserInterestRepository
) {

    /**
     * Returns the raw Retrofit response, so callers must check its status themselves.
     */
    suspend fun execute(listingId: String): Response<Unit> = userInterestRepository.deleteFavorite(listingId)

    /**
     * Stream-based variant of execute for callers not using coroutines.
     */
    fun legacyExecute(listingId: String): ResultStream<Response<Unit>> {
        return userInterestRepository.deleteFavoriteLegacy(listingId)
    }
}
