/*
 * Drives the social login screen through one LoginState value. The Facebook and Google SDK logins
 * publish a profile as StateFacebookSuccess or StateGoogleSuccess. The backend calls take a
 * SocialProfile and send its access token, and for Google also its e-mail. checkFacebook verifies
 * the Facebook account. loginWithFacebook and loginWithGoogle chain the backend login, the LGPD
 * consent and the profile load. The backend calls set Loading on subscribe. Each subscription
 * writes one final state from its result or its error and is added to the inherited disposables.
 */
package login

import analytics3.AnalyticsTracker
import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import br.com.jalrelix.imoveis.base.account.common.AccountError
import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.data.repository.FacebookSocialRepositoryImpl
import com.jalderex.core.data.repository.GoogleSocialRepositoryImpl
import com.jalderex.core.domain.entity.social.SocialProfile
import com.jalderex.core.domain.exception.AccountException
import com.facebook.FacebookAuthorizationException
import com.jalderex.core.domain.interactor.account.CheckFacebookInteractor
import com.jalderex.core.domain.interactor.account.LoadProfileInteractor
import com.jalderex.core.domain.interactor.account.LoginFacebookInteractor
import com.jalderex.core.domain.interactor.account.LoginGoogleInteractor
import com.jalderex.core.domain.interactor.account.SendLGPDConsentInteractor
import app.rx.addTo
import app.rx.applySchedulers
import resources.R

/**
 * The two SDK repositories are public vals, unlike the interactors, and the state starts at
 * LoginState.Initial.
 */
