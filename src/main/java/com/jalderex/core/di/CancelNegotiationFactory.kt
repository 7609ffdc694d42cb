/*
 * Koin definition function that creates a CancelNegotiationInteractor wired to the scope's
 * NegotiationRepository.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.negotiation.CancelNegotiationInteractor
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CancelNegotiationFactory :
    (Scope, ParametersHolder) -> CancelNegotiationInteractor {
    /**
     * The params value is unused, and each invocation returns a new interactor.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CancelNegotiationInteractor =
        CancelNegotiationInteractor(scope.get<NegotiationRepository>())
}
