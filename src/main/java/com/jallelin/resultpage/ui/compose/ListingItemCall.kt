package com.jallelin.resultpage.ui.compose

import androidx.compose.runtime.Composable
import app.listing.DeduplicationHandler
import app.listing.ListingCardContent
import com.jallelin.resultpage.domain.DeduplicationData
import com.jallelin.resultpage.domain.ResultInfo
import com.jallelin.resultpage.domain.VerticalListType

/**
 * Forwards every argument positionally to VerticalListingItem, so this parameter order must match
 * VerticalListingItem's order exactly.
 */
@Composable
fun ListingItemCall(
    listing: Any,
    deduplicationData: DeduplicationData?,
    listingType: VerticalListType,
    navigationProvider: DeduplicationHandler,
    resourceProvider: ListingCardContent<Any>?,
    resultInfo: ResultInfo?,
    index: Int,
    listSize: Int,
) =
    VerticalListingItem(listing, deduplicationData, listingType, navigationProvider, resourceProvider, resultInfo, index, listSize)
