/*
 * Holds one scored listing response, as listed in RecommendationResponse scores.
 */
package com.jalderex.core.domain.entity.recommendations

import com.jalderex.core.data.datasource.cloud.entity.ListingResponse

data class RecommendationScore(
  val id: String,
  val score: Double,
  val listing: ListingResponse,
)
