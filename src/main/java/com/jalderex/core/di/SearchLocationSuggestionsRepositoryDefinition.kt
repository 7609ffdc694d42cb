/*
 * Provides Koin with a SearchLocationSuggestionsRepository by resolving the location suggestions
 * cloud repository and the Client from the passed scope and handing both to
 * SearchLocationSuggestionsImpl. The parameters holder is never read.
 */
package com.jalderex.core.di

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.SearchLocationSuggestionsCloudRepository
import com.jalderex.core.data.repository.SearchLocationSuggestionsImpl
import com.jalderex.core.domain.repository.SearchLocationSuggestionsRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin factory for the location suggestions repository. */
class SearchLocationSuggestionsRepositoryDefinition : Lambda<SearchLocationSuggestionsRepository>(2),
    (Scope, ParametersHolder) -> SearchLocationSuggestionsRepository {

    /**
     * Both dependencies come from the same scope without qualifiers. If either one is not bound,
     * resolution fails here and no implementation is built.
     */
    override fun invoke(receiver: Scope, it: ParametersHolder): SearchLocationSuggestionsRepository {
        // The cloud repository is resolved before Client, matching the constructor's argument
        // order, so if its lookup fails, Client is never requested. A new implementation is built
        // on every call.
        return SearchLocationSuggestionsImpl(receiver.get<SearchLocationSuggestionsCloudRepository>(SearchLocationSuggestionsCloudRepository::class, null, null), receiver.get<Client>(Client::class, null, null))
    }

    /**
     * The definition holds no state, so one shared instance serves every lookup.
     */
    companion object {
        @JvmField
        val INSTANCE = SearchLocationSuggestionsRepositoryDefinition()
    }
}
