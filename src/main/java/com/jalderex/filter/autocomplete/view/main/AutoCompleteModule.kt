/*
 * Registers in a Koin module a factory returning the given repository, and a view-model definition
 * that builds the autocomplete view model from it.
 */
package com.jalderex.filter.autocomplete.view.main

import autocomplete.AutoCompleteViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import search.SearchRepository

class AutoCompleteModule(private val repository: SearchRepository) : Function1<Module, Unit> {

    override fun invoke(module: Module) {

        module.factory<SearchRepository>(
            definition = AutoCompleteRepositoryDefinition(repository)
        )

        module.viewModel<AutoCompleteViewModel>(
            definition = AutoCompleteViewModelDefinition
        )
    }
}
