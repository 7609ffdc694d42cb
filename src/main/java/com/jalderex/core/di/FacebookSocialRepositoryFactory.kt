package com.jalderex.core.di

import com.jalderex.core.data.repository.FacebookSocialRepositoryImpl
import function.BinaryFunction
import org.koin.core.scope.Scope
import parameter.ParametersHolder

/**
 * Declared with the concrete Impl type so the FacebookSocialRepositoryImpl parameter of
 * provideAccountLocalRepository finds this definition.
 */
object FacebookSocialRepositoryFactory :
    BinaryFunction<Scope, ParametersHolder, FacebookSocialRepositoryImpl> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): FacebookSocialRepositoryImpl =
        FacebookSocialRepositoryImpl(
            facebookGraphRepository = scope.get()
        )
}
