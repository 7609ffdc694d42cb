/*
 * Stores the onboarding filter choices as search parameters and reads back data derived from them.
 * saveFilters splits the chosen location suggestion off from the plain filter values. It then
 * builds a first-page FilterParams with fixed paging and field settings, records the suggestion
 * separately, and saves the params. loadListingsCount later loads those saved params and asks the
 * listings interactor for a total. getLastSuggestionTitle reads the first saved suggestion, and
 * resetFilters hands off to the default filter rule.
 */
package br.com.jalrelix.imoveis.onboarding

import app.filter.DefaultFilter

import app.filter.mapping.SuggestionMapper

import br.com.jalrelix.imoveis.onboardinglib.enum_.FilterParamsKey

import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.domain.interactor.listing.GetListingsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSavedSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.SaveSuggestionInteractor
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem

import kotlinx.coroutines.flow.firstOrNull

import config.Constants.LISTINGS_PER_PAGE

import br.com.jalrelix.imoveis.onboardinglib.FilterParamsRepository

class FilterParamsRepositoryImpl(
    private val saveFilterParamsInteractor: SaveFilterParamsInteractor,
    private val listingsInteractor : GetListingsInteractor,
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    private val saveSuggestedLocationInteractor: SaveSuggestionInteractor,
    private val getSavedSuggestionsInteractor: GetSavedSuggestionsInteractor,
    private val defaultFilter: DefaultFilter,
) : FilterParamsRepository {

    override fun saveFilters(filters: Map<String, Any>) {
        val suggestionKey = FilterParamsKey.SUGGESTION_KEY
        // A value under the suggestion key that is not a SuggestionItem becomes null, so no
        // location is attached or saved.
        val suggestionItem = filters[suggestionKey.getValue()] as? SuggestionItem

        // The suggestion entry is dropped here, so only plain filter values reach
        // withFilterValues.
        val filterData = filters.filter { it.key != suggestionKey.getValue() }

        val params = FilterParams.Builder().apply {
            withFilterValues(filterData)
            withCategoryPage("RESULT")
            withListingType("USED")
            withPage(1)
            withFrom(0)
            withSize(LISTINGS_PER_PAGE)
            withDevelopmentsSize(3)
            withSuperPremiumSize(3)
            withCityWiseStreet()
            withIncludeFields("search,fullUriFragments,developments,superPremium")

            // With no suggestion, the params carry an empty list rather than null.
            withSuggestions(suggestionItem?.let { listOf(SuggestionMapper.toSuggestion(it)) } ?: emptyList())

        }.build<FilterParams>()

        suggestionItem?.let {
            val suggestion = SuggestionMapper.toSuggestion(it)
            saveSuggestedLocationInteractor.execute(suggestion)
        }

        saveFilterParamsInteractor.execute(params)
    }

    override fun getLastSuggestionTitle(): String {
        val suggestions = getSavedSuggestionsInteractor.execute()
        return suggestions.firstOrNull()?.title ?: ""
    }

    override fun resetFilters() {
        defaultFilter.saveLocalFilterRule()
    }

    override suspend fun loadListingsCount(): Int {
        val params = loadFilterParamsInteractor.execute() ?: return 0
        // Returns 0 when no params were saved or the flow emits nothing; only the first emission
        // is read.
        return listingsInteractor.execute(params, false).firstOrNull()?.totalCount ?: 0
    }
}
