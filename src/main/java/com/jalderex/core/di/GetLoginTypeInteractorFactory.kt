package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.domain.interactor.account.GetLoginTypeInteractor
import org.koin.core.scope.Scope
import parameters.InjectionParameters

/**
 * Each call returns a fresh GetLoginTypeInteractor, backed by whatever AccountLocalRepository the
 * scope supplies.
 */
object GetLoginTypeInteractorFactory : Function2<Scope, InjectionParameters, GetLoginTypeInteractor> {
    override fun invoke(scope: Scope, parameters: InjectionParameters): GetLoginTypeInteractor =
        GetLoginTypeInteractor(
            accountLocalRepository = scope.get<AccountLocalRepository>()
        )
}
