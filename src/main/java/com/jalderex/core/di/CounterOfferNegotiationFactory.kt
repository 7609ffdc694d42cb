package com.jalderex.core.di

import com.jalderex.core.domain.interactor.negotiation.CounterOfferNegotiationInteractor
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Counter-offers share the scope's NegotiationRepository binding with the other negotiation
 * factories. Params is never read.
 */
object CounterOfferNegotiationFactory :
    (Scope, a_2) -> CounterOfferNegotiationInteractor {
    override fun invoke(
        scope: Scope,
        params: a_2
    ): CounterOfferNegotiationInteractor =
        CounterOfferNegotiationInteractor(scope.get<NegotiationRepository>())
}
