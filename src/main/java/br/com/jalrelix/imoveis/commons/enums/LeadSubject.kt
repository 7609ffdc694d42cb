package br.com.jalrelix.imoveis.commons.enums

/**
 * Plain constants naming lead subjects; they hold no data beyond name and ordinal.
 */
enum class LeadSubject {
    MAP,
    GALLERY,
    FULL_ADDRESS_ON_MAP,
    POST_LEAD,
    ADVERTISER_INFO,
    BOTTOM_BAR,
    TRANSACTION_INPUT,
}
