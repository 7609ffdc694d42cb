/*
 * Passes the token straight to the repository and returns that call's result.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.repository.AccountRepository

class SaveAccessTokenInteractor(val accountRepository: AccountRepository) {
    fun execute(token: String) = accountRepository.saveAccessToken(token)
}
