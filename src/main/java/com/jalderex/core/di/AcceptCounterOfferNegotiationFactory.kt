/*
 * Supplies Koin with a definition function that builds AcceptCounterOfferNegotiationInteractor
 * from the NegotiationRepository found in the requesting scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.negotiation.AcceptCounterOfferNegotiationInteractor
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AcceptCounterOfferNegotiationFactory :
    (Scope, ParametersHolder) -> AcceptCounterOfferNegotiationInteractor {
    /**
     * Each call constructs a new interactor. The params value is never read, so any parameters
     * passed at injection time are dropped.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AcceptCounterOfferNegotiationInteractor =
        AcceptCounterOfferNegotiationInteractor(scope.get<NegotiationRepository>())
}
