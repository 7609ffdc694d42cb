package com.jalderex.core.di

import com.jalderex.core.domain.interactor.account.GetAccessTokenInteractor
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Needs nothing from the scope, so this works even when nothing is bound.
 */
object GetAccessTokenFactory : (Scope, a_2) -> GetAccessTokenInteractor {
    override fun invoke(scope: Scope, params: a_2): GetAccessTokenInteractor =
        GetAccessTokenInteractor()
}
