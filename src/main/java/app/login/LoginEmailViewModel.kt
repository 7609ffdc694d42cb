/*
 * Signs a user in by e-mail and password and reports progress through the AccountState that
 * BaseViewModel holds. login chains the login, profile and consent interactors on the io
 * scheduler, with results delivered on the main thread. Any error goes to EmailLoginConsumer
 * together with the credentials, so that consumer can act on them. The subscription is added to
 * disposables.
 */
package app.login

import analytics3.AnalyticsTracker
import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.domain.interactor.account.LoadProfileInteractor
import com.jalderex.core.domain.interactor.account.LoginInteractor
import com.jalderex.core.domain.interactor.account.SendLGPDConsentInteractor
import app.rx.addTo
import app.rx.applySchedulers

open class LoginEmailViewModel(
    private val loginInteractor: LoginInteractor,
    private val loadProfileInteractor: LoadProfileInteractor,
    private val sendLGPDConsentInteractor: SendLGPDConsentInteractor,
    private val analytics: AnalyticsTracker
) : BaseViewModel<AccountState>(AccountState.Idle) {

    fun login(email: String, password: String) {
        // Login, profile load and consent run in order, and a failure at any step skips the rest
        // and goes to the error handler.
        loginInteractor.execute(email, password)
            .flatMap { loadProfileInteractor.execute(true) }
            .flatMap { sendLGPDConsentInteractor.execute() }
            .applySchedulers()
            .doOnSubscribe {
                // doOnSubscribe sits below applySchedulers, so Loading is set on the calling
                // thread at subscribe time, before any io work starts.
                state.value = AccountState.Loading
            }
            .subscribe(
                {
                    // Only the consent step's success arrives here, and its value is ignored.
                    state.value = AccountState.LoggedIn
                },
                EmailLoginConsumer(this, email, password)
            )
            .addTo(disposables)
    }
}
