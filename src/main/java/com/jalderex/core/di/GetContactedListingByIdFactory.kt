/*
 * Supplies Koin with GetContactedListingByIdInteractor instances, each wired to the
 * ContactedListingRepository from the resolving scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.domain.interactor.advertiser.GetContactedListingByIdInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetContactedListingByIdFactory :
    (Scope, ParametersHolder) -> GetContactedListingByIdInteractor {
    /**
     * No id or other value is read from params here, so the interactor receives only the
     * repository.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetContactedListingByIdInteractor =
        GetContactedListingByIdInteractor(scope.get<ContactedListingRepository>())
}
