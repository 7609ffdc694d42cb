/*
 * Checks the e-mail locally. If the check fails, it returns an error Observable without touching
 * the repository. Otherwise it returns the repository's resetPassword Observable as is, with no
 * error mapping.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.interactor.common.ValidateEmailInteractor
import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Observable

class ResetPasswordInteractor(
    private val accountRepository: AccountRepository,
    private val validateEmailInteractor: ValidateEmailInteractor
) {

    fun execute(email: String): Observable<Unit> =
        when {
            !validateEmailInteractor.execute(email) -> Observable.error(AccountException.EmailInvalidException())
            else -> accountRepository.resetPassword(email)

        }
}
