/*
 * UI data for a listing's unit type and address row; the divider shows by default.
 */
package app.listing.unitinfo

import androidx.compose.runtime.internal.StabilityInferred
import app.model.ldp.Listing2

@StabilityInferred(parameters = 0)
data class UnitTypeAndAddressInfoData(
        val listing: Listing2,
        val addressText: String? = null,
        val shouldShowDivider: Boolean = true,
)
