/*
 * Checks a new email locally, then asks the account repository to change the Facebook-linked
 * email, turning known HTTP failures into account exceptions. execute rejects bad input before any
 * network call by returning an error Observable at once. Only input that passes both checks
 * reaches changeFacebookEmail, and its errors go through mapError.
 */
package com.jalderex.core.domain.interactor.account

import com.google.gson.Gson
import com.jalderex.core.domain.entity.account.FieldErrors
import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.interactor.common.ValidateEmailInteractor
import com.jalderex.core.domain.repository.AccountRepository
import retrofit2.HttpException
import io.reactivex.Observable

class ChangeFacebookEmailInteractor(
        private val validateEmailInteractor: ValidateEmailInteractor,
        private val accountRepository: AccountRepository
) {

    /**
     * The checks run in order, so a mismatched pair never reaches the email validator.
     */
    fun execute(email:String, emailConfirm:String, facebookToken:String): Observable<SessionResponse> {
        if (email != emailConfirm) {
            return Observable.error(AccountException.SameEmailException())
        }
        when (validateEmailInteractor.execute(email)) {
            false -> return Observable.error(AccountException.EmailInvalidException())
            true -> Unit
        }

        return accountRepository.changeFacebookEmail(email, facebookToken)
                .onErrorResumeNext { error: Throwable -> mapError(error) }
    }

    companion object {

        /**
         * It is static, so it can be called without an instance, also from Java.
         */
        @JvmStatic
        fun mapError(error: Throwable): Observable<SessionResponse> {
            // Maps known HTTP status codes to account exceptions
            if (error is HttpException) {
                val code = error.response()?.code()
                // If parsing fails or the body is missing, fieldErrors is null and the exception
                // message falls back to an empty string.
                val fieldErrors = try {
                    Gson().fromJson(error.response()?.errorBody()?.string(), FieldErrors::class.java)
                } catch (e: Exception) {
                    null
                }
                // Only 400 and 422 are mapped. Any other code, a missing response or a non-HTTP
                // error is re-emitted unchanged below.
                when (code) {
                    400 -> return Observable.error<SessionResponse>(AccountException.EmailAlreadyExistsException(fieldErrors?.error
                            ?: ""))
                    422 -> return Observable.error<SessionResponse>(AccountException.EmailNotVerifiedException())
                }

            }
            return Observable.error<SessionResponse>(error)
        }
    }

}
