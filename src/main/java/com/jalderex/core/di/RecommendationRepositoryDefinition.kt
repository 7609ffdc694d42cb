/*
 * Koin definition that builds the RecommendationRepository through DataModule from the
 * retrofit_glue dependency and one more resolved by type.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.domain.repository.RecommendationRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class RecommendationRepositoryDefinition(private val module: DataModule) :
    (Scope, ParametersHolder) -> RecommendationRepository {
    /**
     * Passing parameters = null on the second lookup behaves like the plain form and supplies no
     * injection parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RecommendationRepository =
        module.provideRecommendationRepository(
            scope.get(qualifier = named("retrofit_glue"), parameters = null),
            scope.get(parameters = null)
        )
}
