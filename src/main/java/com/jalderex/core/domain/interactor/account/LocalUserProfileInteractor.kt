/*
 * Returns the user held in the local account store without a network call, or null when none is
 * stored.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.domain.entity.account.response.UserResponse

class LocalUserProfileInteractor(private val accountRepository: AccountLocalRepository) {

    fun execute(): UserResponse? {
        return accountRepository.user
    }
}
