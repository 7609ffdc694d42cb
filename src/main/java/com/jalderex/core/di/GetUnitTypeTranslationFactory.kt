package com.jalderex.core.di

import com.jalderex.core.domain.interactor.glossary.GetUnitTypeTranslationInteractor
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Resolves only GlossaryRepository from the scope, and each call builds a new instance.
 */
object GetUnitTypeTranslationFactory :
    (Scope, a_2) -> GetUnitTypeTranslationInteractor {
    override fun invoke(scope: Scope, params: a_2): GetUnitTypeTranslationInteractor =
        GetUnitTypeTranslationInteractor(scope.get<GlossaryRepository>())
}
