/*
 * Koin definition delegating to DataModule.provideFavoriteCacheStore; registered as a factory, so
 * each Store<FavoriteResponse> lookup calls the provider again and gets whatever it returns.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class FavoriteCacheStoreFactory(private val module: DataModule) : Function2<Scope,
    ParametersHolder, Store<FavoriteResponse>> {
    override fun invoke(scope: Scope, it: ParametersHolder): Store<FavoriteResponse> =
        module.provideFavoriteCacheStore()
}
