package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.repository.AccountRepository
import retrofit2.HttpException
import um.m_2

class CheckFacebookInteractor(private val accountRepository: AccountRepository) {

    /**
     * Succeeds only when the account exists: 404 becomes FacebookNotExistsException, 422 becomes
     * EmailNotVerifiedException, and any other error passes through unchanged.
     */
    fun execute(facebookToken:String): m_2<Unit> {
        return accountRepository.checkIfFacebookAccountExists(facebookToken)
                .onErrorResumeNext { error: Throwable ->
                    // Maps known HTTP status codes to account exceptions
                    if(error is HttpException) {
                        val code = error.response()?.code()
                        if (code == 422)
                            return@onErrorResumeNext m_2.error<Unit>(AccountException.EmailNotVerifiedException())
                        if (code == 404)
                            return@onErrorResumeNext m_2.error<Unit>(AccountException.FacebookNotExistsException())
                    }
                    m_2.error<Unit>(error)
                }
    }

}
