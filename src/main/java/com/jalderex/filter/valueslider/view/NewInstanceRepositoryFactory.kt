/*
 * Supplies the suggestion data source to Koin; every request returns the one instance given at
 * construction and ignores scope and parameters.
 */
package com.jalderex.filter.valueslider.view

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.filter.source.SuggestionDataSource

class NewInstanceRepositoryFactory(
    private val repository: SuggestionDataSource
) : (Scope, ParametersHolder) -> SuggestionDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SuggestionDataSource = repository
}
