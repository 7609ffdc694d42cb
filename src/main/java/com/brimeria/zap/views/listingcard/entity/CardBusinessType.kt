/*
 * Names the two business kinds a listing card can show.
 */
package com.brimeria.zap.views.listingcard.entity

/**
 * The business of the price a listing card shows.
 */
enum class CardBusinessType {
    SALE,
    RENTAL
}
