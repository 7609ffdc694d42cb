/*
 * Appends to a possibly null list without changing it, and builds a PaginatedSearch by merging
 * main, development and super-premium listings, in that order, into one list.
 */
package com.jalderex.core.domain.ext

import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.PaginatedSearch
import com.jalderex.core.domain.interactor.listing.ext.toCampaignMap
import com.jalderex.core.domain.interactor.listing.ext.totalCount

/**
 * The item goes onto a new mutable copy, so the receiver is never changed; a null receiver gives a
 * one-item list.
 */
infix fun <T> List<T>?.append(item: T) = this?.toMutableList()?.apply { add(item) } ?: mutableListOf(
    item
)

internal fun ListingsResponse.getPaginatedSearch(
    glossary: Glossary
): PaginatedSearch {
    // The campaign map is built once and passed to all three conversions, so every section sees
    // the same campaigns.
    val campaigns = seasonalCampaigns?.toCampaignMap()
    val listingResponse = search.result.listings.toListings(glossary, campaigns)
    val listingDevResponse = developments?.search?.result?.listings
        ?.toListings(glossary, campaigns) ?: emptyList()
    val listingSPResponse = superPremium?.search?.result?.listings
        ?.toListings(glossary, campaigns) ?: emptyList()
    // A missing development or super-premium section adds an empty list, so the merged list still
    // keeps the main results first.
    val mergeListingsResponse =
        listOf(listingResponse, listingDevResponse, listingSPResponse)
    return PaginatedSearch(
        listings = mergeListingsResponse.flatten(),
        page = page,
        uriFragments = fullUriFragments,
        totalCount = totalCount()
    )
}
