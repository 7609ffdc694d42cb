/*
 * Fetches real-time recommendations by passing the options' parameters and the portal's xDomain
 * value to the cloud data source.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.listing.RecommendationsCloudRepository
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.entity.recommendations.response.DiscoverResponse
import com.jalderex.core.domain.repository.RecommendationRepository
import io.reactivex.Single

internal class RecommendationRepositoryImpl(
    private val dataSource: RecommendationsCloudRepository,
    private val client: Client
) : RecommendationRepository {
    override fun getRecommendations(options: RecommendationOptions): Single<DiscoverResponse> =
        dataSource.recommenderRealtime(options.parameters, client.portal.xDomain)
}
