/*
 * Koin definition for DeleteContactedListingInteractor, supplying it the
 * ContactedListingRepository resolved from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.domain.interactor.advertiser.DeleteContactedListingInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DeleteContactedListingFactory :
    (Scope, ParametersHolder) -> DeleteContactedListingInteractor {
    /**
     * The params value is ignored, and a new interactor is constructed on every call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DeleteContactedListingInteractor =
        DeleteContactedListingInteractor(scope.get<ContactedListingRepository>())
}
