/*
 * Loads the user profile through the account repository, but only for a logged-in user.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.entity.account.response.UserResponse
import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Observable

class LoadProfileInteractor(private val accountRepository: AccountRepository) {

    /**
     * The login check runs when execute is called, not at subscription. When the user is not
     * logged in, loadProfile is never called.
     */
    fun execute(force: Boolean = false): Observable<UserResponse> {
        return when (accountRepository.isLogged()) {
            true -> accountRepository.loadProfile(force)
            false -> Observable.error(AccountException.UserNotLoggedException())
        }
    }
}
