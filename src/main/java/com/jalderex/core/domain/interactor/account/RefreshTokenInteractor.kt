package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.repository.AccountRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RefreshTokenInteractor : KoinComponent {

    /**
     * The repository is resolved lazily through Koin on first access, not through a constructor
     * argument.
     */
    val accountRepository by inject<AccountRepository>()

    /**
     * The session is returned directly, not wrapped in an Observable; null when the refresh gives none.
     */
    fun execute(): SessionResponse? {
        return accountRepository.refreshToken()
    }
}
