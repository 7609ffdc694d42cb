/*
 * Names the four card layouts, each drawn with its own info block.
 */
package com.brimeria.zap.views.listingcard.entity

/**
 * The layout of a listing card: the result page's, its header row's, the map's and the discover
 * tab's.
 */
enum class CardType {
    RESULT_PAGE,
    HEADER,
    MAP,
    DISCOVER
}
