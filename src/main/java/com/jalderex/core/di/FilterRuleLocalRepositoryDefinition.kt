/*
 * Builds the FilterRuleResponse LocalStoreRepository by resolving the Store of FilterRuleResponse
 * qualified as filterRuleStore and handing it to the module's provideFilterRuleLocalRepository.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class FilterRuleLocalRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, LocalStoreRepository<FilterRuleResponse>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LocalStoreRepository<FilterRuleResponse> {
        // Koin matches on type and name together and throws when no binding fits, so this name
        // must equal the one used when the store was registered.
        return module.provideFilterRuleLocalRepository(
            scope.get<Store<FilterRuleResponse>>(named("filterRuleStore"), null)
        )
    }
}
