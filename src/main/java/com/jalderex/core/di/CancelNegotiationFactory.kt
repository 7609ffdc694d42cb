package com.jalderex.core.di

import com.jalderex.core.domain.interactor.negotiation.CancelNegotiationInteractor
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Uses the same NegotiationRepository binding as the other negotiation factories and ignores
 * params.
 */
object CancelNegotiationFactory :
    (Scope, a_2) -> CancelNegotiationInteractor {
    override fun invoke(scope: Scope, params: a_2): CancelNegotiationInteractor =
        CancelNegotiationInteractor(scope.get<NegotiationRepository>())
}
