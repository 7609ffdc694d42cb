/*
 * Lists page categories as constants, each holding a string value; for most entries the value is
 * the constant name with underscores turned into spaces, so RESULT_PAGE carries "RESULT PAGE".
 */
package com.jalderex.madmetrics.model.common

enum class PageCategory(val value: String) {
    ONBOARDING_PAGE("ONBOARDING PAGE"),
    RESULT_PAGE("RESULT PAGE"),
    LISTING_DETAIL_PAGE("LISTING DETAIL PAGE"),
    DEVELOPMENT_DETAIL_PAGE("DEVELOPMENT DETAIL PAGE"),
    FAVORITES_PAGE("FAVORITES PAGE"),
    MESSAGES_PAGE("MESSAGES PAGE"),
    ALERTS_PAGE("ALERTS PAGE"),
    ACCOUNT_PAGE("ACCOUNT PAGE"),
    CHAT_PAGE("CHAT PAGE"),
    LISTINGS_CREATION_PAGE("LISTINGS CREATION PAGE"),
    DISCOVER_PAGE("DISCOVER PAGE"),
    SUGGESTIONS_PAGE("SUGGESTIONS PAGE"),
    CONTACTED_PAGE("CONTACTED PAGE"),
    POIS_PAGE("POIS PAGE"),
    FILTER_PAGE("FILTER PAGE"),
    ONBOARDING_RECOMMENDATIONS_PAGE("ONBOARDING RECOMMENDATIONS PAGE"),
    POST_LEAD_PAGE("POST_LEAD_PAGE"),
    LISTING_CARD_GALLERY("LISTING CARD GALLERY"),
    NEGOTIATION_FORM("NEGOTIATION FORM"),
    /**
     * NONE holds an empty value in place of a page label.
     */
    NONE(""),
}