class LoginSelectViewModel(
    private val loginFacebookInteractor: LoginFacebookInteractor,
    private val checkFacebookInteractor: CheckFacebookInteractor,
    private val loginGoogleInteractor: LoginGoogleInteractor,

    val facebookSocialRepositoryImpl: FacebookSocialRepositoryImpl,
    val googleSocialRepositoryImpl: GoogleSocialRepositoryImpl,

    private val sendLGPDConsentInteractor: SendLGPDConsentInteractor,
    private val analytics: AnalyticsTracker,
    private val loadProfileInteractor: LoadProfileInteractor
) : BaseViewModel<LoginState>(LoginState.Initial) {

    /**
     * Checks the Facebook access token and sets the state for a verified,
     * unverified or missing account.
     */
    @SuppressLint("CheckResult")
    fun checkFacebook(socialProfile: SocialProfile) {
        // A null access token is sent as an empty string. The check succeeds only for an account
        // whose e-mail is verified; an unverified e-mail and a missing account come as errors. Any
        // other error maps to StateFacebookError, which carries the AccountError or null.
        checkFacebookInteractor
            .execute(socialProfile.accessToken.orEmpty())
            .applySchedulers()
            .doOnSubscribe { state.value = LoginState.Loading }
            .subscribe(
                { state.value = LoginState.StateFacebookEmailVerified(socialProfile) },
                { if (it is AccountException.EmailNotVerifiedException) state.value = LoginState.StateFacebookEmailNotVerified(socialProfile)
                 else if (it is AccountException.FacebookNotExistsException) state.value = LoginState.StateFacebookNotExists(socialProfile)
                 else state.value = LoginState.StateFacebookError(it as? AccountError) }
            )
            .addTo(disposables)
    }

    /**
     * The login and consent check match loginWithGoogle. Only the error states differ.
     */
    @SuppressLint("CheckResult")
    fun loginWithFacebook(socialProfile: SocialProfile) {
        // As in checkFacebook, a null access token is sent as an empty string. Each flatMap
        // ignores the value it receives, so the login's and the consent's results are dropped.
        // Only the profile load's success reaches the success callback.
        loginFacebookInteractor
            .execute(socialProfile.accessToken.orEmpty())
            // Sends the LGPD consent once logged in; a failure skips the profile load
            .flatMap { sendLGPDConsentInteractor.execute() }
            // Loads the profile once logged in
            .flatMap {
                // Its errors reach the same handler as the login's errors.
                loadProfileInteractor.execute(true)
            }
            .applySchedulers()
            .doOnSubscribe { state.value = LoginState.Loading }
            .subscribe(
                {
                    // Done is set only after both the login and the profile load succeed.
                    state.value = LoginState.Done
                },
                {
                    // Unlike loginWithGoogle, which reports failures as StateError, every failure
                    // here ends in StateFacebookError. Only an AccountError keeps itself as the
                    // carried error.
                    when (it) {
                        is AccountError, is AccountException.EmailAlreadyExistsException, is AccountException.CredentialsExceptions -> {
                            // The cast yields null for errors that are not AccountError, so the
                            // state then has no retryError.
                            state.value = LoginState.StateFacebookError(it as? AccountError)
                        }
                        else -> {
                            // An unlisted failure carries no error. This is the same outcome the
                            // cast gives a listed type that is not an AccountError.
                            state.value = LoginState.StateFacebookError(null)
                        }
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Logs in with the Google access token and e-mail, each null sent as an empty string, then
     * sends the LGPD consent and loads the profile. Done follows only full success, and every
     * failure ends in StateError with a non-null AccountError.
     */
    @SuppressLint("CheckResult")
    fun loginWithGoogle(socialProfile: SocialProfile) {
        loginGoogleInteractor
            .execute(socialProfile.accessToken.orEmpty(), socialProfile.email.orEmpty())
            // Sends the LGPD consent once logged in; a failure skips the profile load
            .flatMap { sendLGPDConsentInteractor.execute() }
            // Loads the profile once logged in
            .flatMap {
                // Passing true matches loginWithFacebook, so both logins load the profile the same
                // way.
                loadProfileInteractor.execute(true)
            }
            .applySchedulers()
            .doOnSubscribe { state.value = LoginState.Loading }
            .subscribe(
                {
                    // The loaded profile itself is not put in the state; only Done is.
                    state.value = LoginState.Done
                },
                {
                    // For example, an AccountError e gives StateError(e). An
                    // EmailAlreadyExistsException that is not an AccountError gives
                    // StateError(UnknownAccountError()), and so does any other throwable.
                    when (it) {
                        is AccountError, is AccountException.EmailAlreadyExistsException -> {
                            // StateError needs a non-null error, so a non-AccountError falls back
                            // to UnknownAccountError.
                            state.value = LoginState.StateError(it as? AccountError ?: AccountError.UnknownAccountError())
                        }
                        else -> {
                            // An unrecognised failure is reported as UnknownAccountError rather
                            // than passed through.
                            state.value = LoginState.StateError(AccountError.UnknownAccountError())
                        }
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Completion without a profile maps to Cancelled. Other errors become StateFacebookError,
     * carrying an AccountError or null.
     */
    fun loginWithFacebookSdk(fragment: Fragment) {
        // The SDK login emits a profile, fails, or completes empty. No Loading state is set here,
        // so the state keeps its previous value until the SDK answers.
        facebookSocialRepositoryImpl.login(fragment)
            .applySchedulers()
            .subscribe(
                { state.value = LoginState.StateFacebookSuccess(it) },
                { error ->
                    if (error is FacebookAuthorizationException)
                        // A token validation failure starts a fresh SDK login on the same
                        // fragment. Each retry adds another subscription to disposables.
                        loginWithFacebookSdk(fragment)
                    else
                        state.value = LoginState.StateFacebookError(error as? AccountError)
                },
                { state.value = LoginState.Cancelled }
            )
            .addTo(disposables)
    }

    /**
     * Starts the Google SDK login on the fragment. Like loginWithFacebookSdk it sets no Loading
     * state, but it never retries a failed login.
     */
    fun loginWithGoogleSdk(fragment: Fragment) {
        // The google_credential string is passed under GOOGLE_KEY. Completion without a profile
        // maps to Cancelled.
        googleSocialRepositoryImpl
            .login(
                fragment,
                customAttrs = mapOf("GOOGLE_KEY" to fragment.getString(R.string.google_credential)))
            .applySchedulers()
            .subscribe(
                { state.value = LoginState.StateGoogleSuccess(it) },
                {
                    // Every SDK failure, whatever its type, is shown as the reauthenticate error.
                    state.value =
                        LoginState.StateError(AccountError(errorMessageResId = R.string.error_account_firebase_auth_reauthenticate_error))
                },
                { state.value = LoginState.Cancelled }
            )
            .addTo(disposables)
    }

}
