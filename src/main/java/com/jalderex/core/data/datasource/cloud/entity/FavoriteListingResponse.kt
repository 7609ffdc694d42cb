/*
 * Favorite listings payload: a list of items, each wrapping one listing.
 */
package com.jalderex.core.data.datasource.cloud.entity

data class FavoriteListingResponse(
    val items: List<ListingItem>
)
