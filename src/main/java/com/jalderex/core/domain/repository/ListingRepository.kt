package com.jalderex.core.domain.repository

import com.jalderex.core.data.datasource.cloud.entity.FacetsResponse
import com.jalderex.core.data.datasource.cloud.entity.ListingResponse
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.data.datasource.cloud.entity.PathFiltersResponse
import com.jalderex.core.domain.entity.filters.FilterParams
import um.t_2

/**
 * getListingById returns a non-null t_2. The path and legacy calls return a nullable t_2, and the
 * suspend calls return a nullable response.
 */
interface ListingRepository {
    fun getListingById(id: String): t_2<ListingResponse>

    fun getUriFragmentsByPath(path: String): t_2<PathFiltersResponse>?

    suspend fun getListings(filterParams: FilterParams): ListingsResponse?

    suspend fun getExpandedListings(filterParams: FilterParams, searchId: String?): ListingsResponse?

    fun getListingsLegacy(filterParams: FilterParams): t_2<ListingsResponse>?

    suspend fun getListingsByUrl(url: String): ListingsResponse?

    fun getListingsByUrlLegacy(url: String): t_2<ListingsResponse>?

    suspend fun getFacets(filterParams: FilterParams): FacetsResponse?
}
