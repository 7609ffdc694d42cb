/*
 * Registers, under one string qualifier, a suggestion data source and a value slider view model
 * that is built from the data source with that same qualifier, so each qualifier gets its own
 * pairing.
 */
package com.jalderex.filter.valueslider.view

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.filter.source.SuggestionDataSource
import app.businesstype.BusinessTypeViewModel as ValueSliderViewModel

class NewInstanceModule(private val qualifier: String, private val repository: SuggestionDataSource) : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.factory<SuggestionDataSource>(
            named(qualifier),
            definition = NewInstanceRepositoryFactory(repository),
        )

        module.viewModel<ValueSliderViewModel>(
            named(qualifier),
            definition = NewInstanceViewModelFactory(qualifier),
        )
    }
}
