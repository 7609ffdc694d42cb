/*
 * Koin definition that obtains a GlossaryService from DataModule, passing it the dependency
 * registered under the name retrofit_glossary.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.cloud.glossary.GlossaryService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class GlossaryServiceDefinition(private val module: DataModule) :
    (Scope, ParametersHolder) -> GlossaryService {
    /**
     * The lookup throws if no definition carries that name.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GlossaryService =
        module.provideGlossaryService(scope.get(qualifier = named("retrofit_glossary"), parameters = null))
}
