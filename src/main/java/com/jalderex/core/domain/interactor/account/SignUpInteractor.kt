/*
 * Registers a user after checking the name, e-mail and password locally, and stops at the first
 * failure without calling the repository. It stamps a fixed privacy opt-in onto the request and
 * sends it. Failures go through mapSignUpError, which maps any HTTP 400 to
 * EmailAlreadyExistsException.
 */
package com.jalderex.core.domain.interactor.account

import com.google.gson.Gson
import com.jalderex.core.domain.entity.account.FieldErrors
import com.jalderex.core.domain.entity.account.request.PrivacyTermsOptIn
import com.jalderex.core.domain.entity.account.request.UserRequest
import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.interactor.common.ValidateEmailInteractor
import com.jalderex.core.domain.interactor.common.ValidateNameInteractor
import com.jalderex.core.domain.interactor.common.ValidatePasswordInteractor
import com.jalderex.core.domain.repository.AccountRepository
import retrofit2.HttpException
import io.reactivex.Observable
import java.net.HttpURLConnection

class SignUpInteractor(
    private val accountRepository: AccountRepository,
    private val validateEmailInteractor: ValidateEmailInteractor,
    private val validatePasswordInteractor: ValidatePasswordInteractor,
    private val validateNameInteractor: ValidateNameInteractor
) {

    fun execute(request: UserRequest): Observable<Unit> {
        when {
            // The checks run in order name, e-mail, password, so only the first failing field is
            // reported.
            !validateNameInteractor.execute(request.name) -> return Observable.error(AccountException.NameInvalidException())
            !validateEmailInteractor.execute(request.email) -> return Observable.error(AccountException.EmailInvalidException())
            // No second argument is passed here, unlike the login call to the same validator.
            !validatePasswordInteractor.execute(request.password) -> return Observable.error(
                AccountException.PasswordInvalidException()
            )
        }

        // This mutates the caller's request object, so any opt-in value set on it before the call
        // is overwritten.
        request.privacyTermsOptIn = PrivacyTermsOptIn(true, "v2")

        return accountRepository.signUp(request).onErrorResumeNext { error: Throwable -> mapSignUpError(error) }
    }

    companion object {
        // A 400 response on sign-up means the e-mail is already registered.
        @JvmStatic
        fun mapSignUpError(error: Throwable): Observable<Unit> {
            if (error is HttpException) {
                val errorResponse = error.response()
                // A missing or malformed body yields null instead of throwing, so the 400 mapping
                // below still happens.
                val responseError = runCatching<FieldErrors?> {
                    Gson().fromJson(
                        errorResponse?.errorBody()?.string(),
                        FieldErrors::class.java
                    )
                }.getOrNull()
                when (errorResponse?.code()) {
                    // Every 400 maps here whatever the body says; when parsing gave nothing, the
                    // exception carries an empty message.
                    HttpURLConnection.HTTP_BAD_REQUEST -> return Observable.error(
                        AccountException.EmailAlreadyExistsException(responseError?.error ?: "")
                    )
                }
            }
            // Non-HTTP errors and other status codes keep the original throwable.
            return Observable.error(error)
        }
    }
}
