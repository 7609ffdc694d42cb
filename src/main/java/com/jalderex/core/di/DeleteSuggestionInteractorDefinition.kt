/*
 * Koin definition that builds DeleteSuggestionInteractor from one dependency resolved by type from
 * the calling scope; the parameters holder goes unused.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.v2.DeleteSuggestionInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteSuggestionInteractorDefinition : Function2<Scope, ParametersHolder, DeleteSuggestionInteractor> {
	override fun invoke(scope: Scope, param: ParametersHolder): DeleteSuggestionInteractor {
		return DeleteSuggestionInteractor(
			scope.get()
		)
	}
}
