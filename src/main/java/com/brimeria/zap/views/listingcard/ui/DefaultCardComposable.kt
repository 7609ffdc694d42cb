/*
 * Captures the full DefaultCard argument list, including the cardInfo slot and the defaults mask,
 * so the card can be drawn again as a (Composer, Int) lambda. The invoke step passes the fields
 * through in the order DefaultCard declares them.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.brimeria.zap.views.listingcard.entity.CardType
import app.listingcard.ListingCard
import norrimex.ListingCardRenderer

class DefaultCardComposable(
    val modifier: Modifier,
    val listing: ListingCard,
    val cardResourceProvider: ListingCardRenderer,
    val cardType: CardType,
    val showOnlyFirstImage: Boolean,
    val onCardClicked: (String) -> Unit,
    val onGalleryScrolled: (Int) -> Unit,
    val cardInfo: (Composer, Int) -> Unit,
    val changed: Int,
    val defaultMask: Int
) : (Composer, Int) -> Unit {
    /**
     * The Int passed in is ignored. Setting bit 0 of the stored flags makes Compose treat the call
     * as forced instead of skippable.
     */
    override fun invoke(composer: Composer, p2: Int) {
        DefaultCard(
            modifier,
            listing,
            cardResourceProvider,
            cardType,
            showOnlyFirstImage,
            onCardClicked,
            onGalleryScrolled,
            cardInfo,
            composer,
            changed or 1,
            defaultMask
        )
    }
}
