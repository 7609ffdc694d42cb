package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.SearchLocationSuggestionsCloudRepository
import org.koin.core.scope.Scope
import zp.a_2

class SearchLocationSuggestionsCloudRepositoryDefinition(private val module: DataModule) :
    (Scope, a_2) -> SearchLocationSuggestionsCloudRepository {
    override fun invoke(scope: Scope, params: a_2): SearchLocationSuggestionsCloudRepository =
        module.provideSearchLocationSuggestionsCloudRepository(
            scope.get(qualifier = sg.a_2.x("retrofit_glue"), parameters = null),
        )
}
