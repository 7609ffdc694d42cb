package com.jalderex.core.domain.entity.filters.response

import com.jalderex.core.domain.entity.filters.Category

import df.Metadata

data class SuggestionResponse(
    val category: Category,
    val metadata: Metadata,
    val refId: String,
    val subTitle: String,
    val title: String
)
