package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.repository.AccountRepository
import um.m_2

class LogoutInteractor(private val accountRepository: AccountRepository) {
    /**
     * This delegates straight to the repository; nothing else happens here on logout.
     */
    fun execute(): m_2<Unit> = accountRepository.logout()
}
