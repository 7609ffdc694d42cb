/*
 * Exposes the repository's logged-in check as a synchronous boolean.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.repository.AccountRepository

class LoggedInteractor(private val accountRepository: AccountRepository) {

    fun execute(): Boolean {
        return accountRepository.isLogged()
    }
}
