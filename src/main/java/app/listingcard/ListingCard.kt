/*
 * Turns a listing's pricing and feature values into display strings, taking its wording from
 * ListingLabels. resolveRentPeriodLabel formats the price and adds sale or rent-period wording.
 * buildSubtitle compares that label with the on-request text to choose its business-type word.
 */
package app.listingcard

import com.brimeria.zap.views.listingcard.entity.CardBusinessType
import com.brimeria.zap.views.listingcard.entity.CardRentPeriod
import currency.formatCurrency
import norrimex.ListingLabels
import lists.plusIfNotNull
import numbers.toDoubleValue

open class ListingCard(
    val id: String,
    val stamp: CardStamp?,
    val images: List<String>,
    val priceLabel: String?,
    val priceSuffix: String?,
    val pricing: CardPricingInfo,
    val location: String?,
    val bedrooms: List<Int>,
    val bathrooms: List<Int>,
    val parkingSpaces: List<Int>,
    val area: List<Int>,
    val address: String,
    val showPrice: Boolean,
    val isFeatured: Boolean,
) {

    /**
     * Gives the on-request label only when the price is shown and parses to zero. Otherwise it
     * gives the parsed price with toInt cutting off the fraction, so 1500.75 becomes "1500", and a
     * hidden zero price becomes "0".
     */
    fun formatPrice(resourceProvider: ListingLabels): String {

        return if (showPrice && pricing.price.toDoubleValue() == 0.0)
            resourceProvider.onRequest()
        else {
            val price = pricing.price.toDoubleValue().toInt().toString()
            price
        }
    }

    open fun buildSubtitle(resourceProvider: ListingLabels): String {
        val onRequest = resourceProvider.onRequest()

        // Branches are tried in order. For a SALE with showPrice set and a zero price, the label
        // equals onRequest, so the first branch fails and value() is chosen.
        val businessTypeString =
            if (showPrice && resolveRentPeriodLabel(resourceProvider) != onRequest
                && pricing.businessType == CardBusinessType.SALE
            )
                resourceProvider.startingFrom()
            else if (showPrice && resolveRentPeriodLabel(resourceProvider) == onRequest)
                resourceProvider.value()
            else if (pricing.businessType == CardBusinessType.RENTAL)
                resourceProvider.rent()
            else
                resourceProvider.forSale()

        return "$priceLabel $priceSuffix • $businessTypeString"
    }

    /**
     * Adds the bedroom, bathroom, parking and area texts through plusIfNotNull in that order and
     * joins them with " • ". No entries gives an empty string.
     */
    open fun buildFeatures(resourceProvider: ListingLabels): String {
        var features = emptyList<String>()

        features = features.plusIfNotNull(resourceProvider.bedroomsText(bedrooms))
        features = features.plusIfNotNull(resourceProvider.bathroomsText(bathrooms))
        features = features.plusIfNotNull(resourceProvider.parkingSpacesText(parkingSpaces))
        features = features.plusIfNotNull(resourceProvider.areasText(area))

        return features.joinToString(" • ")
    }

    /**
     * A SALE keeps the currency-formatted price unless a shown price is zero. Every other business
     * type wraps the price in daily, weekly or monthly wording.
     */
    open fun resolveRentPeriodLabel(resourceProvider: ListingLabels): String {
        var period = formatCurrency(pricing.price.toDoubleValue())
        if (pricing.businessType == CardBusinessType.SALE) {
            if (showPrice && pricing.price.toDoubleValue() == 0.0)
                period = resourceProvider.onRequest()
        } else
            when (pricing.rentalInfo?.period) {
                CardRentPeriod.DAILY ->
                    period = resourceProvider.dailyPrice(period)
                CardRentPeriod.WEEKLY ->
                    period = resourceProvider.weeklyPrice(period)
                CardRentPeriod.MONTHLY -> period = resourceProvider.monthlyPrice(period)
                // No period or any other period is shown as monthly
                else -> period = resourceProvider.monthlyPrice(period)
            }
        return period
    }

}
