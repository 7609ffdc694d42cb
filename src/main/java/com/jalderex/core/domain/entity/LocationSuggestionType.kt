/*
 * Kinds of location suggestion, each paired with its lowercase string form in value.
 */
package com.jalderex.core.domain.entity

enum class LocationSuggestionType(val value: String) {
    ACCOUNT("account"),
    CITY("city"),
    NEIGHBORHOOD("neighborhood"),
    STATE("state"),
    STREET("street"),
    POIS("pois"),
    MAP("map"),
    MY_LOCATION("mylocation"),
    CONDOMINIUM("condominium"),
    NONE("");
}
