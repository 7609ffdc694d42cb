package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.favorite.UserInterestCloudRepository
import org.koin.core.scope.Scope
import zp.a_2

class UserInterestCloudRepositoryDefinition(private val module: DataModule) :
    (Scope, a_2) -> UserInterestCloudRepository {
    override fun invoke(scope: Scope, params: a_2): UserInterestCloudRepository =
        module.provideUserInterestCloudRepository(
            scope.get(qualifier = sg.a_2.x("retrofit_user_interest"), parameters = null),
        )
}
