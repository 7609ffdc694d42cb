/*
 * Reads and saves the phone number, CPF and e-mail used as user info, backed by shared
 * preferences, the current User and the stored profile. Saving touches only the phone and CPF, and
 * login status comes straight from User.
 */
package listing

import br.com.jalrelix.imoveis.util.User

import com.jalderex.core.domain.interactor.account.LocalUserProfileInteractor
import com.jalderex.rentalsscheduler.models.UserInfo

import integration.UserPreferencesRepository

import storage.SharedPreferencesStore

internal class UserInfoProvider(
    private val systemPreferences: SharedPreferencesStore,
    private val user: User,
    private val localUserProfileInteractor: LocalUserProfileInteractor,
) : UserPreferencesRepository {

    override fun getUserInfo(): UserInfo {
        // Missing values become empty strings, so none of these three is null.
        val phone = systemPreferences.getPhoneNumber() ?: ""
        val cpf = systemPreferences.preferences.getString("CPF", "") ?: ""
        // Falls back to the first e-mail of the stored profile when the user has none
        val email =
            if (user.email.isNullOrEmpty())
                localUserProfileInteractor
                    .execute()
                    ?.emails
                    ?.firstOrNull()
                    ?.email
                    ?: ""
            else user.email ?: ""


        return UserInfo(
            phone,
            cpf,
            email,
            true
        )
    }

    override fun saveUserInfo(userInfo: UserInfo) {
        val phone = userInfo.phoneNumber
        val cpf = userInfo.cpf
        // One editor collects both writes and applies them asynchronously, and a value equal to
        // the stored one is not rewritten.
        systemPreferences.preferences.edit().run {
            if (systemPreferences.getPhoneNumber() != phone)
                putString("Telefone", phone)
            val oldCpf =
                systemPreferences.preferences.getString("CPF", "") ?: ""
            if (oldCpf != cpf)
                putString("CPF", cpf)
            apply()
        }
    }

    override fun isLogged() = user.isLogged()
}
