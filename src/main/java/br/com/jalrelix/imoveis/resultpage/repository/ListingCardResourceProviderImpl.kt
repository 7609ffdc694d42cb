/*
 * Implements ListingCardRenderer by drawing a ZapWayPlusStamp on a listing card only when its
 * labels include "GRUPO_ZAP", with the stamp's drawable chosen from the card type.
 */
package br.com.jalrelix.imoveis.resultpage.repository

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.jalrelix.imoveis.resultpage.ui.ZapWayPlusStamp
import com.brimeria.zap.views.listingcard.entity.CardType
import norrimex.ListingCardRenderer
import resultpage.R

class ListingCardResourceProviderImpl : ListingCardRenderer {

    @Composable
    override fun Content(modifier: Modifier, cardType: CardType, labels: List<String>) {
        // An empty warranty list, or one without "GRUPO_ZAP", renders no stamp.
        if (labels.contains("GRUPO_ZAP")) {
            ZapWayPlusStamp(
                modifier = modifier,
                resourceId = when (cardType) {
                    // DISCOVER and HEADER cards get the smaller drawable, and every other CardType
                    // value falls through to the full-size one.
                    CardType.DISCOVER, CardType.HEADER -> R.drawable.ic_zap_way_plus_smaller
                    else -> R.drawable.ic_zap_way_plus
                }
            )
        }
    }
}
