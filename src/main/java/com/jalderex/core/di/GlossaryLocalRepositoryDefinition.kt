package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.glossary.Glossary
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Builds the glossary LocalStoreRepository through DataModule.
 */
class GlossaryLocalRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, a_2, LocalStoreRepository<Glossary>> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): LocalStoreRepository<Glossary> {
        // The "glossaryStore" qualifier must match the name the glossary Store is registered
        // under, or resolution fails.
        return module.provideGlossaryLocalRepository(
            scope.get<Store<Glossary>>(sg.a_2.x("glossaryStore"), null)
        )
    }
}
