package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.domain.interactor.advertiser.SaveContactedListingInteractor
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Each invocation builds a new interactor over the scope's ContactedListingRepository and ignores
 * params.
 */
object SaveContactedListingFactory :
    (Scope, a_2) -> SaveContactedListingInteractor {
    override fun invoke(scope: Scope, params: a_2): SaveContactedListingInteractor =
        SaveContactedListingInteractor(scope.get<ContactedListingRepository>())
}
