package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.domain.interactor.listing.GetListingsInteractor
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.scope.Scope
import parameters.InjectionParameters

/**
 * Besides both repositories, this resolves SaveFilterParamsInteractor from the scope.
 * SaveFilterParamsInteractorFactory must therefore be registered alongside it.
 */
object GetListingsInteractorFactory : Function2<Scope, InjectionParameters, GetListingsInteractor> {
    override fun invoke(scope: Scope, parameters: InjectionParameters): GetListingsInteractor =
        GetListingsInteractor(
            listingRepository = scope.get<ListingRepository>(),
            glossaryRepository = scope.get<GlossaryRepository>(),
            saveFilterParamsInteractor = scope.get<SaveFilterParamsInteractor>()
        )
}
