/*
 * Supplies Koin with the Store that holds the list of contacted listings by constructing
 * ContactedListingStore directly. No dependency is taken from the scope, and whether callers share
 * one store depends on how the definition is registered.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingStore
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.ContactedListing
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin factory for the store of contacted listings. */
class ContactedListingStoreDefinition : Lambda<Store<List<ContactedListing>>>(2),
    (Scope, ParametersHolder) -> Store<List<ContactedListing>> {

    /**
     * Each call builds a new ContactedListingStore. The scope and the second argument are both
     * ignored.
     */
    override fun invoke(receiver: Scope, it: ParametersHolder): Store<List<ContactedListing>> {
        // No lookup happens here, so this definition cannot fail on a missing binding.
        return ContactedListingStore()
    }

    /**
     * There is no captured state, so one shared instance is enough.
     */
    companion object {
        @JvmField
        val INSTANCE = ContactedListingStoreDefinition()
    }
}
