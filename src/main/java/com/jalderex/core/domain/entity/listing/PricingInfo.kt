/*
 * Groups price strings with a required businessType, while rentalInfo and each amount may be null.
 */
package com.jalderex.core.domain.entity.listing

data class PricingInfo(
    val rentalInfo: RentalInfo?,
    val businessType: String,
    val yearlyIptu: String?,
    val monthlyCondoFee: String?,
    val price: String?
)
