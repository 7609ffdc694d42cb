/*
 * Shows a listing's address line and, under it, a tappable label that either opens a map or
 * requests the address. Coordinates come from the current address point, with the original address
 * point's values passed as a fallback. The coordinates alone decide both the label text and which
 * navigator method the tap calls. The address line comes from unitTypeAndAddressInfoData when it
 * is non-empty. Otherwise it is built from the unit type names that the repository returns and the
 * formatted address.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.listing.unitinfo.UnitTypeAndAddressInfoData
import app.theme3.Dimens
import com.brimeria.ldp.ui.theme.LocalExtendedTypography
import location.resolveLatitude
import location.resolveLongitude
import ldp.AmenityRepository
import navigation.IntentNavigator
import address.formatAddress
import resources.LdpResourceIds

@Composable
fun UnitTypeAndAddressInfo(
    modifier: Modifier = Modifier,
    unitTypeAndAddressInfoData: UnitTypeAndAddressInfoData,
    navigationProvider: IntentNavigator,
    repository: AmenityRepository
) {
    val context = LocalContext.current
    val listing = unitTypeAndAddressInfoData.listing

    val lat = resolveLatitude(listing.address?.point, listing.originalAddress?.point?.latitude)
    val long = resolveLongitude(listing.address?.point, listing.originalAddress?.point?.longitude)
    // Both coordinates must be non-zero: for example, lat 0.0 with long 12.5 counts as unknown, so
    // the request-address path is used.
    val hasLatLong = lat != .0 && long != .0

    // Padding is applied at the start, top and end but not the bottom; when shouldShowDivider is
    // set, the divider gets its own 24 top spacing instead.
    ColumnWithDivider(
        modifier = modifier
            .padding(start = Dimens.space16, top = Dimens.space16, end = Dimens.space16),
        shouldShowDivider = unitTypeAndAddressInfoData.shouldShowDivider,
        dividerModifier = Modifier.padding(top = Dimens.space24)
    ) {
        // A null or empty addressText falls through to the built text; any non-empty value is
        // shown unchanged and the repository is not queried.
        val addressText = unitTypeAndAddressInfoData.addressText.orEmpty().ifEmpty {
            val context = LocalContext.current
            listing.address
                .formatAddress()
                .let { address ->
                    val type = repository.getUnitTypeName(listing.unitTypes)
                    // The subtype is lowercased and appended after the type with one space,
                    // giving, for example, House detached. A null or empty subtype leaves the type
                    // alone.
                    val subtypeBuilder =
                        repository.getUnitSubTypeName(listing.unitSubTypes)?.lowercase()
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { subtype ->
                                buildString {
                                    append(type)
                                    append(" ")
                                    append(subtype)
                                }
                            } ?: type

                    // The type string and the formatted address fill the two arguments of the
                    // ldp_in resource, in that order.
                    context.getString(LdpResourceIds.ldp_in, subtypeBuilder, address)
                }
        }
        Text(
            text = addressText,
            style = MaterialTheme.typography.subtitle2,
        )

        // Opens the map when coordinates are known, otherwise requests the address
        val onAddressButtonClick: () -> Unit = if (hasLatLong) {
            { navigationProvider.openScreen(context, listing) }
        } else {
            { navigationProvider.openScreenWithExtras(context, listing) }
        }
        // The label resource is keyed on the same hasLatLong check as the click handler above, so
        // the text always matches the action.
        Text(
            modifier = Modifier
                .padding(top = Dimens.space8)
                .clickable(onClick = onAddressButtonClick),
            text = stringResource(if (hasLatLong) LdpResourceIds.ldp_open_map else LdpResourceIds.ldp_request_address),
            style = LocalExtendedTypography.current.brandSubtitle
        )
    }
}
