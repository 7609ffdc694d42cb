/*
 * A Koin definition that builds a new autocomplete view model from the scope's repository and
 * coroutine context provider. Resolution throws if either is not registered.
 */
package com.jalderex.filter.autocomplete.view.main

import autocomplete.AutoCompleteViewModel
import com.jalderex.filter.CoroutineContextProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.SearchRepository

object AutoCompleteViewModelDefinition :
    Function2<Scope, ParametersHolder, AutoCompleteViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AutoCompleteViewModel {
        return AutoCompleteViewModel(
            scope.get<SearchRepository>(),
            scope.get<CoroutineContextProvider>()
        )
    }
}
