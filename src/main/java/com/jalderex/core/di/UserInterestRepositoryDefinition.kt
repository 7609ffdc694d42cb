package com.jalderex.core.di

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.favorite.UserInterestCloudRepository
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import com.jalderex.core.domain.repository.favorite.UserInterestRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Builds the favorites repository from the cloud source, the local store and Client.
 */
class UserInterestRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, a_2, UserInterestRepository> {
    override fun invoke(scope: Scope, parameters: a_2): UserInterestRepository {
        // Only the local repository is qualified, as "localStoreFavoriteResponse". The cloud
        // repository and Client resolve by type. Argument order must match the provider.
        return module.provideUserInterestRepository(
            scope.get<UserInterestCloudRepository>(null, null),
            scope.get<LocalStoreRepository<FavoriteResponse>>(sg.a_2.x("localStoreFavoriteResponse"), null),
            scope.get<Client>(null, null)
        )
    }
}
