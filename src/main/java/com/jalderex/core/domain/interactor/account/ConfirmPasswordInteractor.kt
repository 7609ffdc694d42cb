/*
 * Sets a new password with a token after local checks. Unlike ChangePasswordInteractor, it tests
 * the confirmation match before validity.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.interactor.common.ValidatePasswordInteractor
import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Observable

class ConfirmPasswordInteractor(private val accountRepository: AccountRepository,
                                private val passwordInteractor: ValidatePasswordInteractor) {

    /**
     * For example, "a1" against "b2" reports a mismatch without running the validator.
     */
    fun execute(newPassword:String, confirmPassword:String, token:String) : Observable<Unit>{
        if(newPassword != confirmPassword)
            return Observable.error(AccountException.NewPasswordMatchesException())
        when(passwordInteractor.execute(newPassword))
        {
            false -> return Observable.error(AccountException.PasswordInvalidException())
            true -> Unit
        }

        // Repository errors are not mapped here.
        return accountRepository.confirmPassword(newPassword, token)
    }
}
