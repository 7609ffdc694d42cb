/*
 * Koin definition that builds a new CoroutineDispatchers on every call, ignoring both the scope
 * and any parameters passed in.
 */
package com.jalderex.analytics.di

import br.com.jalrelix.imoveis.splash.common.CoroutineDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoroutineDispatchersDefinition : (Scope, ParametersHolder) -> CoroutineDispatchers {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineDispatchers {
        return CoroutineDispatchers()
    }
}
