/*
 * Builds the listing detail page as two sections, each a list of composable lambdas handed to
 * LDPScreen, and all content comes from one Listing2. The public top and bottom composables only
 * wrap private builders that fix the order of the blocks. The top list covers gallery, pricing,
 * unit type and address, characteristics, details, description and video or tour, while the bottom
 * list covers address, amenities and advertiser info.
 */
package com.jalrelix.imoveis.ldp.ui

import android.os.Build
import android.text.Html
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.brimeria.ldp.entity.enum_.LDPBusinessType
import com.brimeria.ldp.ui.AddressInfo
import com.brimeria.ldp.ui.Characteristics
import com.brimeria.ldp.ui.Description
import com.brimeria.ldp.ui.LDPScreen
import com.brimeria.ldp.ui.PricingInfo
import com.brimeria.ldp.ui.UnitTypeAndAddressInfo
import com.brimeria.ldp.ui.VideoAndTour
import com.brimeria.ldp.ui.AdvertiserInfo
import com.jalrelix.imoveis.ldp.factory.CharacteristicsInfoComponent
import com.jalrelix.imoveis.ldp.factory.ListingDetailInfoComponent
import app.model.ldp.Listing2
import app.model.ldp.Video2
import app.pricing.PricingInfoData
import app.listing.unitinfo.UnitTypeAndAddressInfoData
import ldp.AmenityRepository
import navigation.IntentNavigator
import provider.ComposableResourceProvider
import provider.ResourceProvider

/**
 * The business type arrives as a raw string, and only the pricing block maps it to
 * LDPBusinessType.
 */
@Composable
fun LDPScreenContentTop(
    listing: Listing2,
    selectedBusinessType: String,
    repository: AmenityRepository,
    navigationProvider: IntentNavigator,
    composableResourceProvider: ComposableResourceProvider,
    resourceProvider: ResourceProvider
) {
    LDPScreen(
        getComposableListTop(
            listing,
            selectedBusinessType,
            repository,
            navigationProvider,
            composableResourceProvider,
            resourceProvider
        )
    )
}

/**
 * The flag is passed as MutableState rather than a Boolean so that the advertiser block reads its
 * value inside its own composition, and a change to the flag recomposes that block.
 */
@Composable
fun LDPScreenContentBottom(
    listing: Listing2,
    repository: AmenityRepository,
    navigationProvider: IntentNavigator,
    shouldShowEvaluateAdvertiserButton: MutableState<Boolean>
) {
    LDPScreen(
        getComposableListBottom(
            listing,
            repository,
            navigationProvider,
            shouldShowEvaluateAdvertiserButton
        )
    )
}

/**
 * Building the list only creates lambdas, so the enum mapping, HTML parsing and media lookups run
 * only when each lambda is composed.
 */
private fun getComposableListTop(
    listing: Listing2,
    selectedBusinessType: String,
    repository: AmenityRepository,
    navigationProvider: IntentNavigator,
    composableResourceProvider: ComposableResourceProvider,
    resourceProvider: ResourceProvider
): List<@Composable () -> Unit> =
    listOf(
        {
            composableResourceProvider.getGallery(listing)
        },
        {
            // Unknown business types fall back to SALE
            val businessTypeSelected =
                when (selectedBusinessType) {
                    "RENTAL" -> LDPBusinessType.RENTAL
                    "DEVELOPMENT" -> LDPBusinessType.DEVELOPMENT
                    else -> LDPBusinessType.SALE
                }

            // The match is exact and case-sensitive, so "RENTAL" gives RENTAL but "rental" gives
            // SALE.
            PricingInfo(
                pricingInfoData = PricingInfoData(
                    listing.pricingInfos,
                    listing.listingType,
                    listing.publicationType,
                    listing.constructionStatus,
                    businessTypeSelected
                ),
                composableResourceProvider = composableResourceProvider,
                resourceProvider = resourceProvider
            )
        },
        {
            UnitTypeAndAddressInfo(
                unitTypeAndAddressInfoData = UnitTypeAndAddressInfoData(listing),
                navigationProvider = navigationProvider,
                repository = repository
            )
        },
        {
            // This block receives the unmapped string, so it can see values that pricing would
            // have treated as SALE.
            CharacteristicsInfoComponent(listing, selectedBusinessType)
        },
        {
            ListingDetailInfoComponent(listing)
        },
        {
            val description: String =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The flags overload of Html.fromHtml needs API level N or higher. toString
                    // drops the styling spans and keeps only plain text.
                    Html.fromHtml(listing.description, Html.FROM_HTML_MODE_LEGACY).toString()
                } else {
                    // Older devices have only the flag-less overload of Html.fromHtml.
                    Html.fromHtml(listing.description).toString()
                }

            Description(description)
        },
        {
            // This is the URL of the first VIDEO_TOUR media, or null when there is none.
            val videoTourUrl = listing.medias
                .firstOrNull {
                    it.type == "VIDEO_TOUR"
                }?.url
            // Only the first VIDEO media is used, which is the one flagged true by index == 0, and
            // its Video2 url is taken. The result is null when the listing has no VIDEO media.
            val videoUrl = listing.medias
                .filter {
                    it.type == "VIDEO"
                }.mapIndexed { index, media ->
                    Video2(media.url, index == 0)
                }.firstOrNull()?.url
            VideoAndTour(
                virtualTourUrl = videoTourUrl,
                youtubeUrl = videoUrl,
                navigationProvider = navigationProvider
            )
        }
    )


private fun getComposableListBottom(
    listing: Listing2,
    repository: AmenityRepository,
    navigationProvider: IntentNavigator,
    shouldShowEvaluateAdvertiserButton: MutableState<Boolean>
): List<@Composable () -> Unit> =
    listOf(
        {
            AddressInfo(listing = listing, navigationProvider = navigationProvider)
        },
        {
            Characteristics(amenities = listing.amenities, repository = repository)
        },
        {
            // The value read here is the current state of the flag at composition time.
            AdvertiserInfo(
                listing = listing,
                shouldShowEvaluateServiceButton = shouldShowEvaluateAdvertiserButton.value,
                navigationProvider = navigationProvider
            )
        }
    )
