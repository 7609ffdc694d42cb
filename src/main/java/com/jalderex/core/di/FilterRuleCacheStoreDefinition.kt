/*
 * Provides the Store of FilterRuleResponse built by the module's provideFilterRuleCacheStore,
 * resolving nothing from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * FilterRuleLocalRepositoryDefinition asks for this type under the name filterRuleStore, so it
 * only receives this store if it is registered with that name.
 */
class FilterRuleCacheStoreDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, Store<FilterRuleResponse>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Store<FilterRuleResponse> {
        return module.provideFilterRuleCacheStore()
    }
}
