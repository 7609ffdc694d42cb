/*
 * A Koin definition that ignores scope and parameters and returns the single repository passed in,
 * so every resolution yields that same instance.
 */
package com.jalderex.filter.autocomplete.view.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.SearchRepository

class AutoCompleteRepositoryDefinition(
    private val repository: SearchRepository
) : Function2<Scope, ParametersHolder, SearchRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SearchRepository {
        return repository
    }
}
