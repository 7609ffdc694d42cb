/*
 * Keeps a single current-location suggestion in a local store. Saving replaces it, reading returns
 * what is stored, and clearing delegates to the store's clearCache.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.data.datasource.local.response
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository

class CurrentLocationSuggestionRepositoryImpl(private val localStore: LocalStoreRepository<LocationSuggestionItem>) :
    CurrentLocationSuggestionRepository {

    override fun getCurrentLocationSuggestion(): LocationSuggestionItem? =
        localStore.response

    /**
     * Overwrites any earlier suggestion, so only one is held at a time.
     */
    override fun save(locationSuggestionItem: LocationSuggestionItem) {
        localStore.response = locationSuggestionItem
    }

    override fun clearLocalHistory() {
        localStore.clearCache()
    }
}
