/*
 * Supplies Koin with RemoveExpiredContactedListingsInteractor, wired to the
 * ContactedListingRepository resolved from the requesting scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.domain.interactor.advertiser.RemoveExpiredContactedListingsInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RemoveExpiredContactedListingsFactory :
    (Scope, ParametersHolder) -> RemoveExpiredContactedListingsInteractor {
    /**
     * The factory decides nothing about expiry. It only constructs a new interactor per call and
     * ignores params.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RemoveExpiredContactedListingsInteractor =
        RemoveExpiredContactedListingsInteractor(scope.get<ContactedListingRepository>())
}
