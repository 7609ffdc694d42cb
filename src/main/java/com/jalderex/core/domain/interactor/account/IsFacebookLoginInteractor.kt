/*
 * Reports whether the local account store marks the current login as Facebook.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.data.datasource.local.account.AccountLocalRepository

class IsFacebookLoginInteractor (private val localRepository: AccountLocalRepository){
    fun execute() : Boolean{
        return localRepository.isFacebookLogin
    }
}
