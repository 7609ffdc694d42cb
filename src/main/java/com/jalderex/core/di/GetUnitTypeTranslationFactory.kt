/*
 * Koin definition that creates GetUnitTypeTranslationInteractor backed by the GlossaryRepository
 * resolved from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.glossary.GetUnitTypeTranslationInteractor
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetUnitTypeTranslationFactory :
    (Scope, ParametersHolder) -> GetUnitTypeTranslationInteractor {
    /**
     * The params value is unused. If GlossaryRepository is not registered in the scope, get fails
     * and nothing is returned.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetUnitTypeTranslationInteractor =
        GetUnitTypeTranslationInteractor(scope.get<GlossaryRepository>())
}
