/*
 * Wraps the recommendations list, which defaults to empty when built without one.
 */
package com.jalderex.core.domain.entity.recommendations.response

data class DiscoverResponse(
  val recommendations: List<RecommendationResponse> = emptyList(),
)
