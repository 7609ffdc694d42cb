/*
 * Shows the price block for the listing's currently selected business type. It picks the pricing
 * entry whose business type matches the selection, then draws a status stamp, a caption line, and
 * the price with an optional rental period suffix. If no entry matches, nothing is drawn. Prices
 * are formatted as Brazilian real currency without decimals. When the price is null or empty, the
 * resource provider's default value is shown instead, and both the offer label and the period
 * suffix are suppressed.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.pricing.PricingInfoData
import app.theme3.Dimens
import app.util.toDoubleOrZero
import com.brimeria.ldp.entity.enum_.LDPBusinessType
import com.brimeria.ldp.entity.enum_.LDPRentalPeriod
import com.brimeria.ldp.ui.theme.PrimarySubtitleText
import com.brimeria.ldp.ui.theme.SecondarySubtitleText
import com.brimeria.ldp.ui.theme.TitleText
import provider.ComposableResourceProvider
import provider.ResourceProvider
import java.text.NumberFormat
import java.util.Locale
import resources.LdpResourceIds

@Composable
fun PricingInfo(
    modifier: Modifier = Modifier,
    pricingInfoData: PricingInfoData,
    composableResourceProvider: ComposableResourceProvider,
    resourceProvider: ResourceProvider
) {
    // Takes only the first entry whose businessType equals the selected type's value, so any later
    // duplicates are ignored.
    val selectedPricingInfo = pricingInfoData.pricingInfos.firstOrNull {
        it.businessType == pricingInfoData.selectedBusinessType.value
    }

    selectedPricingInfo?.let {

        Column(
            modifier = modifier
                .padding(start = Dimens.space16, end = Dimens.space16, top = Dimens.space24),
            verticalArrangement = Arrangement.Top
        ) {
            // Any listing type other than DEVELOPMENT stamps its publication type; development
            // listings stamp their construction status instead, using the first component of the
            // chosen pair.
            val stringResIdForPublicationOrConstructionStatus =
                if (pricingInfoData.listingType != LDPBusinessType.DEVELOPMENT.value) {
                    pricingInfoData.publicationType.first
                } else {
                    pricingInfoData.constructionStatus.first
                }

            composableResourceProvider.getCardStamp(stringResIdForPublicationOrConstructionStatus)
            Spacer(Modifier.height(Dimens.space8))

            //Determine strings for rent and sale
            val offerStringResId = when (pricingInfoData.selectedBusinessType) {
                LDPBusinessType.RENTAL -> stringResource(id = LdpResourceIds.ldp_for_rent)
                else -> stringResource(id = LdpResourceIds.ldp_for_sale)
            }
            //Determine values
            val rentalValueString = when (pricingInfoData.selectedBusinessType) {
                // A daily or weekly period gets its own suffix. Any other period, including a null
                // rentalInfo, falls back to per month. Non-rental types yield an empty string,
                // which later hides the suffix.
                LDPBusinessType.RENTAL -> when (selectedPricingInfo.rentalInfo?.period) {
                    LDPRentalPeriod.DAILY.getValue() -> stringResource(id = LdpResourceIds.ldp_per_day)
                    LDPRentalPeriod.WEEKLY.getValue() -> stringResource(id = LdpResourceIds.ldp_per_week)
                    else -> stringResource(id = LdpResourceIds.ldp_per_month)
                }
                else -> ""
            }

            val formatPriceString =
                if (!selectedPricingInfo.price.isNullOrEmpty()) {
                    // With zero fraction digits the amount is rounded to a whole number, so
                    // "1500.6" renders as "R$ 1.501".
                    val formatter = NumberFormat
                        .getCurrencyInstance(Locale("pt", "BR")).apply {
                            maximumFractionDigits = 0
                        }
                    formatter.format(selectedPricingInfo.price.toDoubleOrZero())
                        .replace("\u00A0"," ")
                } else null
            val formattedPriceOrDefault = formatPriceString ?: resourceProvider.provideDefaultValue()
            //True when no price is available, so "For Rent" and "/Month" are hidden
            val requireRentValues = formattedPriceOrDefault == resourceProvider.provideDefaultValue()
            // The ldp_value format string receives an empty argument when there is no price;
            // otherwise it receives the offer label.
            SecondarySubtitleText(
                text = stringResource(
                    id = LdpResourceIds.ldp_value,
                    if (requireRentValues) "" else offerStringResId
                )
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                TitleText(
                    modifier = Modifier
                        .padding(end=Dimens.space8),
                    text = formattedPriceOrDefault)
                // The period suffix appears only for rentals that have a real price.
                if (rentalValueString.isNotEmpty() && !requireRentValues) {
                    PrimarySubtitleText(
                        modifier = Modifier.padding(bottom = Dimens.space8),
                        text = rentalValueString
                    )
                }
            }
        }
    }
}
