/*
 * Koin definition that builds SaveContactedListingInteractor around the ContactedListingRepository
 * resolved from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.domain.interactor.advertiser.SaveContactedListingInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SaveContactedListingFactory :
    (Scope, ParametersHolder) -> SaveContactedListingInteractor {
    /**
     * A new interactor is constructed on each call, and params is never read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SaveContactedListingInteractor =
        SaveContactedListingInteractor(scope.get<ContactedListingRepository>())
}
