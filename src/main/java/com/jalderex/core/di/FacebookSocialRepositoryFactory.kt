/*
 * Koin definition, as a singleton object, that builds FacebookSocialRepositoryImpl directly,
 * resolving its graph repository argument by type from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.FacebookSocialRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FacebookSocialRepositoryFactory :
    Function2<Scope, ParametersHolder, FacebookSocialRepositoryImpl> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): FacebookSocialRepositoryImpl =
        FacebookSocialRepositoryImpl(
            graphRepository = scope.get()
        )
}
