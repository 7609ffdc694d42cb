/*
 * Holds the current user's profile fields and keeps them in step with the account interactors and
 * shared preferences. load restores a saved reference point, then returns the profile stream,
 * whose items fill the fields through setupUser and set the analytics user id. logout clears local
 * state and preferences, then returns the logout stream, whose items track the login provider and
 * reset the fields from an empty UserResponse. The field updates in doOnNext run only when a
 * caller subscribes and an item arrives. Login state is not cached: userState asks the logged
 * interactor on every read.
 */
package br.com.jalrelix.imoveis.util

import analytics3.AnalyticsTracker
import androidx.core.content.edit
import br.com.jalrelix.imoveis.enums.UserState
import com.google.android.gms.maps.model.LatLng
import com.jalderex.core.domain.entity.account.Phone
import com.jalderex.core.domain.entity.account.LoginType
import com.jalderex.core.domain.entity.account.response.UserResponse
import com.jalderex.core.domain.interactor.account.FacebookProfileUrlInteractor
import com.jalderex.core.domain.interactor.account.GetLoginTypeInteractor
import com.jalderex.core.domain.interactor.account.LoadProfileInteractor
import com.jalderex.core.domain.interactor.account.LoggedInteractor
import com.jalderex.core.domain.interactor.account.LogoutInteractor
import events.LoginProvider
import java.util.Locale
import logging.ErrorLogger
import storage.SharedPreferencesStore
import app.rx.applySchedulers

open class User(
    private val logoutInteractor: LogoutInteractor,
    private val loadProfileInteractor: LoadProfileInteractor,
    private val loggedInteractor: LoggedInteractor,
    private val loginTypeInteractor: GetLoginTypeInteractor,
    private val facebookProfileInteractor: FacebookProfileUrlInteractor,
    private val systemPreferencesUtil: SharedPreferencesStore,
    private val analytics: AnalyticsTracker
) {
    var phone: Phone? = null
    var mobile: Phone? = null
    var name: String? = ""
    var email: String? = ""
    var isGoogle = false
    var isFacebook = false
    var userConsent = false
    var facebookProfilePicUrl: String? = ""
    var userCodeLegacy: Int = 0
    var isLegacyLogged: Boolean = false
        private set
    private var uuid: String? = null
    var referencePoint: LatLng? = null

    val userState: UserState
        get() = if (loggedInteractor.execute()) {
            UserState.LOGGED_IN
        } else {
            UserState.LOGGED_OUT
        }

    fun load(loadMicrositeTokenFlag: Boolean = false) = run {
        // Restores the stored reference point, saved as "lat,lng"
        val referencePointString = systemPreferencesUtil.preferences.getString("PontoReferencia", null) ?: ""
        if (referencePointString.trim { it <= ' ' }.isNotEmpty()) {
            // Keeps only digits, dots, commas and minus signs, so a stored "LatLng(-23.5,-46.6)"
            // becomes "-23.5,-46.6".
            val coord = referencePointString.replace("[^0-9.,-]".toRegex(), "")

            // dropLastWhile removes a trailing empty piece, so "1,2," still gives two parts. Any
            // other count leaves referencePoint as it was, and a part that fails to parse becomes
            // 0.0.
            val latLong = coord.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (latLong.size == 2) {
                referencePoint = LatLng(
                    latLong[0].toDoubleOrNull() ?: 0.0,
                    latLong[1].toDoubleOrNull() ?: 0.0
                )
            }
        }

        // The observable is the method's result. doOnError logs the error but still passes it
        // downstream.
        loadProfileInteractor
            .execute(loadMicrositeTokenFlag)
            .applySchedulers()
            .doOnNext {
                setupUser(it)
                setupAnalyticsUserId(it.uuid)
            }
            .doOnError { ErrorLogger.log(it) }
    }


    fun logout() = run {
        userCodeLegacy = 0
        referencePoint = null
        facebookProfilePicUrl = ""
        isLegacyLogged = false
        systemPreferencesUtil.remove("PontoReferencia")
        systemPreferencesUtil.preferences.edit {
            putString("user_id", "")
        }

        logoutInteractor.execute()
            .applySchedulers()
            .doOnNext {
                // Facebook maps to 1, Google to 2 and anything else to 0. Facebook wins if both
                // flags are set.
                when {
                    isFacebook -> analytics.trackEvent(
                        LoginProvider(1)
                    )
                    isGoogle -> analytics.trackEvent(
                        LoginProvider(2)
                    )
                    else -> analytics.trackEvent(
                        LoginProvider(0)
                    )
                }
                // This runs after tracking because setupUser overwrites isFacebook and isGoogle
                // from the login type interactor.
                setupUser(UserResponse())
                setupAnalyticsUserId(null)
            }
    }


    private fun setupAnalyticsUserId(uuid: String?) {
        // A null uuid is sent as an empty id.
        analytics.setUserId(uuid.orEmpty())
    }

    private fun setupUser(user: UserResponse) {
        uuid = user.uuid

        // user_id is written only for a non-null uuid. A null uuid leaves the stored value
        // untouched.
        uuid?.let {
            systemPreferencesUtil.preferences.edit {
                putString("user_id", it)
            }
        }

        email = getEmail(user)
        mobile = getMobile(user)
        phone = getPhone(user)
        name = user.name
        isFacebook = loginTypeInteractor.execute() == LoginType.FACEBOOK
        isGoogle = loginTypeInteractor.execute() == LoginType.GOOGLE
        userConsent = user.privacyTermsOptIns?.userConsent ?: false
        // The picture URL is refreshed only for Facebook logins; otherwise the previous value
        // stays.
        if (isFacebook) {
            this.facebookProfilePicUrl = facebookProfileInteractor.execute().toString()
        }
        // This is 0 when extras or the legacy id is missing.
        userCodeLegacy = user.extras?.userLegacyId ?: 0
    }

    private fun getEmail(user: UserResponse): String? {
        // Returns null when no email is marked verified. A verified value of null counts as not
        // verified.
        return user.emails?.firstOrNull { it.verified == true }?.email
    }


    private fun getMobile(user: UserResponse): Phone? =
        user.phones?.firstOrNull { it.type?.lowercase(Locale.getDefault()) == "mobile" }

    /**
     * This takes the first phone whose type is not "mobile", ignoring case, and that includes a
     * phone with a null type.
     */
    private fun getPhone(user: UserResponse) =
        user.phones?.firstOrNull { it.type?.lowercase(Locale.getDefault()) != "mobile" }

    fun isLogged() = userState == UserState.LOGGED_IN
}
