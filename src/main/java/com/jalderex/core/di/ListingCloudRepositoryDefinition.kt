/*
 * Koin definition that has DataModule build the ListingCloudRepository from the dependency
 * registered as retrofit_glue, a name that three other definitions here also resolve.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.cloud.listing.ListingCloudRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ListingCloudRepositoryDefinition(private val module: DataModule) :
    (Scope, ParametersHolder) -> ListingCloudRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ListingCloudRepository =
        module.provideListingCloudRepository(
            scope.get(qualifier = named("retrofit_glue"), parameters = null),
        )
}
