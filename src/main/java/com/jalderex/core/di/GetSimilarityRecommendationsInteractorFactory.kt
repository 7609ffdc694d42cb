/*
 * Koin definition that builds a GetSimilarityRecommendationsInteractor from the scope's Client,
 * GlossaryRepository and RecommendationRepository.
 */
package com.jalderex.core.di

import com.jalderex.core.Client
import com.jalderex.core.domain.interactor.recommendations.GetSimilarityRecommendationsInteractor
import com.jalderex.core.domain.repository.RecommendationRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetSimilarityRecommendationsInteractorFactory : Function2<Scope, ParametersHolder, GetSimilarityRecommendationsInteractor> {
    /**
     * Named arguments make Client the first lookup, whatever the constructor's parameter order.
     * The recommendation repository is passed under the plain name repository rather than
     * recommendationRepository.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetSimilarityRecommendationsInteractor =
        GetSimilarityRecommendationsInteractor(
            client = scope.get<Client>(),
            glossaryRepository = scope.get<GlossaryRepository>(),
            repository = scope.get<RecommendationRepository>()
        )
}
