package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.data.repository.advertiser.ContactedListingRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import zp.a_2

/** Koin factory for the contacted listing repository. */
class DataModuleDefinition60 : Lambda<ContactedListingRepository>(2),
    (Scope, a_2) -> ContactedListingRepository {

    override fun invoke(receiver: Scope, it: a_2): ContactedListingRepository {
        // The "localStoreContactedListing" qualifier picks the repository. Several
        // LocalStoreRepository bindings share one erased class, so the type alone cannot tell them
        // apart.
        return ContactedListingRepositoryImpl(receiver.get(LocalStoreRepository::class, sg.a_2.x("localStoreContactedListing"), null))
    }

    companion object {
        @JvmField
        val INSTANCE = DataModuleDefinition60()
    }
}
