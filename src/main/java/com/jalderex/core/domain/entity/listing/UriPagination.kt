/*
 * Immutable set of four Int paging values, and equality compares all four.
 */
package com.jalderex.core.domain.entity.listing

data class UriPagination(
    val page: Int,
    val from: Int,
    val size: Int,
    val total: Int
)
