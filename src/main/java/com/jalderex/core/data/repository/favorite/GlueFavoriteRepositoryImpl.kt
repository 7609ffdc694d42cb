/*
 * Implements favorite-listing lookup by calling the cloud data source with the portal source and
 * domain read from the shared Client. A suspend and an RxJava Single variant sit side by side.
 */
package com.jalderex.core.data.repository.favorite

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.entity.FavoriteListingResponse
import com.jalderex.core.data.datasource.cloud.favorite.GlueFavoriteCloudRepository
import com.jalderex.core.domain.repository.favorite.GlueFavoriteRepository
import io.reactivex.Single

internal class GlueFavoriteRepositoryImpl(
    private val cloud: GlueFavoriteCloudRepository,
    private val client: Client
) : GlueFavoriteRepository {

    override suspend fun getFavoriteListing(): FavoriteListingResponse =
        cloud.getFavorites(source = client.portal.source, domain = client.portal.xDomain)

    /**
     * Same request as the suspend version, returned as a Single for RxJava callers.
     */
    override fun getFavoriteListingLegacy(): Single<FavoriteListingResponse> =
        cloud.getFavoritesLegacy(source = client.portal.source, domain = client.portal.xDomain)
}
