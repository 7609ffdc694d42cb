/*
 * Koin definition that builds a SendLeadInteractor around the LeadRepository found in the
 * resolving scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.events.SendLeadInteractor
import com.jalderex.core.domain.repository.LeadRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SendLeadInteractorFactory : Function2<Scope, ParametersHolder, SendLeadInteractor> {
    /**
     * Construction fails if LeadRepository has no binding in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendLeadInteractor =
        SendLeadInteractor(
            leadRepository = scope.get<LeadRepository>()
        )
}
