/*
 * Lets Koin obtain a GetRecentSearchInteractor from DataModule. Invoke resolves the
 * RecentSearchRepository from the given scope and hands it to the module's provider, so the module
 * decides how the interactor is built.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.GetRecentSearchInteractor
import com.jalderex.core.domain.repository.filter.RecentSearchRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin factory that asks the module for a [GetRecentSearchInteractor]. */
class GetRecentSearchInteractorDefinition(@JvmField val module: DataModule) : Lambda<GetRecentSearchInteractor>(2),
    (Scope, ParametersHolder) -> GetRecentSearchInteractor {

    /**
     * The second argument is never read. The repository is looked up by type with no qualifier, so
     * only the unqualified binding fits here.
     */
    override fun invoke(receiver: Scope, it: ParametersHolder): GetRecentSearchInteractor {
        // If no unqualified RecentSearchRepository is bound, lookup fails before the module is
        // called.
        return module.providesGetRecentSearchInteractor(receiver.get<RecentSearchRepository>(RecentSearchRepository::class, null, null))
    }
}
