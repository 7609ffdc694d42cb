/*
 * A two-argument Koin definition function that resolves the store named "amenitiesCategories" from
 * the current scope and wraps it in a new LocalStoreRepository on every call. INSTANCE is a shared
 * instance; the function keeps no state, so one instance is enough.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.cloud.entity.AmenitiesCategoriesResponse
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin factory wrapping the "amenitiesCategories" store in a local repository. */
class AmenitiesCategoriesLocalStoreRepositoryDefinition : Lambda<LocalStoreRepository<AmenitiesCategoriesResponse>>(2),
    (Scope, ParametersHolder) -> LocalStoreRepository<AmenitiesCategoriesResponse> {

    /**
     * The ParametersHolder this is invoked with is not passed on to anything.
     */
    override fun invoke(receiver: Scope, it: ParametersHolder): LocalStoreRepository<AmenitiesCategoriesResponse> {
        // Wraps whichever Store binding carries the "amenitiesCategories" qualifier. The raw class
        // lookup does not narrow the choice to AmenitiesCategoriesResponse.
        return LocalStoreRepository(receiver.get(Store::class, named("amenitiesCategories"), null))
    }

    companion object {
        @JvmField
        val INSTANCE = AmenitiesCategoriesLocalStoreRepositoryDefinition()
    }
}
