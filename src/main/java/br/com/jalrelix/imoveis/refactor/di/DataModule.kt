/*
 * Binds two repository interfaces to implementations as factories, so each injection builds a
 * fresh instance with dependencies resolved from the wider Koin graph.
 */
package br.com.jalrelix.imoveis.refactor.di

import br.com.jalrelix.imoveis.ui.impl.LegacySuggestionRepositoryImpl
import com.jalderex.core.data.repository.filter.FilterParamsRepositoryImpl
import com.jalderex.core.domain.repository.filter.FilterParamsRepository
import app.suggestions.LegacySuggestionRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

object DataModule {

	val module = module {
		factory<FilterParamsRepository> {
			// The filter params store is bound only under the core data module's name.
			FilterParamsRepositoryImpl(get(named("localStoreFilterParams")))
		}
		factory<LegacySuggestionRepository> {
			// Each of the nine arguments is resolved by parameter type, so each type must be
			// bound.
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
