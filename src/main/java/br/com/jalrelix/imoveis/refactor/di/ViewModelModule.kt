/*
 * Registers Koin factories for the two view models, each built from dependencies that Koin
 * resolves by type through get().
 */
package br.com.jalrelix.imoveis.refactor.di

import app.contacts.EvaluateAdvertiserViewModel
import app.filters.FilterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ViewModelModule {
    val module: Module = module {
        viewModel { EvaluateAdvertiserViewModel(get(), get()) }
        viewModel { FilterViewModel(get(), get(), get(), get()) }
    }
}
