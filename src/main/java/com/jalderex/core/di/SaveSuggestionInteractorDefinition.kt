/*
 * Koin definition that builds SaveSuggestionInteractor from one dependency resolved by type from
 * the calling scope; the parameters holder goes unused.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.v2.SaveSuggestionInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveSuggestionInteractorDefinition : Function2<Scope, ParametersHolder, SaveSuggestionInteractor> {
	override fun invoke(scope: Scope, param: ParametersHolder): SaveSuggestionInteractor {
		return SaveSuggestionInteractor(
			scope.get()
		)
	}
}
