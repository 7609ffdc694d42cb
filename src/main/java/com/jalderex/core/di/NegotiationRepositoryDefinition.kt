/*
 * Returns a NegotiationRepositoryImpl typed as NegotiationRepository, so callers see only the
 * interface; its single dependency is resolved by type from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.negotiation.NegotiationRepositoryImpl
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NegotiationRepositoryDefinition : Function2<Scope, ParametersHolder, NegotiationRepository> {
    override fun invoke(scope: Scope, param: ParametersHolder): NegotiationRepository {
        return NegotiationRepositoryImpl(
            scope.get(),
        )
    }
}
