/*
 * Keeps recent search items in a local store, appending each saved item and reading back the start
 * of the stored list.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.data.datasource.local.response
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.suggestion.RecentSearchItem
import com.jalderex.core.domain.repository.filter.RecentSearchRepository

class RecentSearchRepositoryImpl(
    private val localStore: LocalStoreRepository<List<RecentSearchItem>>
) : RecentSearchRepository {
    override fun getAll(count: Int): List<RecentSearchItem> =
        localStore.response?.take(count).orEmpty()

    override fun save(item: RecentSearchItem) {
        localStore.response = localStore.response?.plus(item) ?: listOf(item)
    }

    override fun clearLocalHistory() = localStore.clearCache()
}
