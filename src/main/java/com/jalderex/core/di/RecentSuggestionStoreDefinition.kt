/*
 * Supplies Koin with the Store of recent searches by constructing RecentSearchStore without
 * touching the scope. This definition therefore has no dependencies that could fail to resolve.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.data.datasource.local.suggestion.RecentSearchStore
import com.jalderex.core.domain.entity.suggestion.RecentSearch
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin single for the recent searches store. */
class RecentSuggestionStoreDefinition : Lambda<Store<List<RecentSearch>>>(2),
    (Scope, ParametersHolder) -> Store<List<RecentSearch>> {

    /**
     * This call always builds a new RecentSearchStore. Callers share one store only through how
     * the definition is registered.
     */
    override fun invoke(receiver: Scope, it: ParametersHolder): Store<List<RecentSearch>> {
        return RecentSearchStore()
    }

    companion object {
        /**
         * The class is stateless, so one shared instance is enough for registration.
         */
        @JvmField
        val INSTANCE = RecentSuggestionStoreDefinition()
    }
}
