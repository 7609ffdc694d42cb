package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import org.koin.core.scope.Scope
import zp.a_2

object CurrentLocationSuggestionLocalStoreRepositoryDefinition :
    (Scope, a_2) -> LocalStoreRepository<LocationSuggestionItem> {
    override fun invoke(
        scope: Scope,
        params: a_2
    ): LocalStoreRepository<LocationSuggestionItem> =
        LocalStoreRepository(
            scope.get(
                qualifier = sg.a_2.x("storeCurrentLocationSuggestion"),
                parameters = null
            )
        )
}
