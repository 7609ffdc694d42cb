package com.jalderex.core.di

import com.jalderex.core.data.repository.negotiation.NegotiationRepositoryImpl
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NegotiationRepositoryDefinition : Function2<Scope, DefinitionParameters, NegotiationRepository> {
    override fun invoke(scope: Scope, param: DefinitionParameters): NegotiationRepository {
        // The single argument's type comes from NegotiationRepositoryImpl's constructor, so a
        // matching definition must already be registered.
        return NegotiationRepositoryImpl(
            scope.get(),
        )
    }
}
