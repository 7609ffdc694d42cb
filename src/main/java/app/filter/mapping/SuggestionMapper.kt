/*
 * Converts location suggestions between the autocomplete view's SuggestionItem and the domain's
 * Suggestion. toSuggestion maps the type one constant at a time, requires refId and subtitle, and
 * builds a Point from the coordinate pair. toSuggestionItem does the reverse and also picks a
 * drawable icon from the type. Both type mappings are `when` expressions with no else branch, so a
 * constant added to either enum won't compile until it is mapped here.
 */
package app.filter.mapping

import br.com.jalrelix.imoveis.filter.extensions.NoLocationCaptionException
import br.com.jalrelix.imoveis.filter.extensions.NoLocationRefIdException
import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionType
import resources.R

object SuggestionMapper {
    fun toSuggestion(location: SuggestionItem): Suggestion {
        val type = when (location.type) {
            SuggestionType.POIS -> LocationSuggestionType.POIS
            SuggestionType.STREET -> LocationSuggestionType.STREET
            SuggestionType.NEIGHBORHOOD -> LocationSuggestionType.NEIGHBORHOOD
            SuggestionType.CITY -> LocationSuggestionType.CITY
            SuggestionType.STATE -> LocationSuggestionType.STATE
            SuggestionType.ACCOUNT -> LocationSuggestionType.ACCOUNT
            SuggestionType.MAP -> LocationSuggestionType.MAP
            SuggestionType.MY_LOCATION -> LocationSuggestionType.MY_LOCATION
            SuggestionType.CONDOMINIUM -> LocationSuggestionType.CONDOMINIUM
            SuggestionType.NONE -> LocationSuggestionType.NONE
        }
        val metadata = location.metadata
        // refId is checked before subtitle, so an item that lacks both fails with
        // NoLocationRefIdException; title and metadata are passed on without any check.
        val refId = location.refId ?: throw NoLocationRefIdException()
        val subTitle = location.subtitle ?: throw NoLocationCaptionException()
        val title = location.title
        // A null pair gives a null point. Otherwise the pair's first element becomes the first
        // Point argument, which matches toSuggestionItem building the pair as (lat, lon).
        val point = location.point?.let { Point(it.first, it.second) }

        return Suggestion(
            type,
            metadata,
            refId,
            subTitle,
            title,
            point
        )
    }

    fun toSuggestionItem(suggestion: Suggestion): SuggestionItem {
        val title = suggestion.title
        val subtitle = suggestion.subTitle
        val type = when (suggestion.type) {
            LocationSuggestionType.ACCOUNT -> SuggestionType.ACCOUNT
            LocationSuggestionType.CONDOMINIUM -> SuggestionType.CONDOMINIUM
            LocationSuggestionType.CITY -> SuggestionType.CITY
            LocationSuggestionType.NEIGHBORHOOD -> SuggestionType.NEIGHBORHOOD
            LocationSuggestionType.STREET -> SuggestionType.STREET
            LocationSuggestionType.MY_LOCATION -> SuggestionType.MY_LOCATION
            LocationSuggestionType.MAP -> SuggestionType.MAP
            LocationSuggestionType.STATE -> SuggestionType.STATE
            LocationSuggestionType.POIS -> SuggestionType.POIS
            LocationSuggestionType.NONE -> SuggestionType.NONE
        }
        val refId = suggestion.refId
        val metadata = suggestion.metadata
        val point = suggestion.point?.let { Pair(it.lat, it.lon) }

        // Only ACCOUNT and CONDOMINIUM get their own icon; every other type, including NONE and
        // MAP, shows the generic location icon.
        val icon = when (suggestion.type) {
            LocationSuggestionType.ACCOUNT -> R.drawable.ic_autocomplete_account
            LocationSuggestionType.CONDOMINIUM -> R.drawable.ic_autocomplete_condo
            else -> R.drawable.ic_autocomplete_location
        }
        // metadata is passed by name, so it binds to that parameter wherever it sits in the
        // constructor.
        return SuggestionItem(title, subtitle, type, icon, refId, point, metadata = metadata)
    }
}
