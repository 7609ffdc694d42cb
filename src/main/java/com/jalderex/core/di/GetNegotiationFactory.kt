/*
 * Koin definition that creates GetNegotiationInteractor using the NegotiationRepository resolved
 * from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.negotiation.GetNegotiationInteractor
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetNegotiationFactory :
    (Scope, ParametersHolder) -> GetNegotiationInteractor {
    /**
     * Nothing in params is read, and a new interactor is built each time this runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetNegotiationInteractor =
        GetNegotiationInteractor(scope.get<NegotiationRepository>())
}
