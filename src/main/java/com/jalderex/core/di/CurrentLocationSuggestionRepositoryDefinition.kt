package com.jalderex.core.di

import com.jalderex.core.data.repository.CurrentLocationSuggestionRepositoryImpl
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository
import org.koin.core.scope.Scope
import zp.a_2

object CurrentLocationSuggestionRepositoryDefinition :
    (Scope, a_2) -> CurrentLocationSuggestionRepository {
    override fun invoke(scope: Scope, params: a_2): CurrentLocationSuggestionRepository =
        CurrentLocationSuggestionRepositoryImpl(
            scope.get(
                qualifier = sg.a_2.x("localStoreCurrentLocationSuggestionItem"),
                parameters = null
            )
        )
}
