package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.glossary.GlossaryService
import org.koin.core.scope.Scope
import zp.a_2

class GlossaryServiceDefinition(private val module: DataModule) :
    (Scope, a_2) -> GlossaryService {
    override fun invoke(scope: Scope, params: a_2): GlossaryService =
        module.provideGlossaryService(scope.get(qualifier = sg.a_2.x("retrofit_glossary"), parameters = null))
}
