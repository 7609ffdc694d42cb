package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import zp.a_2

/** Koin factory wrapping the store qualified as "contactedListingStore" in a local repository. */
class DataModuleDefinition59 : Lambda<LocalStoreRepository<LocationSuggestionItem>>(2),
    (Scope, a_2) -> LocalStoreRepository<LocationSuggestionItem> {

    override fun invoke(receiver: Scope, it: a_2): LocalStoreRepository<LocationSuggestionItem> {
        // Store is asked for by its raw class, so the "contactedListingStore" qualifier alone
        // decides which store gets wrapped.
        return LocalStoreRepository(receiver.get(Store::class, sg.a_2.x("contactedListingStore"), null))
    }

    companion object {
        @JvmField
        val INSTANCE = DataModuleDefinition59()
    }
}
