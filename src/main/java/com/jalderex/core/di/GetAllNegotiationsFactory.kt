package com.jalderex.core.di

import com.jalderex.core.domain.interactor.negotiation.GetAllNegotiationsInteractor
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Returns a new interactor over the scope's NegotiationRepository. The params argument is never
 * read.
 */
object GetAllNegotiationsFactory :
    (Scope, a_2) -> GetAllNegotiationsInteractor {
    override fun invoke(scope: Scope, params: a_2): GetAllNegotiationsInteractor =
        GetAllNegotiationsInteractor(scope.get<NegotiationRepository>())
}
