/*
 * Returns the Store of RecentSearchItem lists built by the module's providesStoreRecentSearch,
 * taking no input from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.RecentSearchItem
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The type argument is a List, so each stored value is a whole list of recent searches rather than
 * a single item.
 */
class RecentSearchStoreDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, Store<List<RecentSearchItem>>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Store<List<RecentSearchItem>> {
        return module.providesStoreRecentSearch()
    }
}
