/*
 * Supplies a LocalStoreRepository of FilterParams that wraps a new FilterParamStore, without
 * resolving anything from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.filter.FilterParamStore
import com.jalderex.core.domain.entity.filters.FilterParams
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FilterParamsLocalRepositoryDefinition :
    Function2<Scope, ParametersHolder, LocalStoreRepository<FilterParams>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LocalStoreRepository<FilterParams> {
        // Each invocation constructs a fresh FilterParamStore and repository, so whether callers
        // share one instance depends on how Koin registers this definition.
        return LocalStoreRepository<FilterParams>(FilterParamStore())
    }
}
