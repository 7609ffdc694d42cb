/*
 * Turns the Store bound under "contactedListingStore" into a LocalStoreRepository for Koin. Each
 * invoke resolves the store from the given scope, wraps it in a new repository and never reads the
 * parameters holder.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin factory wrapping the store qualified as "contactedListingStore" in a local repository. */
class ContactedListingLocalStoreRepositoryDefinition : Lambda<LocalStoreRepository<LocationSuggestionItem>>(2),
    (Scope, ParametersHolder) -> LocalStoreRepository<LocationSuggestionItem> {

    override fun invoke(receiver: Scope, it: ParametersHolder): LocalStoreRepository<LocationSuggestionItem> {
        // Store is asked for by its raw class, so the "contactedListingStore" qualifier alone
        // decides which store gets wrapped.
        return LocalStoreRepository(receiver.get(Store::class, named("contactedListingStore"), null))
    }

    companion object {
        /**
         * The class keeps no state, so this single instance can serve as the definition wherever
         * one is registered.
         */
        @JvmField
        val INSTANCE = ContactedListingLocalStoreRepositoryDefinition()
    }
}
