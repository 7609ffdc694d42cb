/*
 * Stores the signed-in account: the user object in a Paper book, and the login type, tokens and
 * Facebook flag in SharedPreferences. deleteAccount wipes all of these, also destroys the favorite
 * book, and logs out through the social repository.
 */
package com.jalderex.core.data.datasource.local.account

import android.content.SharedPreferences
import com.jalderex.core.domain.entity.account.LoginType
import com.jalderex.core.domain.entity.account.response.UserResponse
import com.jalderex.core.domain.repository.SocialRepository
import io.paperdb.Paper

class AccountLocalRepository(private val sharedPreferences: SharedPreferences, private val socialRepository: SocialRepository) {

    /**
     * Assigning null is ignored, so the stored user is removed only by deleteAccount.
     */
    var user: UserResponse?
        get() = Paper.book(BOOK_USER).read<UserResponse>(BOOK_USER_KEY, null)
        set(value) {
            if (value != null) {
                Paper.book(BOOK_USER).write(BOOK_USER_KEY, value)
            }
        }

    fun deleteAccount() {
        // clear() removes every key in this SharedPreferences file, not only the ones declared
        // here.
        sharedPreferences.edit().clear().apply()
        Paper.book(BOOK_USER).destroy()
        Paper.book("favorite").destroy()
        socialRepository.logout()
    }

    /**
     * Checks for the key without reading the stored object.
     */
    val hasUser: Boolean
        get() = Paper.book(BOOK_USER).contains(BOOK_USER_KEY)

    var loginType: LoginType
        get() = sharedPreferences.getString(PREF_LOGIN_TYPE, LoginType.NONE.value)?.let { LoginType.valueOf(it) } ?: LoginType.NONE
        set(loginType) {
            val editor = sharedPreferences.edit()
            editor.putString(PREF_LOGIN_TYPE, loginType.value)
            editor.apply()
        }

    var accessToken: String?
        get() = sharedPreferences.getString(PREF_ACCESS_TOKEN, null)
        set(accessToken) {
            val editor = sharedPreferences.edit()
            editor.putString(PREF_ACCESS_TOKEN, accessToken)
            editor.apply()
        }

    var isFacebookLogin: Boolean
        get() = sharedPreferences.getBoolean(PREF_IS_FACEBOOK, false)
        set(isFacebook) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(PREF_IS_FACEBOOK, isFacebook)
            editor.apply()
        }

    var refreshToken: String?
        get() = sharedPreferences.getString(PREF_REFRESH_TOKEN, null)
        set(refreshToken) {
            val editor = sharedPreferences.edit()
            editor.putString(PREF_REFRESH_TOKEN, refreshToken)
            editor.apply()
        }

    companion object {
        const val PREF_ACCESS_TOKEN = "PREF_ACCESS_TOKEN"
        const val PREF_REFRESH_TOKEN = "PREF_REFRESH_TOKEN"
        private const val PREF_LOGIN_TYPE = "PREF_LOGIN_TYPE"
        private const val PREF_IS_FACEBOOK = "PREF_IS_FACEBOOK"
        const val BOOK_USER = "user"
        const val BOOK_USER_KEY = "user"
    }
}
