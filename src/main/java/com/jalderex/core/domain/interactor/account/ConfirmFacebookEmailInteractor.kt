/*
 * Passes an email and a Facebook token straight to the repository to confirm the email and returns
 * its session stream.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Observable

class ConfirmFacebookEmailInteractor(private val accountRepository: AccountRepository) {
    fun execute(email:String, facebookToken:String): Observable<SessionResponse> {
       // There are no local checks and no error mapping.
       return accountRepository.confirmFacebookEmail(email, facebookToken)
    }
}
