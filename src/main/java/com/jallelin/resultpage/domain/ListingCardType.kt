/*
 * Four placements a card can take: the result list, its header, the map and discover.
 */
package com.jallelin.resultpage.domain

/**
 * Where a listing card is shown, which sets the card's layout.
 */
enum class ListingCardType {
    RESULT_PAGE,
    HEADER,
    MAP,
    DISCOVER
}
