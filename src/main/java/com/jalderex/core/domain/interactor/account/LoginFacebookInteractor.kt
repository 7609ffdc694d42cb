/*
 * Logs in with a Facebook token through the account repository. The session stream and its errors
 * reach callers unchanged.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Observable

class LoginFacebookInteractor(private val accountRepository: AccountRepository) {

    fun execute(facebookToken:String): Observable<SessionResponse> {
        return accountRepository.loginFacebook(facebookToken)
    }

}
