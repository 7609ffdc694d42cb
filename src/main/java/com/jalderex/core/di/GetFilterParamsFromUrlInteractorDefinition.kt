/*
 * Builds GetFilterParamsFromUrlInteractor through provideGetFilterParamsFromUrlInteractor from
 * four unqualified lookups: ListingRepository, FilterParamsRepository, FilterRulesRepository and
 * SuggestionRepository. Resolving this interactor first resolves each of those bindings, so a
 * missing one makes the whole lookup fail.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.interactor.filters.GetFilterParamsFromUrlInteractor
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.filter.FilterParamsRepository
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class GetFilterParamsFromUrlInteractorDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, GetFilterParamsFromUrlInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetFilterParamsFromUrlInteractor {
        // Kotlin evaluates these arguments left to right; the two filter repositories are the ones
        // FilterParamsRepositoryDefinition and FilterRulesRepositoryDefinition produce when those
        // are registered without a qualifier.
        return module.provideGetFilterParamsFromUrlInteractor(
            scope.get<ListingRepository>(null, null),
            scope.get<FilterParamsRepository>(null, null),
            scope.get<FilterRulesRepository>(null, null),
            scope.get<SuggestionRepository>(null, null),
        )
    }
}
