package app.social.login

import app.rx.addTo
import app.rx.applySchedulers
import br.com.jalrelix.imoveis.base.account.common.AccountError2
import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.data.repository.FacebookSocialRepositoryImpl
import com.jalderex.core.domain.entity.account.request.PrivacyTermsOptIn
import com.jalderex.core.domain.entity.account.request.UserRequest
import com.jalderex.core.domain.entity.social.SocialProfile
import com.jalderex.core.domain.interactor.account.CheckFacebookInteractor
import com.jalderex.core.domain.interactor.account.LoginFacebookInteractor
import com.jalderex.core.domain.interactor.account.SignUpInteractor

/**
 * Starts in IdleState. Each call sets LoadingState on subscribe, then exactly one result state;
 * every subscription is added to disposables.
 */
internal class SocialLoginViewModel(
    private val facebookSocialRepository: FacebookSocialRepositoryImpl,
    private val loginFacebookInteractor: LoginFacebookInteractor,
    private val checkFacebookInteractor: CheckFacebookInteractor,
    private val signUpInteractor: SignUpInteractor,
) : BaseViewModel<LoginState>(LoginState.IdleState) {

    fun loginWithFacebook(socialProfile: SocialProfile) {
        // A null access token is sent as an empty string. Any failure, whatever its cause, maps to
        // StateFacebookNotExists.
        loginFacebookInteractor.execute(socialProfile.accessToken ?: "")
            .applySchedulers()
            .doOnSubscribe { viewState = LoginState.LoadingState }
            .subscribe(
                { viewState = LoginState.LoggedInState },
                { viewState = LoginState.StateFacebookNotExists(socialProfile) }
            ).addTo(disposables)
    }

    fun checkFacebook(socialProfile: SocialProfile) {
        checkFacebookInteractor.execute(socialProfile.accessToken ?: "")
            .applySchedulers()
            .doOnSubscribe { viewState = LoginState.LoadingState }
            .subscribe(
                {
                    viewState = if (it) {
                        LoginState.StateFacebookEmailVerified(socialProfile)
                    } else {
                        LoginState.StateFacebookEmailNotVerified(socialProfile)
                    }
                },
                {
                    // Errors give UnknownError with no retry action, unlike signUp.
                    viewState = LoginState.StateError(retryError = AccountError2.UnknownError)
                }
            ).addTo(disposables)
    }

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
            .doOnSubscribe { viewState = LoginState.LoadingState }
            .subscribe(
                { viewState = LoginState.CompletedState },
                {
                    // Retry reruns signUp with the same name, email and password, which this
                    // closure keeps, and sets LoadingState again.
                    viewState = LoginState.StateError(
                        retryError = AccountError2.ActionError(
                            retryAction = { signUp(name, email, password) }
                        )
                    )
                }
            ).addTo(disposables)
    }
}
