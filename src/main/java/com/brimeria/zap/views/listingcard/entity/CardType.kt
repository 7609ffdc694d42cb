package com.brimeria.zap.views.listingcard.entity

/**
 * The layout of a listing card: the result page's (and its header's), the map's, the discover
 * tab's, and the older card forms.
 */
enum class CardType {
    RESULT_PAGE,
    HEADER,
    MAP,
    DISCOVER,
    LEGACY,
    NAV,
    NAV_V2
}
