/*
 * Shows the card infos for one listing and turns the caller's three-argument favorite callback
 * into the no-argument callback that DiscoverCardInfos takes.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.runtime.MutableState
import norrimex.AndroidListingLabels
import app.listingcard.ListingCard

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ListingCardBody(
    cardListing: ListingCard,
    listingResourceProvider: AndroidListingLabels,
    priceDescription: String,
    isFavorite: MutableState<Boolean>,
    favoriteIcon: MutableState<Int>,
    onFavoriteClicked: (id: String, updater: MutableState<Boolean>, icon: MutableState<Int>) -> Unit,
) {
    // ListingCardContentLambda binds cardListing.id and the same two state objects. A click
    // therefore calls onFavoriteClicked(id, isFavorite, favoriteIcon), handing over the very
    // states the caller can update.
    DiscoverCardInfos(
        cardListing = cardListing,
        listingResourceProvider = listingResourceProvider,
        priceDescription = priceDescription,
        isFavorite = isFavorite,
        favoriteIcon = favoriteIcon,
        onFavoriteClicked = ListingCardContentLambda(
            onFavoriteClicked = onFavoriteClicked,
            cardListing = cardListing,
            isFavorite = isFavorite,
            favoriteIcon = favoriteIcon
        )
    )
}
