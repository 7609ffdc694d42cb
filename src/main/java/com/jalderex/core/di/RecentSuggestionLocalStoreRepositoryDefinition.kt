/*
 * Gives Koin a LocalStoreRepository around whichever Store carries the "recentSuggestion"
 * qualifier. Each invoke does a single lookup in the passed scope and wraps the store in a new
 * repository, ignoring the parameters holder.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.data.datasource.local.suggestion.RecentSearchStore
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin factory wrapping the "recentSuggestion" store in a local repository. */
class RecentSuggestionLocalStoreRepositoryDefinition : Lambda<LocalStoreRepository<LocalStoreRepository<List<RecentSearchStore>>>>(2),
    (Scope, ParametersHolder) -> LocalStoreRepository<LocalStoreRepository<List<RecentSearchStore>>> {

    override fun invoke(receiver: Scope, it: ParametersHolder): LocalStoreRepository<LocalStoreRepository<List<RecentSearchStore>>> {
        // Store is asked for by its raw class. The element type of the wrapped store comes from
        // whatever binding carries the "recentSuggestion" qualifier.
        return LocalStoreRepository(receiver.get(Store::class, named("recentSuggestion"), null))
    }

    companion object {
        /**
         * The definition keeps nothing between calls, so this one instance can be registered
         * directly, with no per-registration construction.
         */
        @JvmField
        val INSTANCE = RecentSuggestionLocalStoreRepositoryDefinition()
    }
}
