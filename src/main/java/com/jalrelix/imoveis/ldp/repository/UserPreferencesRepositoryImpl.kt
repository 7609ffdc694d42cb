package com.jalrelix.imoveis.ldp.repository

import br.com.jalrelix.imoveis.util.User
import com.jalderex.rentalsscheduler.models.UserInfo
import integration.UserPreferencesRepository

/**
 * The logged user as the scheduler and proposal forms fill it in. What the user types last is kept
 * for the next form; before that the form starts from the account's e-mail and phone.
 */
class UserPreferencesRepositoryImpl(
    private val user: User
) : UserPreferencesRepository {

    private var lastUserInfo: UserInfo? = null

    override fun isLogged(): Boolean = user.isLogged()

    override fun getUserInfo(): UserInfo =
        lastUserInfo ?: UserInfo(
            phoneNumber = (user.mobile ?: user.phone)?.number.orEmpty(),
            cpf = "",
            email = user.email.orEmpty(),
            isAcceptTerms = user.userConsent
        )

    override fun saveUserInfo(userInfo: UserInfo) {
        lastUserInfo = userInfo
    }
}
