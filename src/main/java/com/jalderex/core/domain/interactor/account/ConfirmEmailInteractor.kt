/*
 * Confirms an email with a token through the account repository and reports an expired token as
 * its own account exception.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.repository.AccountRepository
import retrofit2.HttpException
import io.reactivex.Observable

class ConfirmEmailInteractor(private val accountRepository: AccountRepository) {

    fun execute(token:String): Observable<Unit> {
        return accountRepository.confirmEmail(token)
                .onErrorResumeNext { error: Throwable ->
                    // A 403 response means the confirmation token has expired
                    if(error is HttpException)
                    {
                        val code = error.response()?.code()
                        // Only 403 is translated. Every other failure reaches the subscriber
                        // unchanged.
                        if(code == 403)
                            return@onErrorResumeNext Observable.error<Unit>(AccountException.ExpiredTokenExceptions())
                    }

                    Observable.error<Unit>(error)
                }
    }
}
