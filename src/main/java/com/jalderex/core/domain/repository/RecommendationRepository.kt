package com.jalderex.core.domain.repository

import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.entity.recommendations.response.DiscoverResponse
import io.reactivex.Single

interface RecommendationRepository {

    /**
     * The result comes wrapped in a non-null Single.
     */
    fun getRecommendations(recommendationOptions: RecommendationOptions): Single<DiscoverResponse>
}
