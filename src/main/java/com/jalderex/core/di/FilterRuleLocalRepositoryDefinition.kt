package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Builds the filter rule LocalStoreRepository through DataModule.
 */
class FilterRuleLocalRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, a_2, LocalStoreRepository<FilterRuleResponse>> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): LocalStoreRepository<FilterRuleResponse> {
        // Needs the Store registered under the "filterRuleStore" qualifier. An unqualified
        // Store<FilterRuleResponse> is not used here.
        return module.provideFilterRuleLocalRepository(
            scope.get<Store<FilterRuleResponse>>(sg.a_2.x("filterRuleStore"), null)
        )
    }
}
