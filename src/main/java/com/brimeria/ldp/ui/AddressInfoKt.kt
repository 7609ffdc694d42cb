/*
 * Shows a listing's address block: a bold heading, the formatted address and a button beside it.
 * Coordinates are resolved from the listing's address point together with its original address.
 * One flag, true only when both coordinates are non-zero, picks the heading text, the button label
 * and which navigator method the click calls, so the three always agree.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.brimeria.ldp.ui.theme.OutlinedButton
import app.theme3.AppColors
import app.theme3.AppTypography
import app.theme3.Dimens
import address.formatAddress
import location.resolveLatitude
import location.resolveLongitude
import app.model.ldp.Listing2
import navigation.IntentNavigator
import resources.LdpResourceIds

@Composable
fun AddressInfo(modifier: Modifier = Modifier, listing: Listing2, navigationProvider: IntentNavigator) {
    val context = LocalContext.current

    // Both resolvers take the same address point plus the matching coordinate from the original
    // address, and return a plain Double that the flag below tests.
    val latitude: Double = resolveLatitude(listing.address?.point, listing.originalAddress?.point?.latitude)
    val longitude: Double = resolveLongitude(listing.address?.point, listing.originalAddress?.point?.longitude)
    // The exact address is only treated as known when both coordinates are non-zero
    val hasLatitudeLongitude = latitude != 0.0 && longitude != 0.0

    Column(
        modifier = modifier.padding(
            start = Dimens.space16,
            top = Dimens.space8,
            end = Dimens.space16,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With latitude 0.0 and longitude 12.5 the flag is false, so the heading reads as an
        // approximate address.
        Text(
            text = stringResource(
                if (hasLatitudeLongitude) {
                    LdpResourceIds.ldp_address
                } else {
                    LdpResourceIds.ldp_approximate_address
                }
            ),
            style = AppTypography.typography.subtitle1,
            color = AppColors.titleText,
            fontWeight = FontWeight.Bold,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.space8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Address text and button each take weight 1f, splitting the row in half; the text
            // hugs the start of its half and the button hugs the end.
            Text(
                text = listing.address.formatAddress(),
                modifier = Modifier
                    .weight(weight = 1f)
                    .wrapContentWidth(Alignment.Start),
                style = AppTypography.typography.subtitle2,
                color = AppColors.bodyText,
                textAlign = TextAlign.Left,
            )
            // The handler is picked once per composition from the same flag; both navigator calls
            // get the composition's context and the whole listing.
            val onAddressButtonClick: () -> Unit = if (hasLatitudeLongitude) {
                { navigationProvider.openScreen(context, listing) }
            } else {
                { navigationProvider.openScreenWithExtras(context, listing) }
            }
            OutlinedButton(
                modifier = Modifier
                    .weight(weight = 1f)
                    .wrapContentWidth(Alignment.End),
                text = stringResource(
                    if (hasLatitudeLongitude) {
                        LdpResourceIds.ldp_explore
                    } else {
                        LdpResourceIds.ldp_request_address
                    }
                ),
                onClick = { onAddressButtonClick() },
            )
        }
    }
}
