/*
 * Koin definition object that builds AmenitiesCategoriesRepositoryImpl directly: the cloud source
 * is resolved by type, while the local store is looked up by name.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.AmenitiesCategoriesRepositoryImpl
import com.jalderex.core.domain.repository.AmenitiesCategoriesRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

object AmenitiesCategoriesRepositoryFactory :
    Function2<Scope, ParametersHolder, AmenitiesCategoriesRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): AmenitiesCategoriesRepository =
        AmenitiesCategoriesRepositoryImpl(
            cloud = scope.get(),
            localStore = scope.get(
                qualifier = named(
                    "localStoreAmenitiesCategories"
                )
            )
        )
}
