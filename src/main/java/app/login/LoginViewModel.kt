package app.login

import analytics3.AnalyticsTracker
import br.com.jalrelix.imoveis.base.account.common.AccountError2
import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.domain.interactor.account.LoadProfileInteractor
import com.jalderex.core.domain.interactor.account.LoginInteractor
import com.jalderex.core.domain.interactor.account.SendLGPDConsentInteractor
import rx.addTo
import rx.applySchedulers

open class LoginViewModel(
    private val loginInteractor: LoginInteractor,
    private val loadProfileInteractor: LoadProfileInteractor,
    private val sendLGPDConsentInteractor: SendLGPDConsentInteractor,
    private val analytics: AnalyticsTracker
) : BaseViewModel<AccountState>(AccountState.Idle) {

    fun login(email: String, password: String) {
        // Login, profile load and consent run in order, and a failure at any step skips the rest
        // and goes to the error handler.
        loginInteractor.execute(email, password)
            .flatMap { loadProfileInteractor.execute(it.profile!!.id) }
            .flatMap { sendLGPDConsentInteractor.execute(true) }
            .applySchedulers()
            .doOnSubscribe {
                viewState.onNext(AccountState.Authenticating)
            }
            .subscribe(
                {
                    viewState.onNext(AccountState.Completed)
                },
                {
                    // Idle is pushed before the error so observers leave Authenticating first;
                    // every failure is reported as ERROR_LOGIN_EMAIL.
                    viewState.onNext(AccountState.Idle)
                    viewState.onNext(AccountState.StateError(AccountError2.ERROR_LOGIN_EMAIL))
                }
            )
            .addTo(disposables)
    }
}
