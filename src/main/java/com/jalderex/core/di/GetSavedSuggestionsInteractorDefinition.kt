/*
 * Koin definition for GetSavedSuggestionsInteractor: its single constructor dependency is resolved
 * by type from the calling scope, and parameters are ignored.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.v2.GetSavedSuggestionsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSavedSuggestionsInteractorDefinition :
	Function2<Scope, ParametersHolder, GetSavedSuggestionsInteractor> {
	override fun invoke(
		scope: Scope,
		definitionParameters: ParametersHolder
	) = GetSavedSuggestionsInteractor(scope.get())
}
