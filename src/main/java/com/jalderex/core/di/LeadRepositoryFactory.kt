/*
 * Koin definition object that builds LeadRepositoryImpl directly, resolving its single constructor
 * argument by the type that constructor declares.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.LeadRepositoryImpl
import com.jalderex.core.domain.repository.LeadRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LeadRepositoryFactory : Function2<Scope, ParametersHolder, LeadRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): LeadRepository =
        LeadRepositoryImpl(scope.get())
}
