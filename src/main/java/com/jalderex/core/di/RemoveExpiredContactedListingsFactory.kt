package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.domain.interactor.advertiser.RemoveExpiredContactedListingsInteractor
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Shares the scope's ContactedListingRepository with the other contacted-listing factories. Params
 * is never read here.
 */
object RemoveExpiredContactedListingsFactory :
    (Scope, a_2) -> RemoveExpiredContactedListingsInteractor {
    override fun invoke(
        scope: Scope,
        params: a_2
    ): RemoveExpiredContactedListingsInteractor =
        RemoveExpiredContactedListingsInteractor(scope.get<ContactedListingRepository>())
}
