/*
 * Returns the access token held by the account repository, or null when it has none.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.repository.AccountRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetAccessTokenInteractor: KoinComponent {

    /**
     * It is resolved lazily from Koin on first use.
     */
    private val accountRepository: AccountRepository by inject()

    fun execute(): String? {
        return accountRepository.getAccessToken()
    }
}
