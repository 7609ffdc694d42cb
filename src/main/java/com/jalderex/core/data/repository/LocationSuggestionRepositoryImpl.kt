/*
 * Builds location suggestion requests from filter parameters, adds the client's portal source in
 * upper case, and maps the cloud reply into suggestion groups, either as an RxJava Single or from
 * a suspend call. It also keeps a local history of suggestion items that can be read, appended to
 * and cleared.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.data.datasource.local.response
import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.LocationSuggestionCloudRepository
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionGroup
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.ext.toGroups
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import io.reactivex.Single

internal class LocationSuggestionRepositoryImpl(
    private val dataSource: LocationSuggestionCloudRepository,
    private val localStore: LocalStoreRepository<List<LocationSuggestionItem>>,
    val client: Client
) : LocationSuggestionRepository {
    override fun getSuggestionByFilters(params: FilterParams): Single<List<LocationSuggestionGroup>> {
        val requestParams =
            params.toQueryMap().toMutableMap().also {
                // This is set after the filter entries are copied, so it replaces any portal entry
                // the filters produced; toMutableMap works on a copy, so the map from toQueryMap
                // is left as it was.
                it["portal"] = client.portal.source.uppercase()
            }
        return dataSource.getLocationSuggestion(requestParams).flatMap { Single.just(it.toGroups()) }
    }

    override suspend fun getSuggestionByFiltersAsync(params: FilterParams) =
        params.toQueryMap()
            .toMutableMap()
            .let {
                it["portal"] = client.portal.source.uppercase()
                // This is the same request as the Single version, but here the cloud call is
                // awaited directly and its result is converted to groups.
                dataSource.getLocationSuggestionAsync(it).toGroups()
            }

    /**
     * This returns an empty list when nothing has been stored.
     */
    override fun getLocalHistory(): List<LocationSuggestionItem> = localStore.response.orEmpty()

    override fun clearLocalHistory() = localStore.clearCache()

    override fun save(locationSuggestionItem: LocationSuggestionItem) {
        // The item is appended to the end with no duplicate check or size limit, and the first
        // save starts a one-item list.
        localStore.response =
            localStore.response?.plus(locationSuggestionItem) ?: listOf(locationSuggestionItem)
    }
}
