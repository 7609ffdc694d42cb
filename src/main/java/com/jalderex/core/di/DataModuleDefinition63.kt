package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.data.datasource.local.suggestion.RecentSearchStore
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import zp.a_2

/** Koin factory wrapping the "recentSuggestion" store in a local repository. */
class DataModuleDefinition63 : Lambda<LocalStoreRepository<LocalStoreRepository<List<RecentSearchStore>>>>(2),
    (Scope, a_2) -> LocalStoreRepository<LocalStoreRepository<List<RecentSearchStore>>> {

    override fun invoke(receiver: Scope, it: a_2): LocalStoreRepository<LocalStoreRepository<List<RecentSearchStore>>> {
        // Store is asked for by its raw class. The element type of the wrapped store comes from
        // whatever binding carries the "recentSuggestion" qualifier.
        return LocalStoreRepository(receiver.get(Store::class, sg.a_2.x("recentSuggestion"), null))
    }

    companion object {
        @JvmField
        val INSTANCE = DataModuleDefinition63()
    }
}
