/*
 * Builds the FavoriteResponse LocalStoreRepository via provideUserInterestLocalRepository from a
 * Store of FavoriteResponse taken from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class UserInterestLocalRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, LocalStoreRepository<FavoriteResponse>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LocalStoreRepository<FavoriteResponse> {
        // This store is requested with no qualifier, and the type argument is erased at runtime.
        // It therefore resolves to whichever Store is bound without a name.
        return module.provideUserInterestLocalRepository(
            scope.get<Store<FavoriteResponse>>(null, null)
        )
    }
}
