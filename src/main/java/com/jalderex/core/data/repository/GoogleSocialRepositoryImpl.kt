/*
 * Runs Google Sign-In from a fragment and publishes the account as a SocialProfile. login builds a
 * sign-in client through setup, starts the sign-in activity under RC_SIGN_IN and returns a new
 * PublishSubject. The host must forward onActivityResult. For that request code,
 * handleSignInResult parses the result, then emits the profile and completes, or emits the
 * ApiException as an error. The subject is shared state, replaced on each login.
 */
package com.jalderex.core.data.repository

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.jalderex.core.domain.entity.social.SocialProfile
import com.jalderex.core.domain.repository.SocialRepository
import io.reactivex.subjects.PublishSubject

@SuppressWarnings("WeakerAccess")
open class GoogleSocialRepositoryImpl : SocialRepository {
    /**
     * Never assigned in this class, so it stays null and login calls setup on every call.
     */
    private var googleSignInAccount: GoogleSignInAccount? = null
    private var googleSignInClient: GoogleSignInClient? = null
    private var publishLoginResult: PublishSubject<SocialProfile>? = null
    /**
     * Tags the sign-in activity, so onActivityResult handles only its own result.
     */
    private val RC_SIGN_IN = 34223

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws a failed sign-in as ApiException, which is caught below and sent to
            // subscribers as an error.
            val account = completedTask.getResult(ApiException::class.java)
            // A null account completes the stream without emitting a value.
            if (account != null) {
                val socialProfile = SocialProfile()
                    .apply {
                        idGoogle = account.id
                        email = account.email
                        // firstName takes the full display name, while lastName takes the family
                        // name.
                        firstName = account.displayName
                        lastName = account.familyName
                        // Only holds a token when setup requested one through GOOGLE_KEY.
                        // Otherwise it is null.
                        accessToken = account.idToken
                    }

                publishLoginResult?.onNext(socialProfile)
            }

            publishLoginResult?.onComplete()
        } catch (e: ApiException) {
            publishLoginResult?.onError(e)
        }
    }

    /**
     * Always requests email. The resulting client is stored for login to take its sign-in intent.
     */
    private fun setup(fragment: Fragment, options: Map<String, String?>?) {
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
        if (options != null) {
            // The server client id, when given, is used to request an ID token
            val googleForAccessToken = options["GOOGLE_KEY"]
            if (googleForAccessToken != null) {
                builder.requestIdToken(googleForAccessToken)
            }
        }

        // run is skipped when the fragment has no activity, which leaves the client null.
        googleSignInClient = fragment.activity?.run {
            GoogleSignIn.getClient(this, builder.build())
        }
    }

    override fun login(fragment: Fragment, scope: List<String>?, customAttrs: Map<String, String?>?): PublishSubject<SocialProfile> {
        if (googleSignInAccount == null) {
            setup(fragment, customAttrs)
        }

        val signInIntent = googleSignInClient?.signInIntent
        fragment.startActivityForResult(signInIntent!!, RC_SIGN_IN)

        // Completes the subject from any earlier login before replacing it, so its subscribers are
        // not left waiting.
        publishLoginResult?.onComplete()
        publishLoginResult = PublishSubject.create()
        return publishLoginResult!!
    }

    override fun logout() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_SIGN_IN) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }
}
