/*
 * Koin definition that builds a GetExpandedListingsInteractor from the ListingRepository and
 * GlossaryRepository held by the resolving scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.listing.GetExpandedListingsInteractor
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetExpandedListingsInteractorFactory : Function2<Scope, ParametersHolder, GetExpandedListingsInteractor> {
    /**
     * Both repositories are looked up here, not created, so whether interactors share them depends
     * on how those repositories are registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetExpandedListingsInteractor =
        GetExpandedListingsInteractor(
            listingRepository = scope.get<ListingRepository>(),
            glossaryRepository = scope.get<GlossaryRepository>()
        )
}
