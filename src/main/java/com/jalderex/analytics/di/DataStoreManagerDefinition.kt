/*
 * Koin definition that returns a new DataStoreManager on every call. It takes nothing from the
 * scope and ignores the parameters.
 */
package com.jalderex.analytics.di

import com.jalderex.analytics.datastorage.DataStoreManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataStoreManagerDefinition : (Scope, ParametersHolder) -> DataStoreManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataStoreManager {
        return DataStoreManager()
    }
}
