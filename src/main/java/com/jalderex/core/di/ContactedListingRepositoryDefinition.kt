/*
 * Supplies Koin with a ContactedListingRepository by resolving the LocalStoreRepository bound
 * under "localStoreContactedListing" and handing it to ContactedListingRepositoryImpl. Each invoke
 * does one lookup in the passed scope and builds a new implementation. The parameters holder is
 * unused.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.data.repository.advertiser.ContactedListingRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin factory for the contacted listing repository. */
class ContactedListingRepositoryDefinition : Lambda<ContactedListingRepository>(2),
    (Scope, ParametersHolder) -> ContactedListingRepository {

    override fun invoke(receiver: Scope, it: ParametersHolder): ContactedListingRepository {
        // The "localStoreContactedListing" qualifier picks the repository. Several
        // LocalStoreRepository bindings share one erased class, so the type alone cannot tell them
        // apart.
        return ContactedListingRepositoryImpl(receiver.get(LocalStoreRepository::class, named("localStoreContactedListing"), null))
    }

    companion object {
        /**
         * The class is stateless, so one shared instance stands in for the definition lambda.
         */
        @JvmField
        val INSTANCE = ContactedListingRepositoryDefinition()
    }
}
