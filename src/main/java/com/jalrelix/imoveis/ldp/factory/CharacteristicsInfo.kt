/*
 * Builds the characteristics rows for a non-development listing and passes them to the
 * CharacteristicsInfo composable. Money values go through addFormattedValueIfPositive and plain
 * values through addValueIfPositive, and both drop any row whose parsed number is not positive.
 * Rows appear in call order: condominium fee, IPTU, price per square meter (sales only), build
 * year, then floors.
 */
package com.jalrelix.imoveis.ldp.factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brimeria.ldp.ui.CharacteristicsInfo
import characteristics.CharacteristicsInfoData
import app.model.ldp.Listing2
import app.drawables.R
import app.util.formatPrice
import app.util.parseDateTime
import app.util.parseDouble
import app.util.toValueString

@Composable
fun CharacteristicsInfoComponent(
    listing: Listing2,
    selectedBusinessType: String,
) {

    // Developments render nothing here, not even an empty list.
    if (listing.listingType != "DEVELOPMENT") {
        val condominium = stringResource(id = R.string.condominium)
        val iptu = stringResource(id = R.string.iptu)
        val squareMeterValue = stringResource(id = R.string.square_meter_value)
        val builtInYear = stringResource(id = R.string.built_in)
        val floors = stringResource(id = R.string.floors)

        val rentalCharacteristicsInfoData = mutableListOf<CharacteristicsInfoData>()

        // Fees come from the pricing entry matching the selected business type; with no match both
        // values are null and their rows are skipped.
        val pricingInfo =
            listing.pricingInfos.find { it.businessType == selectedBusinessType }

        rentalCharacteristicsInfoData.addFormattedValueIfPositive(
            pricingInfo?.monthlyCondoFee,
            condominium,
        )

        rentalCharacteristicsInfoData.addFormattedValueIfPositive(
            pricingInfo?.yearlyIptu,
            iptu,
        )

        if (selectedBusinessType == "SALE") {

            val pricingInfo = listing.pricingInfos.find {
                it.businessType == selectedBusinessType
            }

            val salePrice = pricingInfo?.price

            // Sale price divided by the usable area; null when it cannot be computed or is not positive
            val pricePerSquareMeter = salePrice?.let { price ->
                val usableArea = listing.usableAreas.toValueString().toLongOrNull() ?: 0L
                when {
                    // Example: price "500000" over an area of "50" gives 10000.0, later shown as a
                    // formatted price.
                    price.isNotEmpty() && usableArea != 0L -> price.toDouble() / usableArea

                    else -> null
                }
            }?.let { pricePerSquare ->
                if (pricePerSquare > 0.0) pricePerSquare else null
            }

            rentalCharacteristicsInfoData.addFormattedValueIfPositive(
                pricePerSquareMeter.toString(),
                squareMeterValue,
            )
        }

        rentalCharacteristicsInfoData.addValueIfPositive(
            listing.deliveredAt?.parseDateTime()?.year?.toString() ?: "",
            builtInYear,
        )

        rentalCharacteristicsInfoData.addValueIfPositive(
            (listing.floors.toValueString().toIntOrNull() ?: 0).toString(),
            floors,
        )

        CharacteristicsInfo(
            rentalCharacteristicsInfoData,
        )
    }
}

fun MutableList<CharacteristicsInfoData>.addValueIfPositive(
    value: String?,
    title: String,
) {
    // Null skips the row; otherwise the text is shown as given, and only its parsed number decides
    // whether it is added.
    value?.let {
        if (it.parseDouble() > 0.0) {
            add(
                CharacteristicsInfoData(
                    title = title,
                    value = it,
                ),
            )
        }
    }
}

fun MutableList<CharacteristicsInfoData>.addFormattedValueIfPositive(
    value: String?,
    title: String,
) {
    value?.let {
        // When formatPrice returns null the row still gets added, with an empty value, as long as
        // the number is positive.
        val formattedValue = it.parseDouble().formatPrice() ?: ""
        if (it.parseDouble() > 0.0) {
            add(
                CharacteristicsInfoData(
                    title = title,
                    value = formattedValue,
                ),
            )
        }
    }
}
