/*
 * Builds the four fixed summary rows of a listing (bedrooms, bathrooms, parking spaces and usable
 * area), each with its label, icon and icon description, and hands them to the ListingDetailInfo
 * composable. Each value comes from joinFirstTwo on the matching listing field, given concatValues
 * to render a pair through the from/to string resource. No row is filtered here, so all four are
 * always passed on.
 */
package com.jalrelix.imoveis.ldp.factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.brimeria.ldp.ui.ListingDetailInfo
import app.model.ldp.Listing2
import listing.ListingDetailInfoData
import app.drawables.DrawableIds
import app.drawables.R
import app.json.joinFirstTwo

@Composable
fun ListingDetailInfoComponent(
    listing: Listing2
) {
    // The context is captured here because concatValues is a plain lambda, where the composable
    // stringResource cannot be called.
    val context = LocalContext.current
    val bedroomsLabel = stringResource(id = R.string.bedrooms_abbreviation)
    val bedroomsIconDesc = stringResource(id = R.string.bedrooms_icon_description)
    val bathroomsLabel = stringResource(id = R.string.bathrooms)
    val bathroomsIconDesc = stringResource(id = R.string.bathrooms_icon_description)
    val parkingSpacesLabel = stringResource(id = R.string.parking_spaces)
    val parkingSpacesIconDesc = stringResource(id = R.string.parking_spaces_icon_description)
    val squareAreaLabel = stringResource(id = R.string.square_area)
    val squareAreaIconDesc = stringResource(id = R.string.square_area_icon_description)
    // Fills the two given values, first then last, into the living-spaces from/to string.
    val concatValues: (String, String) -> String = { first, last ->
        context.getString(
            R.string.living_spaces_from_to_value,
            first,
            last,
        )
    }

    val listingDetailItems = listOf(
        ListingDetailInfoData(
            title = bedroomsLabel,
            value = listing.bedrooms.joinFirstTwo(concatValues),
            iconResId = DrawableIds.ic_bedroom,
            iconDescription = bedroomsIconDesc,
        ),
        ListingDetailInfoData(
            title = bathroomsLabel,
            value = listing.bathrooms.joinFirstTwo(concatValues),
            iconResId = DrawableIds.ic_bathroom,
            iconDescription = bathroomsIconDesc,
        ),
        ListingDetailInfoData(
            title = parkingSpacesLabel,
            value = listing.parkingSpaces.joinFirstTwo(concatValues),
            iconResId = DrawableIds.ic_parking,
            iconDescription = parkingSpacesIconDesc,
        ),
        ListingDetailInfoData(
            title = squareAreaLabel,
            value = listing.usableAreas.joinFirstTwo(concatValues),
            iconResId = DrawableIds.ic_area,
            iconDescription = squareAreaIconDesc,
        ),
    )

    ListingDetailInfo(listingDetailItems)
}
