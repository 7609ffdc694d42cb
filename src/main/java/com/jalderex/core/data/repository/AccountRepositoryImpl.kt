/*
 * Implements the account repository by sending account calls to the email, Google or Facebook
 * backends and keeping the session in a local store. Each call passes the portal alias and source
 * taken from the client, most of them with a map body holding the fields the endpoint expects.
 * Login and email confirmation streams write the returned access and refresh tokens and the login
 * type into local storage inside doOnNext. Those writes happen only when the stream is subscribed
 * and an item is emitted. Login state, the profile cache and token refresh then read back from
 * that same local store.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.account.AccountCloudRepository
import com.jalderex.core.data.datasource.cloud.account.AccountFacebookCloudRepository
import com.jalderex.core.data.datasource.cloud.account.AccountGoogleCloudRepository
import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.domain.entity.account.LoginType
import com.jalderex.core.domain.entity.account.PrivacyTermsOptIns
import com.jalderex.core.domain.entity.account.request.PrivacyTermsOptIn
import com.jalderex.core.domain.entity.account.request.UserRequest
import com.jalderex.core.domain.entity.account.request.UserUpdateProfileRequest
import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.entity.account.response.UserResponse
import com.jalderex.core.domain.repository.AccountRepository
import retrofit2.HttpException
import io.reactivex.Observable
import okhttp3.ResponseBody
import java.io.IOException

internal

class AccountRepositoryImpl(
    private val cloud: AccountCloudRepository,
    private val local: AccountLocalRepository,
    private val googleCloud: AccountGoogleCloudRepository,
    private val facebookCloud: AccountFacebookCloudRepository,
    private val client: Client
) : AccountRepository {

    /**
     * Calls the same Facebook email confirmation endpoint as confirmFacebookEmail, but stores none
     * of the returned session.
     */
    override fun changeFacebookEmail(email: String, facebookToken: String) =
        facebookCloud.emailConfirmation(
            mapOf(
                "access_token" to facebookToken,
                "email" to email
            ),
            client.portal.alias,
            client.portal.source
        )


    override fun changePassword(currentPassword: String, newPassword: String) =
        cloud.changePassword(
            mapOf(
                "newPassword" to newPassword,
                "oldPassword" to currentPassword
            ),
            client.portal.alias,
            client.portal.source
        )

    override fun checkIfFacebookAccountExists(facebookToken: String) =
        facebookCloud.checkIfAccountExists(
            mapOf(
                "access_token" to facebookToken
            ),
            client.portal.alias,
            client.portal.source
        )

    /**
     * A successful response maps to true and a 404 maps to false; every other error still reaches
     * the subscriber.
     */
    override fun checkIfGoogleAccountExists(googleToken: String): Observable<Boolean> =
        googleCloud.checkIfAccountExists(
            mapOf(
                "access_token" to googleToken
            ),
            client.portal.alias,
            client.portal.source
        )
            .flatMap { mapResponse(it) }
            .onErrorReturn { recoverGoogleAccountCheck(this, it) }


    /**
     * Records email as the login type but leaves the stored tokens untouched.
     */
    override fun confirmEmail(token: String) =
        cloud.confirmEmail(
            mapOf(
                "token" to token
            ),
            client.portal.alias,
            client.portal.source
        )
            .doOnNext {
                local.loginType = LoginType.EMAIL
            }

    override fun confirmFacebookEmail(email: String, facebookToken: String) =
        facebookCloud.emailConfirmation(
            mapOf(
                "access_token" to facebookToken,
                "email" to email
            ),
            client.portal.alias,
            client.portal.source
        )
            .doOnNext {
                local.accessToken = it.accessToken
                local.refreshToken = it.refreshToken
                // Facebook and Google logins set isFacebookLogin together with loginType; email
                // login sets only loginType, so the flag keeps whatever value it had before.
                local.isFacebookLogin = true
                local.loginType = LoginType.FACEBOOK
            }

    override fun confirmGoogleEmail(email: String, googleToken: String) =
        googleCloud.emailConfirmation(
            mapOf(
                "access_token" to googleToken,
                "email" to email
            ),
            client.portal.alias,
            client.portal.source
        )
            .doOnNext {
                local.accessToken = it.accessToken
                local.refreshToken = it.refreshToken
                local.isFacebookLogin = false
                local.loginType = LoginType.GOOGLE
            }

    override fun confirmPassword(password: String, token: String) =
        cloud.confirmPassword(
            mapOf(
                "password" to password,
                "token" to token
            ),
            client.portal.alias,
            client.portal.source
        )

    override fun getAccessToken(): String? =
        local.accessToken

    /**
     * Logged in means only that some access token is stored; its validity is not checked here.
     */
    override fun isLogged() =
        local.accessToken != null

    /**
     * When a user is stored and cache is false, the stored user is emitted with no network call.
     * When cache is true, or no user is stored, the profile is always fetched and then replaces
     * the stored user. For example, hasUser true with cache false emits local.user.
     */
    override fun loadProfile(cache: Boolean) =
        if (local.hasUser && !cache)
            Observable.just(local.user)
        else
            cloud.loadProfile(client.portal.alias, client.portal.source)
                .doOnNext {
                    local.user = it
                }

    /**
     * Sends a fixed "password" argument with the credentials, and on success stores both tokens
     * and marks the login as email.
     */
    override fun login(email: String, password: String) =
        cloud.login(email, password, "password", client.portal.alias, client.portal.source)
            .doOnNext {
                local.accessToken = it.accessToken
                local.refreshToken = it.refreshToken
                local.loginType = LoginType.EMAIL
            }

    override fun loginFacebook(facebookToken: String) =
        facebookCloud.login(
            mapOf(
                "access_token" to facebookToken
            ),
            client.portal.alias,
            client.portal.source
        )
            .doOnNext {
                local.accessToken = it.accessToken
                local.refreshToken = it.refreshToken
                local.isFacebookLogin = true
                local.loginType = LoginType.FACEBOOK
            }

    override fun loginGoogle(googleToken: String) =
        googleCloud.login(
            mapOf(
                "access_token" to googleToken
            ),
            client.portal.alias,
            client.portal.source
        )
            .doOnNext {
                local.accessToken = it.accessToken
                local.refreshToken = it.refreshToken
                local.isFacebookLogin = false
                local.loginType = LoginType.GOOGLE
            }

    override fun logout() =
        cloud.logout(client.portal.alias, client.portal.source)
            .doOnNext {
                // Local cleanup runs only after the backend logout emits, so a failed logout keeps
                // the local account data.
                local.deleteAccount()
                local.loginType = LoginType.NONE
            }

    @Throws(IOException::class)
    override fun refreshToken(): SessionResponse? {
        // Runs synchronously on the calling thread through execute, and it needs a stored refresh
        // token because !! throws when that token is null. A null body returns null and leaves the
        // stored tokens as they were; inside apply, accessToken and refreshToken read the
        // response's own fields.
        return cloud.refreshToken(local.refreshToken!!, client.portal.alias, client.portal.source).execute()
            .body()?.apply {
                local.accessToken = accessToken
                local.refreshToken = refreshToken
            }
    }

    override fun resetPassword(email: String) =
        cloud.resetPassword(
            mapOf(
                "email" to email
            ),
            client.portal.alias,
            client.portal.source
        )

    /**
     * Writes the token inside the apply block, then returns what the local store holds afterwards
     * rather than the argument itself.
     */
    override fun saveAccessToken(token: String) =
        apply { local.accessToken = token }.let { local.accessToken }

    /**
     * On success the accepted flag is copied into the cached user, so a later loadProfile that
     * answers from the cache sees it.
     */
    override fun sendLGPDConsent(privacyTermsOptIn: PrivacyTermsOptIn) =
        cloud.sendLGPDConsent(privacyTermsOptIn)
            .doOnNext { onPrivacyTermsOptInSaved(this, privacyTermsOptIn, it) }

    /**
     * Passes only the portal source, not the alias, and stores no tokens, only the email login
     * type.
     */
    override fun signUp(request: UserRequest) =
        cloud.signUp(request, client.portal.source)
            .doOnNext {
                local.loginType = LoginType.EMAIL
            }

    /**
     * The user returned by the backend replaces the cached one.
     */
    override fun updateProfile(request: UserUpdateProfileRequest) =
        cloud.updateProfile(request, client.portal.alias, client.portal.source)
            .doOnNext {
                local.user = it
            }

    companion object {
        /**
         * HTTP 404 means the Google account does not exist. Throwing inside onErrorReturn passes
         * any other error on instead of turning it into false.
         */
        @JvmStatic
        fun recoverGoogleAccountCheck(repository: AccountRepositoryImpl, error: Throwable): Boolean =
            if (error is HttpException && error.code() == 404) false else throw error

        /** Mirrors the sent consent into the cached user, when there is one. */
        @JvmStatic
        fun onPrivacyTermsOptInSaved(repository: AccountRepositoryImpl, privacyTermsOptIn: PrivacyTermsOptIn, unit: Unit) {
            // With no cached user the safe call leaves the user null, so consent alone does not
            // create one.
            repository.local.user = repository.local.user?.copy(privacyTermsOptIns = PrivacyTermsOptIns(privacyTermsOptIn.accepted))
        }

        /**
         * Ignores the body, so any successful response counts as an existing account.
         */
        @JvmStatic
        fun mapResponse(body: ResponseBody): Observable<Boolean> = Observable.just(true)
    }
}
