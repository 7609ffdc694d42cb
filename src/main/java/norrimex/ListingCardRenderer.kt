/*
 * Contract for a Compose listing card drawn from a card type and a list of label strings.
 */
package norrimex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brimeria.zap.views.listingcard.entity.CardType

interface ListingCardRenderer {

    @Composable
    fun Content(
        modifier: Modifier,
        cardType: CardType,
        labels: List<String>
    )
}
