/*
 * Saves one recent search item through the repository; GetRecentSearchInteractor reads items back
 * with getAll.
 */
package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.domain.entity.suggestion.RecentSearchItem
import com.jalderex.core.domain.repository.filter.RecentSearchRepository

class SaveRecentSearchItemInteractor(private val repository: RecentSearchRepository) {
  fun execute(item: RecentSearchItem) {
    repository.save(item)
  }
}
