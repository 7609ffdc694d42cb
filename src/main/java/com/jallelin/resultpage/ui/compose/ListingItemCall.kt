package com.jallelin.resultpage.ui.compose

import androidx.compose.runtime.Composable
import app.listing.DeduplicationHandler
import app.listing.ListingCardContent
import com.jallelin.resultpage.domain.DeduplicationData
import com.jallelin.resultpage.domain.ResultInfo
import com.jallelin.resultpage.domain.VerticalListType

/**
 * Forwards every argument positionally to ListingItem, so this parameter order must match
 * ListingItem's order exactly.
 */
@Composable
fun <T : Any> ListingItemCall(
    listing: T,
    deduplicationData: DeduplicationData?,
    listingType: VerticalListType,
    navigationProvider: DeduplicationHandler<T>,
    resourceProvider: ListingCardContent<T>?,
    resultInfo: ResultInfo?,
    index: Int,
    listSize: Int,
) =
    ListingItem(listing, deduplicationData, listingType, navigationProvider, resourceProvider, resultInfo, index, listSize)
