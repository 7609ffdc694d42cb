/*
 * Describes one search suggestion: its category, reference id, title, subtitle and free-form Gson
 * JSON metadata.
 */
package com.jalderex.core.domain.entity.filters.response

import com.jalderex.core.domain.entity.filters.Category

import com.google.gson.JsonObject

data class SuggestionResponse(
    val category: Category,
    val metadata: JsonObject,
    val refId: String,
    val subTitle: String,
    val title: String
)
