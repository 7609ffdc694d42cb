/*
 * Wrapper holding a single ListingResponse under the field name listing.
 */
package com.jalderex.core.data.datasource.cloud.entity

data class ListingItem(
    val listing: ListingResponse
)
