/*
 * Sends the e-mail, its confirmation and the Facebook token to ChangeFacebookEmailInteractor and
 * mirrors the request in RegisterFacebookEmailState. The state becomes Loading on subscribe and
 * Success on completion. Failures go to ErrorStateConsumer, which receives all three inputs. The
 * subscription is added to disposables.
 */
package app.navigation

import app.rx.addTo
import app.rx.applySchedulers
import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.domain.interactor.account.ChangeFacebookEmailInteractor
import passwordchange.ErrorStateConsumer

/**
 * Registers the e-mail (typed twice) of a Facebook account.
 */
class RegisterFacebookEmailViewModel(
    private val changeFacebookEmailInteractor: ChangeFacebookEmailInteractor
) : BaseViewModel<RegisterFacebookEmailState>(RegisterFacebookEmailState.Idle) {

    /**
     * Nothing here compares email with emailConfirm. Both go to the interactor as typed.
     */
    fun register(email: String, emailConfirm: String, facebookToken: String) {
        changeFacebookEmailInteractor.execute(email, emailConfirm, facebookToken)
            .applySchedulers()
            .doOnSubscribe { state.value = RegisterFacebookEmailState.Loading }
            .subscribe(
                { state.value = RegisterFacebookEmailState.Success },
                ErrorStateConsumer(this, email, emailConfirm, facebookToken)
            )
            .addTo(disposables)
    }
}
