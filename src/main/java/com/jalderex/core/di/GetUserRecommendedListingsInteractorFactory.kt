/*
 * Koin definition that builds a GetUserRecommendedListingsInteractor from the
 * RecommendationRepository, GlossaryRepository and Client in the resolving scope.
 */
package com.jalderex.core.di

import com.jalderex.core.Client
import com.jalderex.core.domain.interactor.recommendations.GetUserRecommendedListingsInteractor
import com.jalderex.core.domain.repository.RecommendationRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetUserRecommendedListingsInteractorFactory : Function2<Scope, ParametersHolder, GetUserRecommendedListingsInteractor> {
    /**
     * These are the same three dependencies as in the other recommendation factories, with the
     * repository passed as repository. Each scope.get throws if its type has no definition.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetUserRecommendedListingsInteractor =
        GetUserRecommendedListingsInteractor(
            repository = scope.get<RecommendationRepository>(),
            glossaryRepository = scope.get<GlossaryRepository>(),
            client = scope.get<Client>()
        )
}
