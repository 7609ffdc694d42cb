package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.glossary.GlossaryService
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Combines the remote GlossaryService with the local glossary repository.
 */
class GlossaryRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, a_2, GlossaryRepository> {
    override fun invoke(scope: Scope, parameters: a_2): GlossaryRepository {
        // The local repository is looked up by the "glossaryLocalRepository" qualifier, and the
        // service by type only.
        return module.provideGlossaryRepository(
            scope.get<GlossaryService>(null, null),
            scope.get<LocalStoreRepository<Glossary>>(sg.a_2.x("glossaryLocalRepository"), null)
        )
    }
}
