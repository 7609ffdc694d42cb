/*
 * Selects which rental amount a price slider filters on.
 */
package com.jalderex.filter.valueslider.domain

/** For rentals, whether the price range is the rent alone or the rent with the condo fee. */
enum class ValueSliderRentType {
    RENT,
    RENT_AND_CONDO_FEE
}
