/*
 * Shows an optional stamp as a card in the stamp's color with its text in white, and shows nothing
 * when no stamp is given.
 */
package com.brimeria.zap.views.listingcardstamp.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.listingcard.CardStamp
import app.resources3.R
import com.brimeria.zap.views.listingcard.ui.SubtitleText

@Composable
fun CardStamp(modifier: Modifier = Modifier, cardStamp: CardStamp? = null) {

    // A null stamp composes nothing at all, so the modifier is not applied and no space is taken.
    if (cardStamp != null) {
        // Screen readers get the stamp text wrapped in the localized description string rather
        // than the bare text.
        val stampDescription = stringResource(id = R.string.stamp_description, cardStamp.stampText)

        Card(
            modifier = modifier.semantics {
                contentDescription = stampDescription
            },
            backgroundColor = cardStamp.stampColor
        ) {
            SubtitleText(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                text = cardStamp.stampText,
                color = Color.White
            )
        }
    }
}
