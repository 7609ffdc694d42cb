/*
 * Koin definition that constructs CounterOfferNegotiationInteractor around the
 * NegotiationRepository resolved from the calling scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.negotiation.CounterOfferNegotiationInteractor
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CounterOfferNegotiationFactory :
    (Scope, ParametersHolder) -> CounterOfferNegotiationInteractor {
    /**
     * The object holds no state. Each invocation builds a separate interactor and ignores params.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CounterOfferNegotiationInteractor =
        CounterOfferNegotiationInteractor(scope.get<NegotiationRepository>())
}
