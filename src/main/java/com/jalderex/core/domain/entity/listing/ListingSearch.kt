/*
 * Wraps a single Search value as the one field of a listing search.
 */
package com.jalderex.core.domain.entity.listing

data class ListingSearch(
    val search: Search
)
