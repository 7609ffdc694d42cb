/*
 * Koin definition for CommonLocalRepository that resolves SharedPreferences and a Context by type
 * and passes them, in that order, to DataModule.provideCommonLocalRepository; lookup parameters go
 * unused.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.CommonLocalRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class CommonLocalRepositoryFactory(
    private val module: DataModule
) : Function2<Scope, ParametersHolder, CommonLocalRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): CommonLocalRepository =
        module.provideCommonLocalRepository(
            scope.get(),
            scope.get()
        )
}
