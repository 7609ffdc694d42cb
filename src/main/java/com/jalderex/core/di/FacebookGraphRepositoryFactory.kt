/*
 * Koin definition that returns DataModule.provideFacebookGraphRepository with no resolved
 * arguments; FacebookSocialRepositoryFactory then consumes its result by type.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.FacebookGraphRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class FacebookGraphRepositoryFactory(
    private val module: DataModule
) : Function2<Scope, ParametersHolder, FacebookGraphRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): FacebookGraphRepository =
        module.provideFacebookGraphRepository()
}
