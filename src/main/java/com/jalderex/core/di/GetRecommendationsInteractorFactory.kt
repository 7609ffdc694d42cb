/*
 * Koin definition that builds a GetRecommendationsInteractor from the scope's
 * RecommendationRepository, GlossaryRepository and Client.
 */
package com.jalderex.core.di

import com.jalderex.core.Client
import com.jalderex.core.domain.interactor.recommendations.GetRecommendationsInteractor
import com.jalderex.core.domain.repository.RecommendationRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetRecommendationsInteractorFactory : Function2<Scope, ParametersHolder, GetRecommendationsInteractor> {
    /**
     * Lookups run in the order written: repository, then glossary, then Client. The first missing
     * binding aborts the call, and no interactor is returned.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetRecommendationsInteractor =
        GetRecommendationsInteractor(
            recommendationRepository = scope.get<RecommendationRepository>(),
            glossaryRepository = scope.get<GlossaryRepository>(),
            client = scope.get<Client>()
        )
}
