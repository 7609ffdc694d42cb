package app.listingcard

import com.brimeria.zap.views.listingcard.entity.CardBusinessType

/**
 * Represents pricing information for listing cards
 */
data class CardPricingInfo(
    val rentalInfo: CardRentalInfo?,
    val businessType: CardBusinessType,
    val yearlyIptu: String?,
    val monthlyCondoFee: String?,
    val price: String?,
)
