/*
 * Koin factory definition that ignores its scope and parameters and returns the repository
 * instance it was constructed with on every resolution.
 */
package com.jalderex.filter.unittype.view.selector

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unittype.UnitTypeRepository

class RepositoryFactoryLambda(private val repository: UnitTypeRepository) : Function2<Scope, ParametersHolder, UnitTypeRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): UnitTypeRepository = repository
}
