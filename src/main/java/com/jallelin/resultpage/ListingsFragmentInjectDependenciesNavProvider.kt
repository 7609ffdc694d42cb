/*
 * Koin definition that returns the captured DeduplicationHandler for each lookup and ignores the
 * scope and any parameters passed.
 */
package com.jallelin.resultpage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.listing.DeduplicationHandler

internal class ListingsFragmentInjectDependenciesNavProvider(
    private val navProvider: DeduplicationHandler
) : (Scope, ParametersHolder) -> DeduplicationHandler {
    override fun invoke(scope: Scope, it: ParametersHolder): DeduplicationHandler = navProvider
}
