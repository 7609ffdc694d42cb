/*
 * Turns location suggestion items and search suggestion responses into Suggestion values that
 * carry filter metadata. For local items, title and subtitle come from caller-supplied maps keyed
 * by type, falling back to text built from address fields. Their metadata is the output map of a
 * FilterParams built from the single address, and each call gets a fresh random refId. Server
 * responses keep their own refId. Their JSON metadata is flattened to strings without the
 * "business" key, their type is resolved from category type and subtype, and their point is read
 * from the latitude and longitude entries.
 */
package com.jalderex.core.domain.ext

import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.LocationSuggestionType.CITY
import com.jalderex.core.domain.entity.LocationSuggestionType.NEIGHBORHOOD
import com.jalderex.core.domain.entity.LocationSuggestionType.STATE
import com.jalderex.core.domain.entity.LocationSuggestionType.STREET
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.SearchLocationSuggestion
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.entity.filters.response.SearchSuggestionResponse
import com.jalderex.core.domain.entity.filters.response.SuggestionResponse
import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem

import com.google.gson.JsonObject

import java.util.UUID

val uniqueTypes = listOf(
    LocationSuggestionType.MAP,
    LocationSuggestionType.ACCOUNT,
    LocationSuggestionType.MY_LOCATION
)

fun LocationSuggestionItem.toSuggestion(
    titleBy: Map<LocationSuggestionType, String>? = null,
    subtitleBy: Map<LocationSuggestionType, String>? = null
): Suggestion {
    // A caller-provided entry for the item's type takes precedence over the text derived from the
    // address.
    val title = titleBy?.get(type) ?: titleByTypeWithAddress(type, address)
    val subtitle = subtitleBy?.get(type) ?: subtitleByTypeWithAddress(type, address)
    val outputMap = FilterParams.Builder()
        .withAddresses(listOf(address))
        .build<FilterParams>()
        .outputMap

    return Suggestion(
        type = type,
        metadata = outputMap,
        refId = UUID.randomUUID().toString(),
        subTitle = subtitle,
        title = title,
        point = address.point
    )
}

fun SearchSuggestionResponse.toSearchLocationSuggestion(): SearchLocationSuggestion {
    return SearchLocationSuggestion(
        suggestions = suggestions.map { it.toSuggestion() },
        time = time,
        totalCount = totalCount
    )
}

fun SuggestionResponse.toSuggestion(): Suggestion {
    // The "business" key is removed before the map is used both as metadata and as the source of
    // the point.
    val filters = this.metadata.toMap().filterKeys { it != "business" }

    return Suggestion(
        type = getType(this.category.type, this.category.subType),
        subTitle = this.subTitle,
        title = this.title,
        refId = this.refId,
        metadata = filters,
        point = getPoint(filters)
    )
}

/**
 * Flattens only the top-level entries, converting each value with asString.
 */
fun JsonObject.toMap(): Map<String, String> {
    return this.entrySet().map { entry -> entry.key to entry.value.asString }.toMap()
}

private fun titleByTypeWithAddress(type: LocationSuggestionType, address: Address) = when (type) {
    STATE -> address.state
    // Example: city "Campinas" with stateAbbreviation "SP" gives "Campinas - SP".
    CITY -> "${address.city} - ${address.stateAbbreviation}"
    NEIGHBORHOOD -> "${address.neighborhood}, ${address.city} - ${address.stateAbbreviation}"
    STREET -> "${address.street}, ${address.neighborhood}, ${address.city} - ${address.stateAbbreviation}"
    else -> ""
}

/**
 * STATE has no subtitle here, and neither does any type outside CITY, NEIGHBORHOOD and STREET; all
 * of these get an empty string.
 */
private fun subtitleByTypeWithAddress(type: LocationSuggestionType, address: Address) = when (type) {
    CITY -> address.state
    NEIGHBORHOOD -> address.city
    STREET -> "${address.neighborhood}, ${address.city} - ${address.stateAbbreviation}"
    else -> ""
}

/**
 * Matches the category strings exactly. ADDRESS is refined through its subType, and any unknown
 * category becomes NONE.
 */
private fun getType(type: String, subType: String): LocationSuggestionType {
    return when (type) {
        "ACCOUNT" -> LocationSuggestionType.ACCOUNT
        "CONDOMINIUM" -> LocationSuggestionType.CONDOMINIUM
        "POI" -> LocationSuggestionType.POIS
        "ADDRESS" -> getAddressLevel(subType)
        else -> LocationSuggestionType.NONE
    }
}

private fun getAddressLevel(subType: String): LocationSuggestionType {
    return when (subType) {
        "STATE" -> LocationSuggestionType.STATE
        "CITY" -> LocationSuggestionType.CITY
        "NEIGHBORHOOD" -> LocationSuggestionType.NEIGHBORHOOD
        "STREET" -> LocationSuggestionType.STREET
        else -> LocationSuggestionType.NONE
    }
}

/**
 * Both coordinates must be present and parse as doubles. Example: lat "-23.5" with lon "abc" gives
 * null, and so does a missing lat.
 */
private fun getPoint(filters: Map<String, String>): Point? {
    val lat = filters.get("addressPointLat")?.toDoubleOrNull()
    val lon = filters.get("addressPointLon")?.toDoubleOrNull()

    return when {
        lat == null || lon == null -> null
        else -> Point(lat = lat, lon = lon, source = "suggestions")
    }
}
