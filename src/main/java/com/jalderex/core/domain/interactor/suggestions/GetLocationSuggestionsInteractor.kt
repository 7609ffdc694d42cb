/*
 * Loads location suggestion groups and attaches glossary data to each one through withGlossary.
 * execute zips the RxJava suggestion and glossary Singles, so it emits only when both succeed and
 * fails if either fails. executeAsync does the same work one step after another inside a coroutine
 * flow.
 */
package com.jalderex.core.domain.interactor.suggestions

import com.jalderex.core.domain.entity.filters.LocationSuggestionParams
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionGroup
import com.jalderex.core.domain.ext.withGlossary
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import io.reactivex.Single

class GetLocationSuggestionsInteractor(
    private val locationSuggestionRepository: LocationSuggestionRepository,
    private val glossaryRepository: GlossaryRepository
) {

    /**
     * Gets the location suggestion list
     */
    fun execute(params: LocationSuggestionParams, refreshGlossaryCache: Boolean = false):
            Single<List<LocationSuggestionGroup>> =
        locationSuggestionRepository.getSuggestionByFilters(params)
            .zipWith(
                glossaryRepository.getGlossaryLegacy(refreshGlossaryCache),
                { list, glossary -> list.map { it.withGlossary(glossary) } })

    fun executeAsync(
        params: LocationSuggestionParams,
        refreshGlossaryCache: Boolean = false
    ): Flow<List<LocationSuggestionGroup>> = flow {
        // The glossary is fetched first, so an exception here ends the flow before the suggestions
        // request is made.
        val glossary = glossaryRepository.getGlossary(refreshGlossaryCache)
        val suggestions = locationSuggestionRepository.getSuggestionByFiltersAsync(params)

        val result = suggestions.map { it.withGlossary(glossary) }

        // Emits exactly once, then the flow completes.
        emit(result)
    }
}
