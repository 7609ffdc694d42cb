/*
 * Wraps the Store of Glossary registered as glossaryStore into a LocalStoreRepository via
 * provideGlossaryLocalRepository. GlossaryRepositoryDefinition resolves a repository of this type
 * under the name glossaryLocalRepository.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.glossary.Glossary
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class GlossaryLocalRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, LocalStoreRepository<Glossary>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LocalStoreRepository<Glossary> {
        // The lookup uses type and name together, so a Store of Glossary registered without this
        // name would not satisfy it.
        return module.provideGlossaryLocalRepository(
            scope.get<Store<Glossary>>(named("glossaryStore"), null)
        )
    }
}
