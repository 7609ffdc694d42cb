/*
 * Converts location suggestions between the LocationSuggestionItem and Suggestion types and the
 * legacy AutoSuggest model, and between the suggestion-type enums and legacy type strings.
 * fromLocationSuggestionGroup runs each item of a group through
 * fromLocationSuggestionToAutoSuggest. That function copies the address, builds the display term
 * and appends the criteria entries. fromAutoSuggestToLocationSuggestion goes the other way and
 * fills empty defaults for anything missing. The object keeps no mutable state; its one field is
 * the injected resource provider.
 */
package br.com.jalrelix.imoveis.npv

import androidx.compose.runtime.internal.StabilityInferred
import br.com.jalrelix.imoveis.domain.AutoSuggest
import br.com.jalrelix.imoveis.npv.resources.AutoSuggestMapperResourceProvider
import com.google.android.gms.maps.model.LatLng
import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionGroup
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionType
import app.inject.KoinInjector

@StabilityInferred(parameters = 0)
object AutoSuggestMapper {

    /**
     * Only the MAP branch of the term reads this, to get the current-map label.
     */
    private val resourceProvider: AutoSuggestMapperResourceProvider by KoinInjector.lazyInject(
        AutoSuggestMapperResourceProvider::class.java
    )

    /**
     * When groupType is given it replaces every item's own type; when it is null, each item keeps
     * its own type.
     */
    private fun fromLocationSuggestionsToAutoSuggestions(
        locations: List<LocationSuggestionItem>,
        groupType: LocationSuggestionType? = null
    ): List<AutoSuggest> =
        locations.map { fromLocationSuggestionToAutoSuggest(it, groupType) }

    /**
     * The mapping is name for name. Because this is an exhaustive when over the enum, adding a
     * LocationSuggestionType constant breaks the build until a branch is added here.
     */
    private fun getSuggestionType(type: LocationSuggestionType) = when (type) {
        LocationSuggestionType.NEIGHBORHOOD -> SuggestionType.NEIGHBORHOOD
        LocationSuggestionType.POIS -> SuggestionType.POIS
        LocationSuggestionType.STREET -> SuggestionType.STREET
        LocationSuggestionType.CITY -> SuggestionType.CITY
        LocationSuggestionType.STATE -> SuggestionType.STATE
        LocationSuggestionType.ACCOUNT -> SuggestionType.ACCOUNT
        LocationSuggestionType.MAP -> SuggestionType.MAP
        LocationSuggestionType.MY_LOCATION -> SuggestionType.MY_LOCATION
        LocationSuggestionType.CONDOMINIUM -> SuggestionType.CONDOMINIUM
        LocationSuggestionType.NONE -> SuggestionType.NONE
    }

    fun fromLocationSuggestionGroup(locationSuggestionGroup: LocationSuggestionGroup) =
        fromLocationSuggestionsToAutoSuggestions(
            locations = locationSuggestionGroup.locations,
            groupType = locationSuggestionGroup.type
        )
    fun fromLocationSuggestionToAutoSuggest(
        locationSuggestion: LocationSuggestionItem,
        groupType: LocationSuggestionType? = null
    ): AutoSuggest {
        // A group type overrides the item's type, so an item listed under a CITY group gets a city
        // term and city coordinate keys.
        val type = groupType ?: locationSuggestion.type
        val address = locationSuggestion.address
        // The constructor takes the legacy type string; getLegacyLocationType gives an empty
        // string for several types.
        val autoSuggestion = AutoSuggest(getLegacyLocationType(type)).apply {
            mapCriteria = hashMapOf()
            state = address.state
            stateAbbreviation = address.stateAbbreviation
            stateFullName = address.name
            zone = address.zone
            district = address.district
            city = address.city
            neighborhood = address.neighborhood
            street = address.street
            locationId = address.locationId
            setHeader(false)
            // A missing point or a missing coordinate becomes 0.0 rather than null.
            latLng = LatLng(address.point?.lat ?: 0.0, address.point?.lon ?: 0.0)
            // Inside apply, city and state are the AutoSuggest fields just copied from the
            // address, so the term must stay after those assignments. For example, a NEIGHBORHOOD
            // with neighborhood N, city C and state S gives "N, C - S". A STREET puts its street R
            // in front: "R, N, C - S".
            term = when (type) {
                LocationSuggestionType.NEIGHBORHOOD -> "${address.neighborhood}, ${city}" +
                        " - ${state}"
                LocationSuggestionType.CITY -> "${city} - ${state}"
                LocationSuggestionType.STATE -> state
                LocationSuggestionType.STREET -> "${address.street}, " +
                        "${address.neighborhood}, $city".plus(" - ${state}")
                LocationSuggestionType.MAP -> resourceProvider.currentMapLocationLabel()
                // ACCOUNT and POIS show the address title and subtitle; MY_LOCATION, CONDOMINIUM
                // and NONE get an empty term.
                LocationSuggestionType.ACCOUNT, LocationSuggestionType.POIS -> {
                    "${address.title}, ${address.subTitle}"
                }
                else -> ""
            }
        }
        // The four street-level types add the bairro coordinate keys, CITY adds the cidade keys,
        // and other types add none. A neighborhood at (-23.5, -46.6) adds "latitudebairro:-23.5"
        // and "longitudebairro:-46.6"; without a point, both values are "0.0".
        when (type) {
            LocationSuggestionType.ACCOUNT,
            LocationSuggestionType.NEIGHBORHOOD,
            LocationSuggestionType.STREET,
            LocationSuggestionType.POIS -> {
                autoSuggestion.criteria.add("latitudebairro:" + (address.point?.lat?.toString() ?: "0.0"))
                autoSuggestion.criteria.add("longitudebairro:" + (address.point?.lon?.toString() ?: "0.0"))
            }
            LocationSuggestionType.CITY -> {
                autoSuggestion.criteria.add("latitudecidade:" + (address.point?.lat?.toString() ?: "0.0"))
                autoSuggestion.criteria.add("longitudecidade:" + (address.point?.lon?.toString() ?: "0.0"))
            }
            else -> {}
        }

        // These seven entries are appended for every type, after any coordinates. estado, cidade,
        // zona and bairro are read back from the AutoSuggest fields copied above, and bairro takes
        // district, not neighborhood.
        autoSuggestion.criteria.add("country:" + address.country)
        autoSuggestion.criteria.add("estado:" + autoSuggestion.state)
        autoSuggestion.criteria.add("rua:" + address.street)
        autoSuggestion.criteria.add("cidade:" + autoSuggestion.city)
        autoSuggestion.criteria.add("zona:" + autoSuggestion.zone)
        autoSuggestion.criteria.add("bairro:" + autoSuggestion.district)
        autoSuggestion.criteria.add("locationId:" + address.locationId)

        return autoSuggestion
    }

