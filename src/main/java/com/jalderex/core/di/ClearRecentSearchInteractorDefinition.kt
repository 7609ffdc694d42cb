/*
 * Koin definition that builds ClearRecentSearchInteractor from one dependency resolved by type
 * from the calling scope; the parameters holder goes unused.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.v2.ClearRecentSearchInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClearRecentSearchInteractorDefinition : Function2<Scope, ParametersHolder, ClearRecentSearchInteractor> {
	override fun invoke(scope: Scope, param: ParametersHolder): ClearRecentSearchInteractor {
		return ClearRecentSearchInteractor(
			scope.get()
		)
	}
}
