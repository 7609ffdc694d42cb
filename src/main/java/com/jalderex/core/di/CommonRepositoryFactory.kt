/*
 * Koin definition producing CommonRepository from DataModule.provideCommonRepository, with its one
 * CommonLocalRepository argument resolved by type from the current scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.repository.CommonRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class CommonRepositoryFactory(
    private val module: DataModule
) : Function2<Scope, ParametersHolder, CommonRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): CommonRepository =
        module.provideCommonRepository(
            scope.get()
        )
}
