package com.jalderex.core.domain.repository

import com.jalderex.core.data.datasource.cloud.entity.FacetsResponse
import com.jalderex.core.data.datasource.cloud.entity.ListingResponse
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.data.datasource.cloud.entity.PathFiltersResponse
import com.jalderex.core.domain.entity.filters.FilterParams
import io.reactivex.Single

/**
 * getListingById returns a non-null Single. The path and legacy calls return a nullable Single, and the
 * suspend calls return a nullable response.
 */
interface ListingRepository {
    fun getListingById(id: String): Single<ListingResponse>

    fun getUriFragmentsByPath(path: String): Single<PathFiltersResponse>

    suspend fun getListings(filterParams: FilterParams): ListingsResponse

    suspend fun getExpandedListings(filterParams: FilterParams, searchId: String): ListingsResponse

    fun getListingsLegacy(filterParams: FilterParams): Single<ListingsResponse>

    suspend fun getListingsByUrl(url: String): ListingsResponse

    fun getListingsByUrlLegacy(url: String): Single<ListingsResponse>

    suspend fun getFacets(filterParams: FilterParams): FacetsResponse
}
