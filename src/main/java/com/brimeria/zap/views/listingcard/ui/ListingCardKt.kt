/*
 * Renders a property listing card in Compose and keeps its favorite toggle in step with its icon.
 * ListingCard works out the favorite state and a formatted price line, then picks a DefaultCard
 * setup from cardType. DefaultCard wraps a Material Card whose click sends back the listing id,
 * and passes an info slot to defaultCardContent. The favorite flag and its drawable id are two
 * remembered MutableStates, shared by the info composables and FavoriteIconButton, and
 * toggleFavorite changes both together. The text helpers draw single-line, ellipsized text for
 * titles, subtitles and the address row.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimeria.zap.views.imagegallery.GalleryType
import com.brimeria.zap.views.imagegallery.ui.Gallery
import com.brimeria.zap.views.listingcard.entity.CardBusinessType
import com.brimeria.zap.views.listingcard.entity.CardRentPeriod
import com.brimeria.zap.views.listingcard.entity.CardType
import app.listingcard.ListingCard
import norrimex.AndroidListingLabels
import norrimex.ListingCardRenderer
import norrimex.ListingLabels
import app.resources3.DrawableIds
import resources.R
import textstyle.ListingTextStyles

@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
fun ListingCard(
    modifier: Modifier = Modifier,
    cardListing: ListingCard,
    cardType: CardType,
    cardResourceProvider: ListingCardRenderer,
    onCardClicked: (String) -> Unit,
    onFavoriteClicked: (String, MutableState<Boolean>, MutableState<Int>) -> Unit,
    onGalleryScrolled: (Int) -> Unit
) {
    val listingResourceProvider = AndroidListingLabels(LocalContext.current)

    // Seeded from cardListing.isFeatured once: remember has no key, so if this call site later
    // gets a different cardListing, the flag keeps its earlier value until toggled.
    val isFavorite = remember { mutableStateOf(cardListing.isFeatured) }
    // Chosen once from the flag's starting value. After that only toggleFavorite keeps it
    // matching, e.g. isFeatured true gives the filled drawable id.
    val favoriteIcon = remember {
        if (isFavorite.value) {
            mutableStateOf(DrawableIds.ic_card_favorite_filled)
        } else {
            mutableStateOf(DrawableIds.ic_card_favorite)
        }
    }

    // Picks the format string resource for the price line; every business type other than SALE
    // uses the rental description.
    val rentalPeriod: Int = when (cardListing.pricing.businessType) {
        CardBusinessType.SALE -> {
            if (cardListing.showPrice) {
                R.string.on_request_price_description
            } else {
                R.string.listing_price_sale_description
            }
        }
        else -> {
            R.string.listing_price_rental_description
        }
    }
    // A null rentalInfo or any period besides DAILY and WEEKLY falls to the month label, so a
    // listing with no rental info still gets a period text here.
    val rentalPeriodText = when (cardListing.pricing.rentalInfo?.period) {
        CardRentPeriod.DAILY -> {
            listingResourceProvider.day()
        }
        CardRentPeriod.WEEKLY -> {
            listingResourceProvider.week()
        }
        else -> {
            listingResourceProvider.month()
        }
    }
    // Formats the chosen resource with two arguments in order: the price from formatPrice, then
    // the period label.
    val priceDescription =
        stringResource(id = rentalPeriod, cardListing.formatPrice(listingResourceProvider), rentalPeriodText)

    // One slot lambda shared by RESULT_PAGE, HEADER and MAP; DISCOVER builds its own body instead.
    val defaultCardInfo: @Composable () -> Unit = {
        DefaultCardInfos(
            cardListing = cardListing,
            resourceProvider = listingResourceProvider,
            priceDescription = priceDescription,
            isFavorite = isFavorite,
            favoriteIcon = favoriteIcon,
            onFavoriteClick = ListingCardDefaultInfoClick(onFavoriteClicked, cardListing, isFavorite, favoriteIcon)
        )
    }

    val cardDescription = stringResource(id = R.string.card_description)
    // Adds the description to the caller's modifier, so it ends up on the Card that DefaultCard
    // draws.
    val modifierSemantics = modifier.semantics {
        contentDescription = cardDescription
    }

    MaterialTheme {
        when (cardType) {
            // Only this type passes onlyFirstImage false, which gives the gallery with an
            // indicator.
            CardType.RESULT_PAGE -> {
                DefaultCard(
                    modifier = modifierSemantics,
                    cardListing = cardListing,
                    cardResourceProvider = cardResourceProvider,
                    cardType = cardType,
                    onlyFirstImage = false,
                    onCardClicked = onCardClicked,
                    onGalleryScrolled = onGalleryScrolled,
                    content = defaultCardInfo
                )
            }
            // These types match RESULT_PAGE except that the gallery shows only the first image.
            CardType.HEADER,
            CardType.MAP -> {
                DefaultCard(
                    modifier = modifierSemantics,
                    cardListing = cardListing,
                    cardResourceProvider = cardResourceProvider,
                    cardType = cardType,
                    onlyFirstImage = true,
                    onCardClicked = onCardClicked,
                    onGalleryScrolled = onGalleryScrolled,
                    content = defaultCardInfo
                )
            }
            // Shows only the first image like HEADER and MAP, but its body is ListingCardBody,
            // which gets the raw three-argument onFavoriteClicked rather than the wrapped click
            // used by the default info.
            CardType.DISCOVER -> {
                DefaultCard(
                    modifier = modifierSemantics,
                    cardListing = cardListing,
                    cardResourceProvider = cardResourceProvider,
                    cardType = cardType,
                    onlyFirstImage = true,
                    onCardClicked = onCardClicked,
                    onGalleryScrolled = onGalleryScrolled
                ) {
                    ListingCardBody(
                        cardListing = cardListing,
                        listingResourceProvider = listingResourceProvider,
                        priceDescription = priceDescription,
                        isFavorite = isFavorite,
                        favoriteIcon = favoriteIcon,
                        onFavoriteClicked = onFavoriteClicked
                    )
                }
            }
        }
    }
}

@Composable
internal fun TitleText(
    modifier: Modifier,
    text: String
) {
    // Any title longer than one line is cut with an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = ListingTextStyles.title
    )
}

/**
 * The nullable parameters allow explicit nulls; both fall back below.
 */
