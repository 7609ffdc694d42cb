package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.filter.FilterParamStore
import com.jalderex.core.domain.entity.filters.FilterParams
import org.koin.core.scope.Scope
import zp.a_2

/**
 * This is an object, not a class, so it builds directly without DataModule and reads nothing from
 * the scope.
 */
object FilterParamsLocalRepositoryDefinition :
    Function2<Scope, a_2, LocalStoreRepository<FilterParams>> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): LocalStoreRepository<FilterParams> {
        // Every invocation constructs a new FilterParamStore.
        return LocalStoreRepository<FilterParams>(FilterParamStore())
    }
}
