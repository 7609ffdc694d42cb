/*
 * Koin factory definition for the analytics repository. It ignores the scope and parameters and
 * returns the same instance it was given on every resolution.
 */
package com.jallelin.resultpage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.AnalyticsListingsRepository

internal class ListingsFragmentInjectDependenciesAnalyticsRepository(
    private val analyticsRepository: AnalyticsListingsRepository<*>
) : (Scope, ParametersHolder) -> AnalyticsListingsRepository<*> {
    override fun invoke(scope: Scope, it: ParametersHolder): AnalyticsListingsRepository<*> = analyticsRepository
}
