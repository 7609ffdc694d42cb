/*
 * Builds GetAllNegotiationsInteractor for Koin, passing in the NegotiationRepository that the
 * requesting scope resolves.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.negotiation.GetAllNegotiationsInteractor
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetAllNegotiationsFactory :
    (Scope, ParametersHolder) -> GetAllNegotiationsInteractor {
    /**
     * A fresh interactor is returned per call, and params carries nothing it uses.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetAllNegotiationsInteractor =
        GetAllNegotiationsInteractor(scope.get<NegotiationRepository>())
}
