/*
 * Returns the login type recorded in the local account store, reading the property on each call.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.domain.entity.account.LoginType

class GetLoginTypeInteractor(private val localRepository: AccountLocalRepository) {
    fun execute(): LoginType {
        return localRepository.loginType
    }
}
