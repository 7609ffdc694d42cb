/*
 * Signs in with Google in two steps: it checks whether an account exists for the token, then
 * either logs in or confirms the email.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Observable

class LoginGoogleInteractor(private val accountRepository: AccountRepository) {

    fun execute(googleToken: String, email: String): Observable<SessionResponse> {
        // Each existence answer starts a second request. The email is used only when no account
        // exists.
        return accountRepository.checkIfGoogleAccountExists(googleToken).flatMap {
            when(it){
                true -> accountRepository.loginGoogle(googleToken)
                false -> accountRepository.confirmGoogleEmail(email, googleToken)
            }
        }
    }
}
