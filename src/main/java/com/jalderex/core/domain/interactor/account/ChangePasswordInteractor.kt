/*
 * Checks a password change locally and sends it to the account repository, turning a 403 reply
 * into a wrong-current-password error. The local checks run in a fixed order and the first failure
 * wins, with no request made: validity, then the confirmation match, then a difference from the
 * current password.
 */
package com.jalderex.core.domain.interactor.account

import com.google.gson.Gson
import com.jalderex.core.domain.entity.account.PasswordError
import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.interactor.common.ValidatePasswordInteractor
import com.jalderex.core.domain.repository.AccountRepository
import retrofit2.HttpException
import io.reactivex.Observable

class ChangePasswordInteractor(private val accountRepository: AccountRepository,
                               private val validatePasswordInteractor: ValidatePasswordInteractor) {

    /**
     * For example, a new password that fails validation reports PasswordInvalidException even when
     * the confirmation also differs.
     */
    fun execute(currentPassword: String, newPassword:String, confirmPassword:String) : Observable<Unit>{
        when(validatePasswordInteractor.execute(newPassword)){
            false -> return Observable.error(AccountException.PasswordInvalidException())
            true -> Unit
        }

        if(newPassword != confirmPassword)
            return Observable.error(AccountException.NewPasswordMatchesException())

        if(currentPassword == newPassword)
            return Observable.error(AccountException.SamePasswordException())

        return accountRepository.changePassword(currentPassword, newPassword).onErrorResumeNext { error: Throwable -> mapError(error) }
    }

    companion object {

        @JvmStatic
        fun mapError(error: Throwable): Observable<Unit> {
            // A 403 response means the current password is wrong
            if(error is HttpException)
            {
                val code = error.response()?.code()

                // The body is parsed before the code is checked. A parse failure only turns the
                // message into an empty string.
                val fieldErrors = try { Gson().fromJson(error.response()?.errorBody()?.string(), PasswordError::class.java) } catch (e: Exception) { null }
                if(code == 403)
                    return Observable.error<Unit>(AccountException.CurrentPasswordInvalidException(fieldErrors?.error ?: ""))
            }

            // Every other failure, including non-HTTP errors, passes through unchanged.
            return Observable.error<Unit>(error)
        }
    }

}
