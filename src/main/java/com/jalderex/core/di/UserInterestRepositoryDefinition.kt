/*
 * Assembles the UserInterestRepository from three lookups passed to provideUserInterestRepository:
 * the unqualified UserInterestCloudRepository, the FavoriteResponse LocalStoreRepository named
 * localStoreFavoriteResponse, and the unqualified Client.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.favorite.UserInterestCloudRepository
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import com.jalderex.core.domain.repository.favorite.UserInterestRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class UserInterestRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, UserInterestRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserInterestRepository {
        // The local repository comes from the binding named localStoreFavoriteResponse, so
        // UserInterestLocalRepositoryDefinition only supplies it when registered under that name.
        // The argument order must match the provider's parameters.
        return module.provideUserInterestRepository(
            scope.get<UserInterestCloudRepository>(null, null),
            scope.get<LocalStoreRepository<FavoriteResponse>>(named("localStoreFavoriteResponse"), null),
            scope.get<Client>(null, null)
        )
    }
}
