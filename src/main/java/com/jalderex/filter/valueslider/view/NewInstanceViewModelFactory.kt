/*
 * Builds the value slider view model for Koin. It fetches, from the requesting scope, the
 * suggestion data source registered under the same qualifier, which NewInstanceModule registers
 * alongside it.
 */
package com.jalderex.filter.valueslider.view

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.businesstype.BusinessTypeViewModel as ValueSliderViewModel
import app.filter.source.SuggestionDataSource

class NewInstanceViewModelFactory(
    private val qualifier: String
) : (Scope, ParametersHolder) -> ValueSliderViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ValueSliderViewModel =
        ValueSliderViewModel(
            scope.get<SuggestionDataSource>(named(qualifier))
        )
}
