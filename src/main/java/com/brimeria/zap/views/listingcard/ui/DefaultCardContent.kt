/*
 * Lays out a listing card as a vertical stack. The top is a Box holding the image gallery, a stamp
 * and the renderer's overlay. Below it come the caller's cardInfo slot, a gap, a divider and the
 * address line. Clicks on gallery items report the listing id through onCardClicked. Scroll
 * positions go to onGalleryScrolled.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimeria.zap.views.listingcard.entity.CardType
import com.brimeria.zap.views.listingcardstamp.ui.CardStamp
import app.listingcard.ListingCard
import norrimex.ListingCardRenderer
import theme.ListingColors

class DefaultCardContent(
    val cardInfo: (Composer, Int) -> Unit,
    val dirty: Int,
    val listing: ListingCard,
    val showOnlyFirstImage: Boolean,
    val onGalleryScrolled: (Int) -> Unit,
    val cardResourceProvider: ListingCardRenderer,
    val cardType: CardType,
    val onCardClicked: (String) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: reuse the previous content
        if ((changed and 0xb xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Column(verticalArrangement = Arrangement.Top) {
                // Later children of the Box draw over earlier ones, so the stamp and the overlay
                // sit on top of the gallery.
                Box {
                    CardGallery(
                        images = listing.images,
                        showOnlyFirstImage = showOnlyFirstImage,
                        onClick = { onCardClicked.invoke(listing.id) },
                        onGalleryScroll = { onGalleryScrolled.invoke(it) }
                    )
                    CardStamp(
                        modifier = Modifier.padding(
                            start = 20.dp,
                            top = 20.dp
                        ),
                        stamp = listing.stamp
                    )
                    // The overlay is pinned to the bottom-end corner. Warranty is null whenever
                    // the listing's pricing has no period.
                    cardResourceProvider.Content(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(bottom = 18.dp),
                        cardType = cardType,
                        warranty = listing.pricing.period?.warranties
                    )
                }
                // Forwards the caller's change flags for the cardInfo slot
                cardInfo.invoke(composer, dirty shr 21 and 0xe)
                Spacer(modifier = Modifier.height(20.dp))
                Divider(
                    color = ListingColors.divider,
                    thickness = 1.dp
                )
                BottomText(listing.address)
            }
        }
    }
}
