/*
 * Enumerates the location kinds a suggestion can carry, including MAP, MY_LOCATION and a NONE
 * value.
 */
package com.jalderex.filter.autocomplete.view.suggestions

/**
 * The kinds of location a suggestion points at; SuggestionMapper maps each one to and from
 * LocationSuggestionType.
 */
enum class SuggestionType {
    ACCOUNT,
    CITY,
    NEIGHBORHOOD,
    STATE,
    STREET,
    POIS,
    MAP,
    MY_LOCATION,
    CONDOMINIUM,
    NONE
}
