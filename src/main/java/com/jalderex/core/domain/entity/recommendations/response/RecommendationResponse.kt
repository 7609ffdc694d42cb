/*
 * One recommender's result: its name, description, optional version and the scored listings it
 * returned.
 */
package com.jalderex.core.domain.entity.recommendations.response

import com.jalderex.core.domain.entity.recommendations.RecommendationScore

data class RecommendationResponse(
  val recommender: String,
  val description: String,
  val version: String?,
  val scores: List<RecommendationScore>,
)
