/*
 * Hands Koin the FilterParamsRepository returned by the module's provideFilterParamsRepository,
 * with no lookups in the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.repository.filter.FilterParamsRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class FilterParamsRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, FilterParamsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterParamsRepository {
        return module.provideFilterParamsRepository()
    }
}
