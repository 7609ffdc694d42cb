package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.interactor.common.ValidateEmailInteractor
import com.jalderex.core.domain.repository.AccountRepository
import um.m_2

class ResetPasswordInteractor(
    private val accountRepository: AccountRepository,
    private val validateEmailInteractor: ValidateEmailInteractor
) {

    /**
     * An invalid email returns EmailInvalidException without calling the repository. Otherwise the
     * repository result is returned unchanged.
     */
    fun execute(email: String): m_2<Unit> =
        when {
            !validateEmailInteractor.execute(email) -> m_2.error(AccountException.EmailInvalidException())
            else -> accountRepository.resetPassword(email)

        }
}
