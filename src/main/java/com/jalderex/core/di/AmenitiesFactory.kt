/*
 * Builds an AmenitiesInteractor by resolving its four collaborators from the Koin scope, so each
 * of them needs its own definition registered there.
 */
package com.jalderex.core.di

import com.jalderex.core.AlfredContextProvider
import com.jalderex.core.domain.interactor.amenities.AmenitiesInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.repository.AmenitiesCategoriesRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AmenitiesFactory :
    (Scope, ParametersHolder) -> AmenitiesInteractor {
    /**
     * The arguments are positional, so the get calls must stay in the constructor's parameter
     * order. A missing definition makes the matching get fail before construction.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AmenitiesInteractor =
        AmenitiesInteractor(
            scope.get<AmenitiesCategoriesRepository>(),
            scope.get<LoadFilterParamsInteractor>(),
            scope.get<GlossaryRepository>(),
            scope.get<AlfredContextProvider>()
        )
}
