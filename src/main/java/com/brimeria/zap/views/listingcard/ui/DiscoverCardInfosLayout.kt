/*
 * Lays out the card infos inside a caller's ConstraintLayout scope: on the left, a column with the
 * rent-period title above the features line, and on the right, a favorite button. On each
 * composition the scope is reset and its references are recreated. onHelpersChanged fires only
 * when the helper hash read before the reset differs from the hash after layout.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import norrimex.ListingLabels
import model.CardListing

@Composable
internal fun DiscoverCardInfosLayout(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    isFavorite: MutableState<Boolean>,
    favoriteIcon: MutableState<Int>,
    onFavoriteClicked: () -> Unit,
    cardListing: CardListing,
    listingResourceProvider: ListingLabels,
    priceDescription: String,
) {

    // Read before reset() so that the later comparison is against the helpers that existed before
    // this composition declared its own.
    val helpersHashCode = scope.helpersHashCode
    scope.reset()
    with(scope) {
        // Two fresh references: left is anchored to the parent's start edge and right to the
        // parent's end edge.
        val (left, right) = createRefs()

        Column(
            modifier = Modifier.constrainAs(left, DiscoverCardInfosStartConstraint),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Padding is (start, top, end, bottom) = (0, 12, 16, 0) dp. The semantics block is
                // remembered with priceDescription as its key and is rebuilt only when that text
                // changes.
                TitleText(
                    modifier = Modifier
                        .padding(0.dp, 12.dp, 16.dp, 0.dp)
                        .semantics(
                            properties = remember(priceDescription) {
                                DiscoverCardInfosSubtitleSemantics(priceDescription)
                            }
                        ),
                    text = cardListing.resolveRentPeriodLabel(listingResourceProvider),
                )
            }
            // Only 16 dp of end padding and no top gap.
            BottomText(
                modifier = Modifier.padding(0.dp, 0.dp, 16.dp, 0.dp),
                text = cardListing.buildFeatures(listingResourceProvider),
            )
        }

        // Gets the caller's own state objects, so the button and the caller share one favorite
        // state.
        FavoriteIconButton(
            isFavorite = isFavorite,
            favoriteIcon = favoriteIcon,
            onFavoriteClicked = onFavoriteClicked,
            modifier = Modifier.constrainAs(right, DiscoverCardInfosEndConstraint)
        )
    }
    // Notify when the helpers declared in the scope changed during this composition
    if (scope.helpersHashCode != helpersHashCode) {
        onHelpersChanged()
    }
}
