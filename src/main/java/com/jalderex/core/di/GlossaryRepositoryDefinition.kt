/*
 * Builds the GlossaryRepository from the unqualified GlossaryService and the Glossary
 * LocalStoreRepository named glossaryLocalRepository, passed in that order to
 * provideGlossaryRepository.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.cloud.glossary.GlossaryService
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class GlossaryRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, GlossaryRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GlossaryRepository {
        // When the local repository comes from GlossaryLocalRepositoryDefinition, resolving this
        // also pulls in the Store named glossaryStore. Each link in that chain must therefore be
        // registered under the name its lookup uses.
        return module.provideGlossaryRepository(
            scope.get<GlossaryService>(null, null),
            scope.get<LocalStoreRepository<Glossary>>(named("glossaryLocalRepository"), null)
        )
    }
}
