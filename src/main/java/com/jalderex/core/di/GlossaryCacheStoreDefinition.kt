/*
 * Returns the Store of Glossary built by the module's provideGlossaryCacheStore, resolving nothing
 * from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.glossary.Glossary
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * GlossaryLocalRepositoryDefinition asks for this type under the name glossaryStore, so it only
 * receives this store if it is registered with that name.
 */
class GlossaryCacheStoreDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, Store<Glossary>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Store<Glossary> {
        return module.provideGlossaryCacheStore()
    }
}
