package com.jalderex.core.di

import com.jalderex.core.domain.repository.LocationSuggestionRepository
import org.koin.core.scope.Scope
import zp.a_2

class LocationSuggestionRepositoryDefinition(private val module: DataModule) :
    (Scope, a_2) -> LocationSuggestionRepository {
    override fun invoke(scope: Scope, params: a_2): LocationSuggestionRepository =
        module.provideLocationSuggestionRepository(
            scope.get(),
            scope.get(),
            scope.get(
                qualifier = sg.a_2.x("localStoreLocationSuggestionItem"),
                parameters = null
            )
        )
}
