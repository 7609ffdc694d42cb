/*
 * Supplies the list of filter rules from a local cache, a remote service or a bundled JSON file.
 * getFilterRules returns the cached rules unless refresh is set or nothing is cached. Otherwise it
 * fetches the file named by glossaryFileName, stores the whole response through the companion
 * helper, and on any error falls back to the cached rules or, if none, the bundled file.
 * getLocalFilterRules makes the same choice without the network.
 */
package com.jalderex.core.data.repository.filter

import com.google.gson.Gson
import com.jalderex.core.data.datasource.cloud.filter.FilterRulesService
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse
import com.jalderex.core.domain.ext.readFile
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import io.reactivex.Single

class FilterRulesRepositoryImpl(
    private val service: FilterRulesService,
    private val local: LocalStoreRepository<FilterRuleResponse>,
    private val glossaryFileName: String
) : FilterRulesRepository {

    /**
     * Reads and parses the bundled file on every call; the result is not kept in memory.
     */
    private fun getFallbackFilterRules() =
        Gson().fromJson(readFile(path = "filter_rules_1.0.json"), FilterRuleResponse::class.java)
            .filterRules

    override fun getFilterRules(refresh: Boolean): Single<List<FilterRule>> {
        val cacheResponse: FilterRuleResponse? = local.getResponse()
        val cachedFilterRules: List<FilterRule>? = cacheResponse?.filterRules

        // With refresh false and rules cached, they come back with no network call. With refresh
        // true, or nothing cached, the service is called even when a cached response exists.
        return when (refresh || cachedFilterRules == null) {
            false -> Single.just(cachedFilterRules)
            // doOnSuccess runs before map, so the full response is cached, not just the extracted
            // list.
            true -> service.getFilterRules(fileName = glossaryFileName)
                .doOnSuccess { onFilterRulesLoaded(this, it) }
                .map { it.filterRules }
                .onErrorResumeNext {
                    val fallbackValue = when (cacheResponse?.filterRules == null) {
                        true -> getFallbackFilterRules()
                        false -> cacheResponse.filterRules
                    }
                    Single.just(fallbackValue)
                }
        }
    }

    override fun getLocalFilterRules() =
        local.getResponse()?.filterRules ?: getFallbackFilterRules()

    companion object {
        /** Caches the loaded response. */
        @JvmStatic
        fun onFilterRulesLoaded(repository: FilterRulesRepositoryImpl, response: FilterRuleResponse) {
            repository.local.setResponse(response)
        }
    }
}
