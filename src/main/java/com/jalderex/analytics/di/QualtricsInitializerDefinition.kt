/*
 * Koin definition that builds QualtricsInitializerImpl with one dependency. Koin infers that
 * dependency's type from the constructor parameter and resolves it from the same scope.
 */
package com.jalderex.analytics.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import survey.QualtricsInitializerImpl

internal object QualtricsInitializerDefinition : (Scope, ParametersHolder) -> QualtricsInitializerImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QualtricsInitializerImpl {
        return QualtricsInitializerImpl(scope.get())
    }
}
