/*
 * Koin definition that builds SaveLocalSuggestionInteractor from one dependency resolved by type
 * from the calling scope; the parameters holder goes unused.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.v2.SaveLocalSuggestionInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveLocalSuggestionInteractorDefinition : Function2<Scope, ParametersHolder, SaveLocalSuggestionInteractor> {
	override fun invoke(scope: Scope, param: ParametersHolder): SaveLocalSuggestionInteractor {
		return SaveLocalSuggestionInteractor(scope.get())
	}
}
