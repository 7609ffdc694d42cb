/*
 * Composes one row of the main list. It takes the listing at index, derives its deduplication data
 * through the view model's repository, and passes both to VerticalListingItem through
 * ListingItemCall. When the row two before lastIndex is composed, it also triggers
 * onScrollToBottom.
 */
package com.jallelin.resultpage.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.listing.DeduplicationHandler
import app.listings.MainListData
import com.jallelin.resultpage.SharedListingsViewModel
import com.jallelin.resultpage.domain.ResultInfo
import com.jallelin.resultpage.domain.ResultPageConfig

@Composable
fun LazyItemScope.MainListItemsIndexed(
    index: Int,
    items: List<Any>,
    viewModel: SharedListingsViewModel,
    listingConfig: ResultPageConfig,
    navigationProvider: DeduplicationHandler,
    thisApply: MainListData,
    resultInfo: ResultInfo,
    lastIndex: Int,
    onScrollToBottom: () -> Unit
) {
    val listing = items[index]

    // The unnamed last argument fills listSize and counts thisApply's result listings, not items.
    ListingItemCall(
        listing = listing,
        deduplicationData = viewModel.repository.toDeduplicationData(listing),
        listingType = listingConfig.verticalListType,
        navigationProvider = navigationProvider,
        resourceProvider = thisApply.resourceProvider,
        resultInfo = resultInfo,
        index = index,
        thisApply.resultListings.listings.size,
    )

    // Signal scroll-to-bottom once the item two before lastIndex is composed
    if (lastIndex - 1 == index + 1) {
        // For example, a lastIndex of 9 matches only at index 7. Because the effect is keyed on
        // the callback, it runs once when the row enters composition and again only if a different
        // lambda arrives.
        LaunchedEffect(onScrollToBottom) {
            ScrollToBottomOnLaunch(onScrollToBottom)
        }
    }
}
