/*
 * Koin definition that has DataModule build the UserInterestCloudRepository from the dependency
 * registered under retrofit_user_interest.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.cloud.favorite.UserInterestCloudRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class UserInterestCloudRepositoryDefinition(private val module: DataModule) :
    (Scope, ParametersHolder) -> UserInterestCloudRepository {
    /**
     * This is the only definition here that uses that name, so only this one depends on that
     * registration existing.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): UserInterestCloudRepository =
        module.provideUserInterestCloudRepository(
            scope.get(qualifier = named("retrofit_user_interest"), parameters = null),
        )
}
