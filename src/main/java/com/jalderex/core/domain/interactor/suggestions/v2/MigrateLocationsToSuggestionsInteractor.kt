package com.jalderex.core.domain.interactor.suggestions.v2

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.ext.toSuggestion
import com.jalderex.core.domain.ext.uniqueTypes
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository
import com.jalderex.core.domain.repository.LocationSuggestionRepository

class MigrateLocationsToSuggestionsInteractor(
    private val locationSuggestionRepository: LocationSuggestionRepository,
    private val suggestionRepository: SuggestionRepository,
    private val currentLocationRepository: CurrentLocationSuggestionRepository
) {

    /**
     * Read once per instance and then cached. A later execute on the same instance sees the first
     * history even if it changed.
     */
    private val localHistory: List<LocationSuggestionItem> by lazy {
        locationSuggestionRepository.getLocalHistory()
    }

    /**
     * Migrate previous recent searched to suggestion structure
     * If current location is not null
     * migrate only current location to suggestion
     * Or, if the local history has a location of a unique type,
     * migrate only the last one of them
     * Otherwise migrate the rest of the local history to new structure
     */
    fun execute(
        typePresentations: Map<LocationSuggestionType, String>? = null,
        typeAlternatePresentations: Map<LocationSuggestionType, String>? = null
    ) {
        val currentLocation = currentLocationRepository.getCurrentLocationSuggestion()
        when {
            currentLocation != null -> {
                // Clearing first leaves the current location as the only saved suggestion, and the
                // history is not migrated in this branch.
                suggestionRepository.clearSuggestions()
                suggestionRepository.saveSuggestion(
                    currentLocation.toSuggestion(
                        typePresentations,
                        typeAlternatePresentations
                    )
                )
            }
            // If any history entry has a unique type, only the last such entry becomes a
            // suggestion, and it replaces all saved ones.
            localHistory.lastOrNull { it.type in uniqueTypes } != null -> {
                val uniqueType =
                    localHistory.lastOrNull { it.type in uniqueTypes }
                suggestionRepository.clearSuggestions()
                suggestionRepository.saveSuggestion(
                    uniqueType!!.toSuggestion(
                        typePresentations,
                        typeAlternatePresentations
                    )
                )
            }
            else -> localHistory.filterNot { it.type in uniqueTypes }
                .forEach {
                    // There is no clearSuggestions in this branch, so these entries are added to
                    // any saved suggestions in history order.
                    suggestionRepository.saveSuggestion(
                        it.toSuggestion(typePresentations, typeAlternatePresentations)
                    )
                }
        }
    }
}
