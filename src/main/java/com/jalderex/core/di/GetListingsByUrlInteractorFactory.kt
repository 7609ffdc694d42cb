/*
 * Koin definition that builds a GetListingsByUrlInteractor, wiring in the ListingRepository and
 * GlossaryRepository from the resolving scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.listing.GetListingsByUrlInteractor
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetListingsByUrlInteractorFactory : Function2<Scope, ParametersHolder, GetListingsByUrlInteractor> {
    /**
     * These are the same two dependencies as in the by-id and expanded listing factories, looked
     * up the same way on every call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetListingsByUrlInteractor =
        GetListingsByUrlInteractor(
            listingRepository = scope.get<ListingRepository>(),
            glossaryRepository = scope.get<GlossaryRepository>()
        )
}
