package br.com.jalrelix.imoveis.refactor.di

import br.com.jalrelix.imoveis.ui.impl.LegacySuggestionRepositoryImpl
import app.filter2.FilterParamsRepository
import app.suggestions.SuggestionRepository2
import org.koin.dsl.module
import q4.FilterParamsRepositoryImpl

object DataModule {

	/**
	 * Factories create a new repository per injection; each get() resolves by type at that moment.
	 */
	val module = module {
		factory<FilterParamsRepository> {
			FilterParamsRepositoryImpl(get())
		}
		factory<SuggestionRepository2> {
			LegacySuggestionRepositoryImpl(
				get(),
				get(),
				get(),
				get(),
				get(),
				get(),
				get(),
				get(),
				get()
			)
		}
	}
}
