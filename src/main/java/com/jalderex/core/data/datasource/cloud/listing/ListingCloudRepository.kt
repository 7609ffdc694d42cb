/*
 * Declares the Retrofit calls for listing search, page lookup by URL path, facets, expanded
 * results and single listings, all scoped by an x-domain header. Several calls share an endpoint
 * and differ only in return type or in Rx versus suspend style.
 */
package com.jalderex.core.data.datasource.cloud.listing

import com.jalderex.core.data.datasource.cloud.entity.FacetsResponse
import com.jalderex.core.data.datasource.cloud.entity.ListingResponse
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.data.datasource.cloud.entity.PathFiltersResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import io.reactivex.Single

interface ListingCloudRepository {

    /**
     * With encoded = true, Retrofit does not encode the map's keys or values, so callers must pass
     * them already percent-encoded.
     */
    @GET("/v2/listings")
    fun getListings(
        @Header("x-domain") domain: String,
        @QueryMap(encoded = true) params: Map<String, String>,
    ): Single<ListingsResponse>

    /**
     * The fixed includeFields query is merged with path; since path is not encoded, a slash in it
     * becomes %2F and stays one segment.
     */
    @GET("/v2/page/{path}?includeFields=search,page,fullUriFragments")
    suspend fun getListingsByUrlV2(
        @Header("x-domain") domain: String,
        @Path("path") path: String,
    ): ListingsResponse

    @GET("/v2/page/{path}?includeFields=search,page,fullUriFragments")
    fun getListingsByUrl(
        @Header("x-domain") domain: String,
        @Path("path") path: String,
    ): Single<ListingsResponse>

    /**
     * Unlike the two calls above, path is marked encoded, so slashes pass through and a
     * multi-segment path can be sent.
     */
    @GET("/v2/page/{path}")
    fun getUriFragmentsByPath(
        @Header("x-domain") domain: String,
        @Path(encoded = true, value = "path") path: String,
        @Query("includeFields") includeFields: String,
    ): Single<PathFiltersResponse>

    /**
     * Same endpoint as getListings; only the type the response is parsed into differs.
     */
    @GET("/v2/listings")
    suspend fun getFacets(
        @Header("x-domain") domain: String,
        @QueryMap(encoded = true) params: Map<String, String>,
    ): FacetsResponse

    @GET("/v2/listings")
    suspend fun getListingsV2(
        @Header("x-domain") domain: String,
        @QueryMap(encoded = true) params: Map<String, String>,
    ): ListingsResponse


    /**
     * Leading slashes on these paths resolve from the host root, ignoring any path in the base
     * URL.
     */
    @GET("/v2/listings/{sourceId}")
    suspend fun getExpandedListings(
        @Path("sourceId") sourceId: String,
        @Header("x-domain") domain: String,
        @QueryMap(encoded = true) params: Map<String, String>,
    ): ListingsResponse


    @GET("/v2/listing/{listingId}")
    fun getListingById(
        @Header("x-domain") domain: String,
        @Path("listingId") listingId: String,
        @QueryMap(encoded = true) params: Map<String, String>
    ): Single<ListingResponse>
}
