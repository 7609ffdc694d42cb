/*
 * Provides Koin with a SuggestionRepository built from two qualified local repositories, the one
 * bound as "localStoreSuggestionSearch" and the one bound as "localStoreRecentSuggestionSearch".
 * Each invoke resolves both from the passed scope and constructs a new SuggestionRepositoryImpl.
 * If the first lookup fails, the second is never made.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.data.repository.suggestion.SuggestionRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin factory for the suggestion repository, backed by the suggestion and recent suggestion stores. */
class SuggestionRepositoryDefinition : Lambda<SuggestionRepository>(2),
    (Scope, ParametersHolder) -> SuggestionRepository {

    override fun invoke(receiver: Scope, it: ParametersHolder): SuggestionRepository {
        // Order matters: the suggestion repository comes first and the recent one second. Both
        // share one erased type, so swapping the qualifiers would still compile.
        return SuggestionRepositoryImpl(receiver.get(LocalStoreRepository::class, named("localStoreSuggestionSearch"), null), receiver.get(LocalStoreRepository::class, named("localStoreRecentSuggestionSearch"), null))
    }

    companion object {
        /**
         * The class is stateless, so one shared instance serves every registration.
         */
        @JvmField
        val INSTANCE = SuggestionRepositoryDefinition()
    }
}
