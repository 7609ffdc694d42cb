/*
 * Suggestion kinds with lowercase values; most are the lowercased constant name, but
 * POINT_OF_INTEREST carries "poi".
 */
package com.jalderex.madmetrics.model.consumers

enum class SuggestionSubject(val value: String) {
    CITY("city"),
    NEIGHBORHOOD("neighborhood"),
    STREET("street"),
    LOCATION("location"),
    POINT_OF_INTEREST("poi"),
    ACCOUNT("account"),
    STATE("state"),
    MY_LOCATION("my_location"),
    CONDOMINIUM("condominium"),
    NONE("none")
}
