/*
 * Asks the account repository whether a Facebook account exists for a token. The stream completes
 * normally when it does and otherwise emits a specific account exception.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.repository.AccountRepository
import retrofit2.HttpException
import io.reactivex.Observable

class CheckFacebookInteractor(private val accountRepository: AccountRepository) {

    fun execute(facebookToken:String): Observable<Unit> {
        return accountRepository.checkIfFacebookAccountExists(facebookToken)
                .onErrorResumeNext { error: Throwable ->
                    // Maps known HTTP status codes to account exceptions
                    if(error is HttpException) {
                        val code = error.response()?.code()
                        // 422 maps to an unverified email and 404 to a missing account. Other
                        // codes and non-HTTP errors are re-emitted as they are.
                        if (code == 422)
                            return@onErrorResumeNext Observable.error<Unit>(AccountException.EmailNotVerifiedException())
                        if (code == 404)
                            return@onErrorResumeNext Observable.error<Unit>(AccountException.FacebookNotExistsException())
                    }
                    Observable.error<Unit>(error)
                }
    }

}
