package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.domain.interactor.advertiser.GetContactedListingsInteractor
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Builds a fresh interactor per call from the scope's ContactedListingRepository and ignores
 * params.
 */
object GetContactedListingsFactory :
    (Scope, a_2) -> GetContactedListingsInteractor {
    override fun invoke(scope: Scope, params: a_2): GetContactedListingsInteractor =
        GetContactedListingsInteractor(scope.get<ContactedListingRepository>())
}
