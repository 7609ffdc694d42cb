/*
 * Bundles listings with an optional page, uri fragments and total count; only listings is
 * non-null.
 */
package com.jalderex.core.domain.entity.listing

import com.jalderex.core.data.datasource.cloud.entity.UriFragments

data class PaginatedSearch(
    val listings: List<Listing>,
    val page: Page?,
    val uriFragments: UriFragments?,
    val totalCount: Int?
)
