package com.jalderex.core.domain.repository

import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.entity.recommendations.response.DiscoverResponse
import um.t_2

interface RecommendationRepository {

    /**
     * The result comes wrapped in a non-null t_2.
     */
    fun getRecommendations(recommendationOptions: RecommendationOptions): t_2<DiscoverResponse>
}
