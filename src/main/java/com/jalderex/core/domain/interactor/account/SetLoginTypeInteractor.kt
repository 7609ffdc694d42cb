/*
 * Records the given login type by assigning it to the local repository's loginType property.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.domain.entity.account.LoginType

class SetLoginTypeInteractor(private val localRepository: AccountLocalRepository) {

    fun execute(receivedLoginType: LoginType) {
        localRepository.loginType = receivedLoginType
    }
}
