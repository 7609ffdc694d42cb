/*
 * Koin definition that delegates ListingRepository creation to DataModule, passing two
 * dependencies resolved purely by type.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.repository.ListingRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ListingRepositoryDefinition(private val module: DataModule) :
    (Scope, ParametersHolder) -> ListingRepository {
    /**
     * Neither lookup is qualified, so each inferred type needs an unnamed binding in the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ListingRepository =
        module.provideListingRepository(scope.get(), scope.get())
}
