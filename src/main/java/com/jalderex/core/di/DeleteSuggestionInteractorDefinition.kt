package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.v2.DeleteSuggestionInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteSuggestionInteractorDefinition : Function2<Scope, DefinitionParameters, DeleteSuggestionInteractor> {
	override fun invoke(scope: Scope, param: DefinitionParameters): DeleteSuggestionInteractor {
		// The constructor's single dependency is resolved by its parameter type and must be
		// registered.
		return DeleteSuggestionInteractor(
			scope.get()
		)
	}
}
