/*
 * Koin definition that creates a GetAccessTokenInteractor with its no-argument constructor,
 * reading neither the scope nor the parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.account.GetAccessTokenInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetAccessTokenFactory : (Scope, ParametersHolder) -> GetAccessTokenInteractor {
    override fun invoke(scope: Scope, params: ParametersHolder): GetAccessTokenInteractor =
        GetAccessTokenInteractor()
}
