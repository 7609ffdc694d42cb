/*
 * Bundles a glue listing with its account, media list and link into one value.
 */
package com.jalderex.core.domain.entity.recommendations

import com.jalderex.core.data.datasource.cloud.entity.GlueListing
import com.jalderex.core.domain.entity.listing.Account
import com.jalderex.core.domain.entity.listing.Link
import com.jalderex.core.domain.entity.listing.Media

data class RecommendedListing(
  val glueListing: GlueListing,
  val account: Account,
  val medias: List<Media>,
  val link: Link,
)
