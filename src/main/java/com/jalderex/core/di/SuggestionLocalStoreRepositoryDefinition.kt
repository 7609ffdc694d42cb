/*
 * Gives Koin a LocalStoreRepository around the Store qualified "storeSuggestion". Each invoke
 * performs one lookup in the passed scope, wraps the result in a new repository and leaves the
 * parameters holder unread.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.filters.Suggestion
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin factory wrapping the "storeSuggestion" store in a local repository. */
class SuggestionLocalStoreRepositoryDefinition : Lambda<LocalStoreRepository<LocalStoreRepository<List<Suggestion>>>>(2),
    (Scope, ParametersHolder) -> LocalStoreRepository<LocalStoreRepository<List<Suggestion>>> {

    override fun invoke(receiver: Scope, it: ParametersHolder): LocalStoreRepository<LocalStoreRepository<List<Suggestion>>> {
        // Store is asked for by its raw class. The "storeSuggestion" qualifier alone selects the
        // store, so its element type depends on that binding.
        return LocalStoreRepository(receiver.get(Store::class, named("storeSuggestion"), null))
    }

    companion object {
        /**
         * No state is captured, so a single instance can stand for this definition everywhere it
         * is registered.
         */
        @JvmField
        val INSTANCE = SuggestionLocalStoreRepositoryDefinition()
    }
}
