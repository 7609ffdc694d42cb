/*
 * Groups account, link, media list and a GlueListing, reached from favorites as
 * item.listing.listing.
 */
package com.jalderex.core.data.datasource.cloud.entity

import com.jalderex.core.domain.entity.listing.Account
import com.jalderex.core.domain.entity.listing.Link
import com.jalderex.core.domain.entity.listing.Media

data class ListingResponse(
    val account: Account,
    val link: Link,
    val listing: GlueListing,
    val medias: List<Media>
)
