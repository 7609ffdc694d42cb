package com.jalderex.core.domain.entity.listing

/**
 * A null warranties list differs from an empty one.
 */
data class RentalInfo(
    val period: String?,
    val monthlyRentalTotalPrice: String?,
    val displayPeriod: String?,
    val warranties: List<String>?
)
