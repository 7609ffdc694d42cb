/*
 * Supplies Koin with the Store of suggestion lists by constructing SuggestionStore. Nothing is
 * resolved from the scope and the parameters holder is ignored, so this definition has no
 * dependencies that can fail.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.data.datasource.local.suggestion.SuggestionStore
import com.jalderex.core.domain.entity.filters.Suggestion
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin single for the suggestions store. */
class SuggestionStoreDefinition : Lambda<Store<List<Suggestion>>>(2),
    (Scope, ParametersHolder) -> Store<List<Suggestion>> {

    /**
     * A new SuggestionStore is built on every call. Any sharing comes from how the definition is
     * registered.
     */
    override fun invoke(receiver: Scope, it: ParametersHolder): Store<List<Suggestion>> {
        return SuggestionStore()
    }

    companion object {
        /**
         * The class is stateless, so this single instance is enough.
         */
        @JvmField
        val INSTANCE = SuggestionStoreDefinition()
    }
}
