/*
 * Koin definition that returns the captured ListingsRepository unchanged on each resolution; the
 * scope and parameters are never read.
 */
package com.jallelin.resultpage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ListingsRepository

internal class ListingsFragmentInjectDependenciesRepository(
    private val repository: ListingsRepository<*>
) : (Scope, ParametersHolder) -> ListingsRepository<*> {
    override fun invoke(scope: Scope, it: ParametersHolder): ListingsRepository<*> = repository
}
