/*
 * Runs Facebook login and turns its outcome into a stream carrying one SocialProfile. login
 * creates the CallbackManager and LoginManager once, registers facebookCallBack, starts login and
 * returns a fresh PublishSubject. The host must forward onActivityResult, so the CallbackManager
 * can dispatch the result to facebookCallBack. On success, loadProfile asks graphRepository for
 * the profile, which is emitted and then completed. Cancel completes the stream, and an error
 * terminates it.
 */
package com.jalderex.core.data.repository

import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.jalderex.core.domain.entity.social.SocialProfile
import com.jalderex.core.domain.repository.SocialRepository
import io.reactivex.subjects.PublishSubject

@SuppressWarnings("WeakerAccess")
open class FacebookSocialRepositoryImpl(private val graphRepository: FacebookGraphRepository) :
    SocialRepository {
    /**
     * Replaced on every login call, so callbacks emit only to the most recent subject.
     */
    private var publishLoginResult: PublishSubject<SocialProfile>? = null
    private var callbackManager: CallbackManager? = null
    var loginManager: LoginManager? = null
    /**
     * Built at construction, but registered with the LoginManager only on the first login.
     */
    var facebookCallBack: FacebookCallback<LoginResult> = createFacebookCallBack()

    private fun createFacebookCallBack(): FacebookCallback<LoginResult> = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            loadProfile(result)
        }

        override fun onCancel() {
            // Cancel completes the stream without emitting a profile or an error.
            publishLoginResult?.onComplete()
        }

        override fun onError(error: FacebookException) {
            publishLoginResult?.onError(error)
        }
    }


    private fun onMeRequestSuccessful(profile: SocialProfile){
            publishLoginResult?.onNext(profile)
            publishLoginResult?.onComplete()
    }

    fun loadProfile(result: LoginResult){
        // Second stage after login succeeds: the Graph request runs asynchronously, and
        // onMeRequestSuccessful publishes its result.
        graphRepository.meRequest(result.accessToken, ::onMeRequestSuccessful)
    }

    override fun login(fragment: Fragment, extras: List<String>?, customAttrs: Map<String, String?>?): PublishSubject<SocialProfile> {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create()
        }

        if (loginManager == null) {
            loginManager = LoginManager.getInstance()
            // Registration happens only when loginManager was null, so the callback is registered
            // once per instance.
            loginManager?.registerCallback(callbackManager, facebookCallBack)
        }
        // A null extras list falls back to public_profile and email.
        val permissions = extras
            ?: listOf("public_profile", "email")
        loginManager?.logInWithReadPermissions(fragment, permissions)
        // Created after login starts. The result arrives later through onActivityResult, and by
        // then the caller holds this subject.
        publishLoginResult = PublishSubject.create()
        return publishLoginResult!!
    }

    override fun logout() {
        LoginManager.getInstance().logOut()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Does nothing until login has created the CallbackManager.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }
}
