package app.listingcard

import com.brimeria.zap.views.listingcard.entity.CardRentPeriod

/**
 * Represents rental information for listing cards
 */
data class CardRentalInfo(
    val period: CardRentPeriod,
    val monthlyRentalTotalPrice: String?,
    val displayPeriod: String?,
    val warranties: List<String>?,
)
