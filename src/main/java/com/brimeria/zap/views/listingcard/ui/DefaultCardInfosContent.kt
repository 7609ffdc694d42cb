/*
 * Stores the arguments of one DefaultCardInfos call so it can be run again on whatever Composer is
 * passed in, with the same card, labels and favorite state.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.listingcard.ListingCard
import norrimex.ListingLabels

class DefaultCardInfosContent(
    private val cardListing: ListingCard,
    private val listingResourceProvider: ListingLabels,
    private val priceDescription: String,
    private val isFavorite: MutableState<Boolean>,
    private val favoriteIcon: MutableState<Int>,
    private val onFavoriteClicked: () -> Unit,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The Int argument is ignored; the stored changed value is passed on with its lowest bit set,
     * so 6 becomes 7.
     */
    override fun invoke(composer: Composer?, applier: Int) {
        DefaultCardInfos(
            cardListing, listingResourceProvider, priceDescription,
            isFavorite, favoriteIcon, onFavoriteClicked, composer, changed or 1
        )
    }
}
