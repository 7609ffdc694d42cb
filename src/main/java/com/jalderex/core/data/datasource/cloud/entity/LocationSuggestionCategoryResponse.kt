/*
 * Wraps suggestion results together with time, maximum score and total count.
 */
package com.jalderex.core.data.datasource.cloud.entity

data class LocationSuggestionCategoryResponse(
    val time: Int,
    val maxScore: Double,
    val totalCount: Int,
    val result: LocationSuggestionItemResponse
)