    /**
     * Null fields become empty strings and null coordinates become 0.0. Country is always empty,
     * and AutoSuggest fields with no Address counterpart, such as term, are not carried over.
     */
    fun fromAutoSuggestToLocationSuggestion(autoSuggestion: AutoSuggest): LocationSuggestionItem {
        return LocationSuggestionItem(
            address = Address(
                city = autoSuggestion.city ?: "",
                district = autoSuggestion.district ?: "",
                locationId = autoSuggestion.locationId ?: "",
                neighborhood = autoSuggestion.neighborhood ?: "",
                point = Point(autoSuggestion.latitude ?: 0.0, autoSuggestion.longitude ?: 0.0),
                state = autoSuggestion.state ?: "",
                stateAbbreviation = autoSuggestion.stateAbbreviation ?: "",
                street = autoSuggestion.street ?: "",
                zone = autoSuggestion.zone ?: "",
                country = ""
            ),
            type = getLocationSuggestionType(autoSuggestion.type)
        )
    }

    /**
     * STATE, MY_LOCATION, CONDOMINIUM, NONE and null all give an empty string, which the String
     * overload below turns into NONE.
     */
    fun getLegacyLocationType(type: LocationSuggestionType?): String {
        return when (type) {
            LocationSuggestionType.NEIGHBORHOOD -> "bairro"
            LocationSuggestionType.CITY -> "cidade"
            LocationSuggestionType.STREET -> "rua"
            LocationSuggestionType.ACCOUNT -> "imobiliaria"
            LocationSuggestionType.MAP -> "MAPA"
            LocationSuggestionType.POIS -> "ponto de interesse"
            else -> ""
        }
    }

    /**
     * Matching is exact and case-sensitive: "MAPA" is upper case while the others are lower case,
     * and any other text gives NONE.
     */
    fun getLocationSuggestionType(locationType: String): LocationSuggestionType {
        return when (locationType) {
            "ponto de interesse" -> LocationSuggestionType.POIS
            "rua" -> LocationSuggestionType.STREET
            "bairro" -> LocationSuggestionType.NEIGHBORHOOD
            "cidade" -> LocationSuggestionType.CITY
            "estado" -> LocationSuggestionType.STATE
            "imobiliaria" -> LocationSuggestionType.ACCOUNT
            "MAPA" -> LocationSuggestionType.MAP
            else -> LocationSuggestionType.NONE
        }
    }

    /**
     * This overload is also an exhaustive name-for-name when, so a new SuggestionType constant
     * needs a branch here.
     */
    fun getLocationSuggestionType(suggestionType: SuggestionType) = when (suggestionType) {
        SuggestionType.ACCOUNT -> LocationSuggestionType.ACCOUNT
        SuggestionType.CITY -> LocationSuggestionType.CITY
        SuggestionType.STATE -> LocationSuggestionType.STATE
        SuggestionType.NEIGHBORHOOD -> LocationSuggestionType.NEIGHBORHOOD
        SuggestionType.STREET -> LocationSuggestionType.STREET
        SuggestionType.POIS -> LocationSuggestionType.POIS
        SuggestionType.MAP -> LocationSuggestionType.MAP
        SuggestionType.MY_LOCATION -> LocationSuggestionType.MY_LOCATION
        SuggestionType.CONDOMINIUM -> LocationSuggestionType.CONDOMINIUM
        SuggestionType.NONE -> LocationSuggestionType.NONE
    }

    /**
     * Arguments are evaluated in order, so a missing refId throws NoLocationRefIdException before
     * subtitle is checked. A null point stays null; otherwise the pair's first and second values
     * become the Point's two coordinates.
     */
    fun fromSuggestionItemToSuggestion(location: SuggestionItem): Suggestion {
        return Suggestion(
            type = getLocationSuggestionType(location.type),
            metadata = location.metadata,
            refId = location.refId ?: throw NoLocationRefIdException(),
            subTitle = location.subtitle ?: throw NoLocationCaptionException(),
            title = location.title,
            point = location.point?.let { Point(it.first, it.second) }
        )
    }

    /**
     * Both exceptions extend IllegalArgumentException and carry no message, so catching
     * IllegalArgumentException also handles them, and only the exception class tells which field
     * was missing.
     */
    class NoLocationCaptionException : IllegalArgumentException()

    class NoLocationRefIdException : IllegalArgumentException()
}
