/*
 * Contract for saving recent search items, reading them with a limit, and clearing local history.
 */
package com.jalderex.core.domain.repository.filter

import com.jalderex.core.domain.entity.suggestion.RecentSearchItem

interface RecentSearchRepository {
    fun save(item: RecentSearchItem)
    fun getAll(limit: Int): List<RecentSearchItem>
    fun clearLocalHistory()
}