@Composable
internal fun SubtitleText(
    modifier: Modifier? = Modifier,
    text: String,
    color: Color? = Color.Unspecified
) {
    // A null color becomes Color.Unspecified, so the color comes from the subtitle style.
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = color ?: Color.Unspecified,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = ListingTextStyles.subtitle
    )
}

@Composable
internal fun BottomText(
    text: String
) {
    // The row has fixed 19dp side padding and centers the pin icon and the text vertically.
    Row(
        modifier = Modifier
            .padding(start = 19.dp, top = 4.dp, end = 19.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Address text placed into a format string and set as the subtitle's content description.
        val addressDescription = stringResource(id = R.string.address_description, text)
        Icon(
            painter = painterResource(id = DrawableIds.ic_card_location),
            contentDescription = stringResource(id = R.string.location_icon_description),
            modifier = Modifier.height(14.dp),
            tint = MaterialTheme.colors.primary
        )
        SubtitleText(
            modifier = Modifier
                .padding(start = 4.dp)
                .semantics {
                    contentDescription = addressDescription
                },
            text = text
        )
    }
}

@Composable
internal fun CardGallery(
    modifier: Modifier = Modifier,
    images: List<String>,
    onlyFirstImage: Boolean,
    onGalleryClicked: () -> Unit,
    onGalleryScrolled: (Int) -> Unit
) {
    // true maps to ONLY_FIRST_IMAGE; false maps to INDICATOR.
    val galleryType = when (onlyFirstImage) {
        true -> GalleryType.ONLY_FIRST_IMAGE
        else -> GalleryType.INDICATOR
    }
    // Each callback is wrapped in a new lambda, so Gallery gets fresh instances on every
    // recomposition.
    Gallery(
        modifier,
        galleryType,
        images,
        { onGalleryClicked() },
        { onGalleryScrolled(it) }
    )
}

@ExperimentalMaterialApi
@Composable
internal fun DefaultCard(
    modifier: Modifier = Modifier,
    cardListing: ListingCard,
    cardResourceProvider: ListingCardRenderer,
    cardType: CardType,
    onlyFirstImage: Boolean,
    onCardClicked: (String) -> Unit,
    onGalleryScrolled: (Int) -> Unit,
    content: @Composable () -> Unit
) {
    // A tap on any part of the card not handled by a child reports the listing id.
    Card(
        onClick = { onCardClicked(cardListing.id) },
        modifier = modifier
    ) {
        // onCardClicked is also passed down, so the content can report clicks with the id itself.
        defaultCardContent(
            content = content,
            cardListing = cardListing,
            cardResourceProvider = cardResourceProvider,
            cardType = cardType,
            onlyFirstImage = onlyFirstImage,
            onGalleryScrolled = onGalleryScrolled,
            onCardClicked = onCardClicked
        )
    }
}

/**
 * Same as DiscoverCardInfos except that this layout fills the width, which lets constrained
 * children reach the right edge.
 */
@ExperimentalComposeUiApi
@Composable
internal fun DefaultCardInfos(
    cardListing: ListingCard,
    resourceProvider: ListingLabels,
    priceDescription: String,
    isFavorite: MutableState<Boolean>,
    favoriteIcon: MutableState<Int>,
    onFavoriteClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp)
    ) {
        defaultCardInfosContent(
            isFavorite = isFavorite,
            favoriteIcon = favoriteIcon,
            onFavoriteClick = onFavoriteClick,
            cardListing = cardListing,
            resourceProvider = resourceProvider,
            priceDescription = priceDescription,
        )
    }
}

