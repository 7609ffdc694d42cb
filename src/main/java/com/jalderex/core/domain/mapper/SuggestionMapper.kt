/*
 * Derives a location suggestion type from the most specific non-empty part of an address.
 */
package com.jalderex.core.domain.mapper

import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.listing.Address

/**
 * The first matching branch wins, so street beats neighborhood, which beats city, which beats
 * state. A city with an empty street and neighborhood gives CITY, and a state alone gives STATE.
 */
fun getSuggestionTypeFromAddress(address: Address) =
        when {
            (!address.street.isNullOrEmpty()) -> LocationSuggestionType.STREET

            (!address.neighborhood.isNullOrEmpty()) -> LocationSuggestionType.NEIGHBORHOOD

            (!address.city.isNullOrEmpty() && address.neighborhood.isNullOrEmpty()) -> LocationSuggestionType.CITY

            (!address.state.isNullOrEmpty() && address.city.isNullOrEmpty()) -> LocationSuggestionType.STATE

            else -> LocationSuggestionType.NONE
        }
