package com.jalderex.core.di

import com.jalderex.core.domain.repository.RecommendationRepository
import org.koin.core.scope.Scope
import zp.a_2

class RecommendationRepositoryDefinition(private val module: DataModule) :
    (Scope, a_2) -> RecommendationRepository {
    override fun invoke(scope: Scope, params: a_2): RecommendationRepository =
        module.provideRecommendationRepository(
            scope.get(qualifier = sg.a_2.x("retrofit_glue"), parameters = null),
            scope.get(parameters = null)
        )
}
