/*
 * Clears the locally stored recent search history by delegating to the repository.
 */
package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.domain.repository.filter.RecentSearchRepository

class ClearRecentSearchesInteractor(private val repository: RecentSearchRepository) {
    fun execute() {
        repository.clearLocalHistory()
    }
}
