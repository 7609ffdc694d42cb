/*
 * Plain constants naming screen sources; they hold no data beyond name and ordinal.
 */
package br.com.jalrelix.imoveis.commons.enums

enum class ScreenSource { 
    LISTING_DETAIL_PAGE, 
    DEVELOPMENT_DETAIL_PAGE,
    SIMILAR_PROPERTIES_PAGE,
    GALLERY_PAGE,
    NONE,
    ONBOARDING,
    FILTER
}
