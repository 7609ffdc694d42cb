/*
 * Koin definition that builds a GetListingByIdInteractor from the scope's ListingRepository and
 * GlossaryRepository.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.listing.GetListingByIdInteractor
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetListingByIdInteractorFactory : Function2<Scope, ParametersHolder, GetListingByIdInteractor> {
    /**
     * ListingRepository is resolved first, then GlossaryRepository. A missing binding for either
     * stops construction before the interactor exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetListingByIdInteractor =
        GetListingByIdInteractor(
            listingRepository = scope.get<ListingRepository>(),
            glossaryRepository = scope.get<GlossaryRepository>()
        )
}
