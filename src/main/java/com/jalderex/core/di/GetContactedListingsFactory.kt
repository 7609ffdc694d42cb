/*
 * Koin definition that constructs GetContactedListingsInteractor around the scope's
 * ContactedListingRepository.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.domain.interactor.advertiser.GetContactedListingsInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetContactedListingsFactory :
    (Scope, ParametersHolder) -> GetContactedListingsInteractor {
    /**
     * Each invocation returns a new interactor. The get call fails if the scope cannot resolve
     * ContactedListingRepository.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetContactedListingsInteractor =
        GetContactedListingsInteractor(scope.get<ContactedListingRepository>())
}
