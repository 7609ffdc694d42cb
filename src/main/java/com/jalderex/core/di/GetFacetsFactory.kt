/*
 * Builds GetFacetsInteractor for Koin from four scope-resolved collaborators: the listing,
 * glossary and amenity-category repositories plus the context provider.
 */
package com.jalderex.core.di

import com.jalderex.core.AlfredContextProvider
import com.jalderex.core.domain.interactor.listing.GetFacetsInteractor
import com.jalderex.core.domain.repository.AmenitiesCategoriesRepository
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetFacetsFactory : (Scope, ParametersHolder) -> GetFacetsInteractor {
    /**
     * The arguments are positional and each get names its type, so the calls must match the
     * constructor's order. An unresolved type makes get fail before construction.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetFacetsInteractor =
        GetFacetsInteractor(
            scope.get<ListingRepository>(),
            scope.get<GlossaryRepository>(),
            scope.get<AmenitiesCategoriesRepository>(),
            scope.get<AlfredContextProvider>()
        )
}
