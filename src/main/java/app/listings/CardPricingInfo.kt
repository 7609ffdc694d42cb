/*
 * Groups a card's price texts, its optional rental details and its business type.
 */
package app.listings

import com.jallelin.resultpage.domain.BusinessType

data class CardPricingInfo(
    val rentalInfo: CardRentalInfo?,
    val businessType: BusinessType,
    val yearlyIptu: String?,
    val monthlyCondoFee: String?,
    val price: String?
)
