package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.filters.Suggestion
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import zp.a_2

/** Koin factory wrapping the "storeSuggestion" store in a local repository. */
class DataModuleDefinition65 : Lambda<LocalStoreRepository<LocalStoreRepository<List<Suggestion>>>>(2),
    (Scope, a_2) -> LocalStoreRepository<LocalStoreRepository<List<Suggestion>>> {

    override fun invoke(receiver: Scope, it: a_2): LocalStoreRepository<LocalStoreRepository<List<Suggestion>>> {
        // Store is asked for by its raw class. The "storeSuggestion" qualifier alone selects the
        // store, so its element type depends on that binding.
        return LocalStoreRepository(receiver.get(Store::class, sg.a_2.x("storeSuggestion"), null))
    }

    companion object {
        @JvmField
        val INSTANCE = DataModuleDefinition65()
    }
}
