/*
 * A two-argument Koin definition function that holds a DataModule and returns whatever store that
 * module's provideAmenitiesCategoriesStore gives on each call. It needs a module instance, so it
 * is constructed with one rather than shared through a static field.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.entity.AmenitiesCategoriesResponse
import com.jalderex.core.data.datasource.local.store.Store
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin factory that asks the module for the amenities categories store. */
class AmenitiesCategoriesStoreDefinition(@JvmField val module: DataModule) : Lambda<Store<AmenitiesCategoriesResponse>>(2),
    (Scope, ParametersHolder) -> Store<AmenitiesCategoriesResponse> {

    override fun invoke(receiver: Scope, it: ParametersHolder): Store<AmenitiesCategoriesResponse> {
        // The scope and the second argument are not used. Building the store is left to the
        // module.
        return module.provideAmenitiesCategoriesStore()
    }
}
