/*
 * Declares a Koin module that wires the autocomplete view models; each get() resolves a
 * constructor argument from the definitions the running Koin graph holds.
 */
package com.jalderex.filter.autocomplete.di

import com.jalderex.filter.CoroutineContextProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import search.SearchViewModel
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionSelectionViewModel
import app.suggestions.SuggestionViewModel

object AutoCompleteModule {

    val module = module {

        viewModel<SearchViewModel> {
            SearchViewModel(
                get(),
                get()
            )
        }

        viewModel {
            SuggestionViewModel(get(), get())
        }

        viewModel {
            SuggestionSelectionViewModel()
        }

        // A factory, not a single, so every injection receives a new CoroutineContextProvider
        // instance.
        factory {
            CoroutineContextProvider()
        }
    }
}
