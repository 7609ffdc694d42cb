/*
 * Koin definition that creates GetCUIDInteractor with the CommonRepository resolved from the
 * scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.repository.CommonRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetCUIDFactory : (Scope, ParametersHolder) -> GetCUIDInteractor {
    /**
     * The params value is unused, and each call constructs a new interactor.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetCUIDInteractor =
        GetCUIDInteractor(scope.get<CommonRepository>())
}
