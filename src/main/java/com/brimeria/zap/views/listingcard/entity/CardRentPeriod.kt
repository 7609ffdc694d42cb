/*
 * Names the three rent periods a listing card can show.
 */
package com.brimeria.zap.views.listingcard.entity

/**
 * The period of the rent a listing card shows.
 */
enum class CardRentPeriod {
    DAILY,
    WEEKLY,
    MONTHLY
}
