/*
 * Forwards the profile update request to the repository and returns its Observable of the updated
 * user. There is no local validation or error mapping, unlike sign-up and login.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.entity.account.request.UserUpdateProfileRequest
import com.jalderex.core.domain.entity.account.response.UserResponse
import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Observable

class UpdateProfileInteractor(private val accountRepository: AccountRepository) {

    fun execute(request: UserUpdateProfileRequest): Observable<UserResponse> {
        return accountRepository.updateProfile(request)
    }
}
