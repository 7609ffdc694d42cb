package app.navigation

import app.rx.addTo
import app.rx.applySchedulers
import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.interactor.account.ChangeFacebookEmailInteractor

/**
 * Registers the e-mail (typed twice) of a Facebook account.
 */
class RegisterFacebookEmailViewModel(
    private val changeFacebookEmailInteractor: ChangeFacebookEmailInteractor
) : BaseViewModel<RegisterFacebookEmailState>(RegisterFacebookEmailState.Idle) {

    fun register(email: String, emailConfirm: String, facebookToken: String) {
        changeFacebookEmailInteractor.execute(email, emailConfirm, facebookToken)
            .applySchedulers()
            .doOnSubscribe { state.value = RegisterFacebookEmailState.Loading }
            .subscribe(
                { state.value = RegisterFacebookEmailState.Success },
                {
                    // Four e-mail errors get their own state; a retry of any other repeats the
                    // request with the same inputs.
                    state.value = when (it) {
                        is AccountException.SameEmailException -> RegisterFacebookEmailState.SameEmailState
                        is AccountException.EmailInvalidException -> RegisterFacebookEmailState.EmailInvalidState
                        is AccountException.EmailAlreadyExistsException -> RegisterFacebookEmailState.EmailAlreadyExistsState
                        is AccountException.EmailNotVerifiedException -> RegisterFacebookEmailState.EmailNotVerifiedState
                        else -> RegisterFacebookEmailState.ErrorState(wrapError(it) { register(email, emailConfirm, facebookToken) })
                    }
                }
            )
            .addTo(disposables)
    }
}
