/*
 * Koin definition that builds a GetListingsInteractor from the scope's ListingRepository,
 * GlossaryRepository and SaveFilterParamsInteractor.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.domain.interactor.listing.GetListingsInteractor
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetListingsInteractorFactory : Function2<Scope, ParametersHolder, GetListingsInteractor> {
    /**
     * SaveFilterParamsInteractor is itself a scope lookup, not built here. It therefore comes from
     * whatever definition is registered for it, such as one using
     * SaveFilterParamsInteractorFactory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetListingsInteractor =
        GetListingsInteractor(
            listingRepository = scope.get<ListingRepository>(),
            glossaryRepository = scope.get<GlossaryRepository>(),
            saveFilterParamsInteractor = scope.get<SaveFilterParamsInteractor>()
        )
}
