/*
 * Builds listing queries for the client's portal and forwards them to the cloud data source. Each
 * call passes client.portal.xDomain. The filter-based list calls turn FilterParams into a query
 * map and add the portal source in upper case. Facets instead rebuild the params with the included
 * fields set to facets. The suspend methods call the V2 and expanded endpoints, while the plain
 * methods call the legacy list, uri-fragment and by-id endpoints.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.listing.ListingCloudRepository
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.repository.ListingRepository
import java.util.Locale

class ListingRepositoryImpl constructor(
        private val cloud: ListingCloudRepository,
        private val client: Client
): ListingRepository {

    /**
     * toMutableMap makes a new map, so adding the portal entry leaves toQueryMap's result
     * untouched. An existing portal key is overwritten. For example, a source of "abc" adds
     * portal=ABC.
     */
    private fun getFilterParamsWithPortal(params: FilterParams): Map<String, String> {
        val filterParams = params.toQueryMap().toMutableMap()
        filterParams["portal"] = client.portal.source.uppercase(Locale.getDefault())
        return filterParams
    }

    override suspend fun getListings(params: FilterParams) =
            cloud.getListingsV2(
                    client.portal.xDomain,
                    getFilterParamsWithPortal(params)
            )

    /**
     * Facets are queried without the portal entry, and the rebuilt params carry
     * INCLUDE_FIELDS_FACETS as their included fields.
     */
    override suspend fun getFacets(params: FilterParams) =
            cloud.getFacets(
                    client.portal.xDomain,
                    FilterParams.Builder(params)
                            .withIncludeFields(INCLUDE_FIELDS_FACETS)
                            .build<FilterParams>()
                            .toQueryMap()
            )

    /**
     * fields is passed through unchanged as the first argument of the cloud call.
     */
    override suspend fun getExpandedListings(params: FilterParams, fields: String) =
            cloud.getExpandedListings(
                    fields,
                    client.portal.xDomain,
                    getFilterParamsWithPortal(params)
            )

    override suspend fun getListingsByUrl(path: String) =
            cloud.getListingsByUrlV2(client.portal.xDomain, path)

    override fun getUriFragmentsByPath(path: String) =
            cloud.getUriFragmentsByPath(
                    client.portal.xDomain,
                    path,
                    getUriFragmentsPathIncludeFields
            )

    /**
     * Always requests the listing, link, medias and account parts with the listing.
     */
    override fun getListingById(listingId: String) =
            cloud.getListingById(
                    client.portal.xDomain,
                    listingId,
                    mapOf("includeFields" to "listing,link,medias,account")
            )

    /**
     * Not suspending, and it sends the same portal-augmented query as getListings, but to the
     * cloud getListings endpoint instead of getListingsV2.
     */
    override fun getListingsLegacy(filterParams: FilterParams) =
            cloud.getListings(client.portal.xDomain, getFilterParamsWithPortal(filterParams))

    override fun getListingsByUrlLegacy(path: String) =
            cloud.getListingsByUrl(client.portal.xDomain, path)


    companion object {
        // Field selector sent with every uri-fragment lookup in getUriFragmentsByPath.
        internal val getUriFragmentsPathIncludeFields = "page(uriPagination,link),fullUriFragments"
        const val INCLUDE_FIELDS_FACETS = "facets"
    }
}
