/*
 * Holds a rental card's period, plus an optional total price, period label and warranties.
 */
package app.listings

import com.jallelin.resultpage.domain.ListingCardRentPeriod

data class CardRentalInfo(
    val period: ListingCardRentPeriod,
    val monthlyRentalTotalPrice: String?,
    val displayPeriod: String?,
    val warranties: List<String>?
)
