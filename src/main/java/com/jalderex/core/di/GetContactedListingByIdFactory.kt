package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.domain.interactor.advertiser.GetContactedListingByIdInteractor
import org.koin.core.scope.Scope
import zp.a_2

object GetContactedListingByIdFactory :
    (Scope, a_2) -> GetContactedListingByIdInteractor {
    /**
     * Resolution fails if no ContactedListingRepository is bound in the scope; params is ignored.
     */
    override fun invoke(scope: Scope, params: a_2): GetContactedListingByIdInteractor =
        GetContactedListingByIdInteractor(scope.get<ContactedListingRepository>())
}
