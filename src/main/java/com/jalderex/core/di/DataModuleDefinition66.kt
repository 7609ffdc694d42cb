package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.entity.AmenitiesCategoriesResponse
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import zp.a_2

/** Koin factory wrapping the "amenitiesCategories" store in a local repository. */
class DataModuleDefinition66 : Lambda<LocalStoreRepository<AmenitiesCategoriesResponse>>(2),
    (Scope, a_2) -> LocalStoreRepository<AmenitiesCategoriesResponse> {

    override fun invoke(receiver: Scope, it: a_2): LocalStoreRepository<AmenitiesCategoriesResponse> {
        // Wraps whichever Store binding carries the "amenitiesCategories" qualifier. The raw class
        // lookup does not narrow the choice to AmenitiesCategoriesResponse.
        return LocalStoreRepository(receiver.get(Store::class, sg.a_2.x("amenitiesCategories"), null))
    }

    companion object {
        @JvmField
        val INSTANCE = DataModuleDefinition66()
    }
}
