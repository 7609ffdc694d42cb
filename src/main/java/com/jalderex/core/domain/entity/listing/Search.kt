/*
 * Immutable value pairing a Result with an Int totalCount.
 */
package com.jalderex.core.domain.entity.listing

data class Search(
    val result: Result,
    val totalCount: Int
)
