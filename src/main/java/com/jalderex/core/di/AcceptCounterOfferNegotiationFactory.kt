package com.jalderex.core.di

import com.jalderex.core.domain.interactor.negotiation.AcceptCounterOfferNegotiationInteractor
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Accepting a counter-offer needs only NegotiationRepository from the scope. Each call builds a
 * new interactor, ignoring params.
 */
object AcceptCounterOfferNegotiationFactory :
    (Scope, a_2) -> AcceptCounterOfferNegotiationInteractor {
    override fun invoke(
        scope: Scope,
        params: a_2
    ): AcceptCounterOfferNegotiationInteractor =
        AcceptCounterOfferNegotiationInteractor(scope.get<NegotiationRepository>())
}
