package com.jalderex.core.di

import com.jalderex.core.domain.interactor.negotiation.GetNegotiationInteractor
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Resolution fails if the scope has no NegotiationRepository. The params argument is never used.
 */
object GetNegotiationFactory :
    (Scope, a_2) -> GetNegotiationInteractor {
    override fun invoke(scope: Scope, params: a_2): GetNegotiationInteractor =
        GetNegotiationInteractor(scope.get<NegotiationRepository>())
}
