/*
 * Koin definition for GetRecentSearchedSuggestionsInteractor: its single constructor dependency is
 * resolved by type from the calling scope, and call-site parameters are ignored.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.v2.GetRecentSearchedSuggestionsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetRecentSearchedSuggestionsInteractorDefinition :
	Function2<Scope, ParametersHolder, GetRecentSearchedSuggestionsInteractor> {
	override fun invoke(scope: Scope, param: ParametersHolder): GetRecentSearchedSuggestionsInteractor {
		return GetRecentSearchedSuggestionsInteractor(
			scope.get()
		)
	}
}
