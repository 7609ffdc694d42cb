package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.LocationSuggestionCloudRepository
import org.koin.core.scope.Scope
import zp.a_2

class LocationSuggestionCloudRepositoryDefinition(private val module: DataModule) :
    (Scope, a_2) -> LocationSuggestionCloudRepository {
    override fun invoke(scope: Scope, params: a_2): LocationSuggestionCloudRepository =
        module.provideLocationSuggestionCloudRepository(
            scope.get(qualifier = sg.a_2.x("retrofit_glue"), parameters = null),
        )
}
