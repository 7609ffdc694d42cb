/*
 * Runs the register screen's three account calls: Facebook login, the Facebook e-mail check and
 * e-mail sign-up. Each is one interactor request that runs on io and reports through LoginState on
 * the main thread. Each call maps failures its own way. Login turns any error into
 * StateFacebookNotExists. The check separates an unverified e-mail from UnknownAccountError.
 * Sign-up passes its inputs to ErrorStateConsumer. Result states that carry a SocialProfile pass
 * on the same profile the call received.
 */
package app.social.login

import app.rx.addTo
import app.rx.applySchedulers
import br.com.jalrelix.imoveis.base.account.common.AccountError
import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.data.repository.FacebookSocialRepositoryImpl
import com.jalderex.core.domain.entity.account.request.PrivacyTermsOptIn
import com.jalderex.core.domain.entity.account.request.UserRequest
import com.jalderex.core.domain.entity.social.SocialProfile
import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.interactor.account.CheckFacebookInteractor
import com.jalderex.core.domain.interactor.account.LoginFacebookInteractor
import com.jalderex.core.domain.interactor.account.SignUpInteractor
import passwordchange.ErrorStateConsumer

/**
 * Starts in IdleState. Each call sets LoggedInState (the register screen's progress) on subscribe,
 * then exactly one result state; every subscription is added to disposables.
 */
class RegisterViewModel(
    val facebookSocialRepository: FacebookSocialRepositoryImpl,
    private val loginFacebookInteractor: LoginFacebookInteractor,
    private val checkFacebookInteractor: CheckFacebookInteractor,
    private val signUpInteractor: SignUpInteractor,
) : BaseViewModel<LoginState>(LoginState.IdleState) {

    /**
     * Only the access token is read from the profile. The whole profile is kept to be passed on in
     * the failure state.
     */
    fun loginWithFacebook(socialProfile: SocialProfile) {
        // A null access token is sent as an empty string. Success is EmptyState, which leaves for
        // home; any failure, whatever its cause, maps to StateFacebookNotExists.
        loginFacebookInteractor.execute(socialProfile.accessToken ?: "")
            .applySchedulers()
            .doOnSubscribe { state.value = LoginState.LoggedInState }
            .subscribe(
                { state.value = LoginState.EmptyState },
                { state.value = LoginState.StateFacebookNotExists(socialProfile) }
            ).addTo(disposables)
    }

    /**
     * This follows the same token rule as loginWithFacebook: a null access token is sent as an
     * empty string. Both the verified and the unverified state carry the given profile.
     */
    fun checkFacebook(socialProfile: SocialProfile) {
        checkFacebookInteractor.execute(socialProfile.accessToken ?: "")
            .applySchedulers()
            .doOnSubscribe { state.value = LoginState.LoggedInState }
            .subscribe(
                {
                    // The check succeeds only for an account whose e-mail is verified.
                    state.value = LoginState.StateFacebookEmailVerified(socialProfile)
                },
                {
                    // An unverified e-mail comes as an error; other errors give UnknownError with
                    // no retry action, unlike signUp.
                    state.value = if (it is AccountException.EmailNotVerifiedException) {
                        LoginState.StateFacebookEmailNotVerified(socialProfile)
                    } else {
                        LoginState.StateError(retryError = AccountError.UnknownAccountError())
                    }
                }
            ).addTo(disposables)
    }

    /**
     * name, email and password go into the request unchanged, and nothing here validates them. The
     * same three values are passed to ErrorStateConsumer, so the error handling sees exactly what
     * was sent.
     */
    fun signUp(
        name: String,
        email: String,
        password: String,
    ) {
        // Privacy terms are always opted in, with version "v2".
        signUpInteractor.execute(
            UserRequest(
                name = name,
                email = email,
                password = password,
                privacyTermsOptIn = PrivacyTermsOptIn(true, "v2")
            )
        )
            .applySchedulers()
            .doOnSubscribe { state.value = LoginState.LoggedInState }
            .subscribe(
                // LoadingState moves on to the confirm-e-mail screen.
                { state.value = LoginState.LoadingState },
                ErrorStateConsumer(this, name, email, password)
            ).addTo(disposables)
    }
}
