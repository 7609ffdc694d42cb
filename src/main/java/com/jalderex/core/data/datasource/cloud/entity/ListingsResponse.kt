/*
 * Holds one listings search reply: the required search plus optional seasonal campaigns,
 * developments, superPremium results, page data and URI fragments, any of which may be null.
 */
package com.jalderex.core.data.datasource.cloud.entity

import com.jalderex.core.domain.entity.listing.ListingSearch
import com.jalderex.core.domain.entity.listing.Page
import com.jalderex.core.domain.entity.listing.Search
import com.jalderex.core.domain.entity.listing.SeasonalCampaign

data class ListingsResponse(
    val seasonalCampaigns: List<SeasonalCampaign>?,
    val search: Search,
    val developments: ListingSearch?,
    val superPremium: ListingSearch?,
    val page: Page?,
    val fullUriFragments: UriFragments?
)
