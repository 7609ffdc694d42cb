package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.listing.ListingCloudRepository
import org.koin.core.scope.Scope
import zp.a_2

class ListingCloudRepositoryDefinition(private val module: DataModule) :
    (Scope, a_2) -> ListingCloudRepository {
    override fun invoke(scope: Scope, params: a_2): ListingCloudRepository =
        module.provideListingCloudRepository(
            scope.get(qualifier = sg.a_2.x("retrofit_glue"), parameters = null),
        )
}
