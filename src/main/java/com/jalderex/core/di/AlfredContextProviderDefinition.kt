/*
 * Koin definition that ignores both scope and parameters and returns a new AlfredContextProvider
 * on each invocation.
 */
package com.jalderex.core.di

import com.jalderex.core.AlfredContextProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlfredContextProviderDefinition : Function2<Scope, ParametersHolder, AlfredContextProvider> {
	override fun invoke(
		scope: Scope,
		definitionParameters: ParametersHolder
	) = AlfredContextProvider()
}
