/*
 * Koin definition that wires MigrateLocationsToSuggestionsInteractor with three dependencies
 * resolved from the calling scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.v2.MigrateLocationsToSuggestionsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrateLocationsToSuggestionsInteractorDefinition :
    Function2<Scope, ParametersHolder, MigrateLocationsToSuggestionsInteractor> {
    override fun invoke(
        scope: Scope,
        definitionParameters: ParametersHolder,
    ): MigrateLocationsToSuggestionsInteractor {
        // Each scope.get() takes its type from the matching constructor parameter, so reordering
        // those parameters changes which bindings are looked up.
        return MigrateLocationsToSuggestionsInteractor(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
