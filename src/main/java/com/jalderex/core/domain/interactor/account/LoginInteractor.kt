/*
 * Logs a user in by checking the e-mail and password locally, then calling the repository's login
 * only if both pass. Invalid input returns an error Observable straight away, so no request is
 * sent. Errors from the login call go through mapLoginError. It reads an HTTP error body as
 * AccountError JSON and turns known status and description pairs into specific AccountException
 * types. Every other error is re-emitted unchanged.
 */
package com.jalderex.core.domain.interactor.account

import com.google.gson.Gson
import com.jalderex.core.domain.entity.account.AccountError
import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.interactor.common.ValidateEmailInteractor
import com.jalderex.core.domain.interactor.common.ValidatePasswordInteractor
import com.jalderex.core.domain.repository.AccountRepository
import retrofit2.HttpException
import io.reactivex.Observable

class LoginInteractor(
    private val accountRepository: AccountRepository,
    private val validateEmailInteractor: ValidateEmailInteractor,
    private val passwordInteractor: ValidatePasswordInteractor
) {

    fun execute(email: String, password: String): Observable<SessionResponse> {
        when {
            // The e-mail is checked first, so when both fields are invalid the caller sees
            // EmailInvalidException.
            !validateEmailInteractor.execute(email) -> return Observable.error(AccountException.EmailInvalidException())
            // Passes 6 as a second argument, while sign-up calls the same validator with the
            // password alone.
            !passwordInteractor.execute(password, 6) -> return Observable.error(AccountException.PasswordInvalidException())
        }
        // onErrorResumeNext swaps in the mapped error only on failure; a successful
        // SessionResponse passes through untouched.
        return accountRepository.login(email, password)
            .onErrorResumeNext { error: Throwable -> mapLoginError(error) }
    }

    companion object {
        // Maps HTTP error responses of the login call to account-specific exceptions.
        private fun mapLoginError(error: Throwable): Observable<SessionResponse> {
            if (error is HttpException) {
                val errorResponse = error.response()
                // A body that is missing or not valid AccountError JSON gives null here instead of
                // throwing inside the error handler.
                val responseError = try {
                    Gson().fromJson(
                        errorResponse?.errorBody()?.string(),
                        AccountError::class.java
                    )
                } catch (e: Exception) {
                    null
                }
                val description: String = responseError?.description ?: ""
                when (errorResponse?.code()) {
                    // A 400 whose description lacks the text falls out of the when and reaches the
                    // final rethrow.
                    400 -> if (description.contains("Bad credentials")) {
                        return Observable.error(AccountException.CredentialsExceptions(description))
                    }
                    401 -> {
                        when {
                            // The temporary-password text is tested before "not verified", so a
                            // description holding both maps to TemporaryPasswordMatchesException.
                            description.contains("temporary-password-matches") -> return Observable.error(
                                AccountException.TemporaryPasswordMatchesException(description)
                            )
                            description.contains("not verified") -> return Observable
                                .error(AccountException.EmailNotVerifiedException(description))
                        }
                    }
                }
            }

            // Non-HTTP errors, other status codes and unmatched descriptions all keep the original
            // throwable.
            return Observable.error(error)
        }
    }
}
