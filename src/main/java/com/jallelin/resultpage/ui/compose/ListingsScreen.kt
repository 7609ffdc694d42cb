/*
 * A thin entry composable that forwards its arguments to ListingScreenContent under that
 * function's parameter names, widening the card content's type on the way.
 */
package com.jallelin.resultpage.ui.compose

import androidx.compose.runtime.Composable
import app.listing.DeduplicationHandler
import app.listing.ListingCardContent
import com.jallelin.resultpage.SharedListingsViewModel
import com.jallelin.resultpage.domain.ResultPageConfig

/**
 * The result list screen: the host starts the load on the shared view model, and this shows its
 * state with the cards that repository renders.
 */
@Composable
fun ListingsScreen(
    model: SharedListingsViewModel,
    navProvider: DeduplicationHandler,
    repository: ListingCardContent<*>,
    config: ResultPageConfig
) {
    // The unchecked cast satisfies ListingScreenContent's ListingCardContent<Any> parameter. No
    // check runs at this point, so the repository must handle whatever items the screen gives it.
    @Suppress("UNCHECKED_CAST")
    ListingScreenContent(
        viewModelShared = model,
        navigationProvider = navProvider,
        resourceProvider = repository as ListingCardContent<Any>,
        config = config
    )
}
