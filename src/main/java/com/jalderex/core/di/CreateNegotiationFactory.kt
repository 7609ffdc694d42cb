/*
 * Turns a Koin scope into a CreateNegotiationInteractor by fetching the NegotiationRepository it
 * depends on.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.negotiation.CreateNegotiationInteractor
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CreateNegotiationFactory :
    (Scope, ParametersHolder) -> CreateNegotiationInteractor {
    /**
     * If the scope has no NegotiationRepository definition, get fails and no interactor is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CreateNegotiationInteractor =
        CreateNegotiationInteractor(scope.get<NegotiationRepository>())
}
