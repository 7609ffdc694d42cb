/*
 * Turns a URL path into FilterParams by fetching the path's URI fragments and the filter rules,
 * then combining both once both arrive. buildFilterParams copies the first address, the page and
 * the room counts into a builder and attaches the first rule whose unit type and listing type
 * match the path. When asked, it saves the params, and when the path has an address it replaces
 * the stored suggestions with one built from that address and records it as recent.
 */
package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.data.datasource.cloud.entity.PathFiltersResponse
import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.ext.firstOrEmpty
import com.jalderex.core.domain.mapper.getSuggestionTypeFromAddress
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.filter.FilterParamsRepository
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import java.util.UUID

class GetFilterParamsFromUrlInteractor(
  private val listingRepository: ListingRepository,
  private val filterParamsRepository: FilterParamsRepository,
  private val filterRulesRepository: FilterRulesRepository,
  private val suggestionRepository: SuggestionRepository
) {

  /**
   * A leading slash is dropped before lookup, so "/a/b" and "a/b" are fetched alike; rules are
   * requested with forceUpdate false.
   */
  fun execute(path: String, shouldSaveResult: Boolean = true) = listingRepository.getUriFragmentsByPath(
    if (path.startsWith("/"))
      path.substring(1, path.length)
    else path
  ).zipWith(filterRulesRepository.getFilterRules(false)) { pathFilters, allRules ->
    buildFilterParams(shouldSaveResult, this, pathFilters, allRules)
  }

  companion object {
    /**
     * Combines the path fragments with the rules into the filter params of the path.
     */
    @JvmStatic
    fun buildFilterParams(
      shouldSaveResult: Boolean,
      interactor: GetFilterParamsFromUrlInteractor,
      pathFilters: PathFiltersResponse,
      allRules: List<FilterRule>
    ): FilterParams {
      val filters = pathFilters.fullUriFragments
      val addressBuilder = filters.addresses?.firstOrNull()
      // Picks the first rule whose unitType contains the path's first unit type and whose first
      // listing type is among the path's listing types; with no match, no rule is attached.
      val filterRule = allRules.find { filterRule ->
        filterRule.unitType?.contains(filters.unitTypes.firstOrEmpty()) == true && filters.listingType.contains(filterRule.listingTypes.firstOrEmpty())
      }

      val filterParams = FilterParams.Builder(filters.business)
        .withAddressState(addressBuilder?.state)
        .withAddressCity(addressBuilder?.city)
        .withAddressLocationId(addressBuilder?.locationId)
        .withAddressPoint(addressBuilder?.point)
        .withAddressCity(addressBuilder?.city)
        .withAddressZone(addressBuilder?.zone)
        .withAddressNeighborhood(addressBuilder?.neighborhood)
        .withPage(pathFilters.page.uriPagination.page)
        .withBathrooms(filters.bathrooms)
        .withBedrooms(filters.bedrooms)
        .withParkingSpaces(filters.parkingSpaces)
        .apply { filterRule?.let { withFilterRule(it) } }
        .build<FilterParams>()

      // Saving is optional, but the suggestion writes below happen regardless of shouldSaveResult.
      if (shouldSaveResult) interactor.filterParamsRepository.saveFilterParams(filterParams)

      // Only the first address feeds the suggestion; its metadata is the params' outputMap and its
      // refId a fresh random UUID, so repeated calls make distinct suggestions.
      addressBuilder?.let { addressFilter ->
        val suggestion = Suggestion(
          type = getSuggestionTypeFromAddress(addressFilter),
          metadata = filterParams.outputMap,
          refId = UUID.randomUUID().toString(),
          subTitle = "",
          title = pathFilters.page.link.name
        )
        // Clearing first leaves the new suggestion as the only saved one; it is also added to
        // recents.
        interactor.suggestionRepository.clearSuggestions()
        interactor.suggestionRepository.saveRecent(suggestion)
        interactor.suggestionRepository.saveSuggestion(suggestion)
      }

      return filterParams
    }
  }
}
