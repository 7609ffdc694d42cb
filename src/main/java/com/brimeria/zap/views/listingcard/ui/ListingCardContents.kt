/*
 * Composable pieces of a listing card that its layouts share. defaultCardContent draws the gallery
 * box, then whatever info block the caller passes as content, then the address. The two info
 * blocks arrange the subtitle, price and features around the favorite button and read the card's
 * texts from a ListingLabels. favoriteIconButtonContent draws the heart from two state holders
 * that the caller owns.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.listingcard.ListingCard
import com.brimeria.zap.views.listingcard.entity.CardType
import com.brimeria.zap.views.listingcardstamp.ui.CardStamp
import norrimex.ListingCardRenderer
import norrimex.ListingLabels

/**
 * The card's body: the gallery with the stamp and the renderer's labels over it, the info block
 * the card type chose, and the address line. A tap on the gallery opens the listing like a tap on
 * the card.
 */
@Composable
internal fun defaultCardContent(
    content: @Composable () -> Unit,
    cardListing: ListingCard,
    cardResourceProvider: ListingCardRenderer,
    cardType: CardType,
    onlyFirstImage: Boolean,
    onGalleryScrolled: (Int) -> Unit,
    onCardClicked: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box {
            // The gallery's tap reports the listing id through onCardClicked, so it opens the same
            // target as a tap elsewhere on the card. Scroll positions go to onGalleryScrolled.
            CardGallery(
                images = cardListing.images,
                onlyFirstImage = onlyFirstImage,
                onGalleryClicked = { onCardClicked(cardListing.id) },
                onGalleryScrolled = onGalleryScrolled
            )
            // Drawn after the gallery inside the Box, so the stamp sits on top of the images at
            // the top start corner.
            CardStamp(modifier = Modifier.padding(8.dp), cardStamp = cardListing.stamp)
            // The renderer draws the warranty labels at the bottom start. A listing with no rental
            // info or no warranties passes an empty list.
            cardResourceProvider.Content(
                modifier = Modifier.align(Alignment.BottomStart),
                cardType = cardType,
                labels = cardListing.pricing.rentalInfo?.warranties.orEmpty()
            )
        }
        // The caller's info block goes between the gallery and the address, so the same frame
        // serves every card type.
        content()
        BottomText(text = cardListing.address)
    }
}

/**
 * Subtitle (unit type and business) with the favorite button beside it, then the location, the
 * price and the features, each on its own line.
 */
@Composable
internal fun defaultCardInfosContent(
    isFavorite: MutableState<Boolean>,
    favoriteIcon: MutableState<Int>,
    onFavoriteClick: () -> Unit,
    cardListing: ListingCard,
    resourceProvider: ListingLabels,
    priceDescription: String
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the subtitle the row's leftover width, so the favorite button keeps
            // its size at the end.
            SubtitleText(
                modifier = Modifier.weight(1f),
                text = cardListing.buildSubtitle(resourceProvider)
            )
            FavoriteIconButton(isFavorite, favoriteIcon, onFavoriteClick)
        }
        // The location line is left out when the listing has none, rather than drawn empty.
        cardListing.location?.let { TitleText(modifier = Modifier, text = it) }
        TitleText(modifier = Modifier, text = priceDescription)
        SubtitleText(text = cardListing.buildFeatures(resourceProvider))
    }
}

/**
 * The discover card's shorter block: price and favorite button, then the features.
 */
@Composable
internal fun discoverCardInfosContent(
    isFavorite: MutableState<Boolean>,
    favoriteIcon: MutableState<Int>,
    onFavoriteClick: () -> Unit,
    cardListing: ListingCard,
    resourceProvider: ListingLabels,
    priceDescription: String
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Here the price takes the subtitle's place in the row. With no weight it keeps only
            // its own width, and the button follows right after it.
            TitleText(modifier = Modifier, text = priceDescription)
            FavoriteIconButton(isFavorite, favoriteIcon, onFavoriteClick)
        }
        SubtitleText(text = cardListing.buildFeatures(resourceProvider))
    }
}

/**
 * The heart drawn from the icon state, which toggleFavorite keeps in step with the flag.
 */
@Composable
internal fun favoriteIconButtonContent(
    isFavorite: MutableState<Boolean>,
    favoriteIcon: MutableState<Int>
) {
    // Reading both states' values inside the composable makes it redraw when either one changes.
    // The tint uses the theme's primary colour only while the listing is a favorite.
    Icon(
        painter = painterResource(id = favoriteIcon.value),
        contentDescription = null,
        tint = if (isFavorite.value) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface
    )
}
