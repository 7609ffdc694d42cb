/*
 * The period a listing card's rent price is given for: per day, week or month.
 */
package com.jallelin.resultpage.domain

enum class ListingCardRentPeriod {
    DAILY,
    WEEKLY,
    MONTHLY
}
