/*
 * Wraps cloud ListingResponse objects, unlike PaginatedSearch, which holds domain Listing values.
 */
package com.jalderex.core.domain.entity.listing

import com.jalderex.core.data.datasource.cloud.entity.ListingResponse

data class Result(
    val listings: List<ListingResponse>
)
