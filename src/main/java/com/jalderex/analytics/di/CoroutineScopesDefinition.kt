/*
 * Koin definition that builds CoroutineScopes from the CoroutineDispatchers resolved in this
 * scope. Because both are registered as factories, each call gets fresh dispatchers.
 */
package com.jalderex.analytics.di

import br.com.jalrelix.imoveis.splash.common.CoroutineDispatchers
import com.jalderex.analytics.common.CoroutineScopes
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoroutineScopesDefinition : (Scope, ParametersHolder) -> CoroutineScopes {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineScopes {
        return CoroutineScopes(scope.get<CoroutineDispatchers>())
    }
}