@ExperimentalComposeUiApi
@Composable
internal fun DiscoverCardInfos(
    cardListing: ListingCard,
    listingResourceProvider: ListingLabels,
    priceDescription: String,
    isFavorite: MutableState<Boolean>,
    favoriteIcon: MutableState<Int>,
    onFavoriteClicked: () -> Unit,
) {

    // No fillMaxWidth here, so the layout is only as wide as its content.
    ConstraintLayout(
        modifier = Modifier.padding(start = 16.dp)
    ) {
        discoverCardInfosContent(
            isFavorite = isFavorite,
            favoriteIcon = favoriteIcon,
            onFavoriteClick = onFavoriteClicked,
            cardListing = cardListing,
            resourceProvider = listingResourceProvider,
            priceDescription = priceDescription,
        )
    }
}

@Composable
internal fun FavoriteIconButton(
    isFavorite: MutableState<Boolean>,
    favoriteIcon: MutableState<Int>,
    onFavoriteClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on the states and the callback, so a new onFavoriteClicked from the caller replaces the
    // stored lambda instead of calling a stale one.
    val iconClick: () -> Unit = remember(isFavorite, favoriteIcon, onFavoriteClicked) {
        {
            // The state flips before the callback runs, so onFavoriteClicked and the caller see the
            // new value, not the one the user tapped.
            toggleFavorite(isFavorite, favoriteIcon)
            onFavoriteClicked()
        }
    }
    // The content reads both states, so a toggle recomposes the icon at once.
    IconButton(onClick = iconClick, modifier = modifier) {
        favoriteIconButtonContent(isFavorite, favoriteIcon)
    }
}

/**
 * Keeps the rule that favoriteIcon holds the filled drawable exactly when isFavorite is true. E.g.
 * false becomes true and the icon becomes ic_card_favorite_filled; a second call puts back
 * ic_card_favorite.
 */
internal fun toggleFavorite(
    isFavorite: MutableState<Boolean>,
    favoriteIcon: MutableState<Int>
) {
    isFavorite.value = !isFavorite.value
    // Reads the flag after writing it, so the icon follows the new value.
    if (isFavorite.value) {
        favoriteIcon.value = DrawableIds.ic_card_favorite_filled
    } else {
        favoriteIcon.value = DrawableIds.ic_card_favorite
    }
}
