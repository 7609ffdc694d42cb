package com.jalderex.core.di

import com.jalderex.core.domain.interactor.negotiation.CreateNegotiationInteractor
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Returns a fresh interactor over the scope's NegotiationRepository. The params argument is never
 * read.
 */
object CreateNegotiationFactory :
    (Scope, a_2) -> CreateNegotiationInteractor {
    override fun invoke(scope: Scope, params: a_2): CreateNegotiationInteractor =
        CreateNegotiationInteractor(scope.get<NegotiationRepository>())
}
