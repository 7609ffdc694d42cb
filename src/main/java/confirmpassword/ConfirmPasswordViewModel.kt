/*
 * Runs the reset confirmation and mirrors it in PasswordResetState, the same states the reset
 * request uses. Failures go to ErrorStateConsumer along with the three inputs.
 */
package confirmpassword

import app.rx.addTo
import app.rx.applySchedulers
import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.domain.interactor.account.ConfirmPasswordInteractor
import passwordchange.ErrorStateConsumer
import passwordreset.PasswordResetState

/**
 * Sets the new password with the token of the reset e-mail.
 */
class ConfirmPasswordViewModel(
    private val confirmPasswordInteractor: ConfirmPasswordInteractor
) : BaseViewModel<PasswordResetState>(PasswordResetState.Idle) {

    /**
     * Loading is set when the subscription starts, before any result arrives. ErrorStateConsumer
     * gets this view model and the very values the request used.
     */
    fun change(password: String, newPassword: String, token: String) {
        confirmPasswordInteractor.execute(password, newPassword, token)
            .applySchedulers()
            .doOnSubscribe { state.value = PasswordResetState.Loading }
            .subscribe(
                { state.value = PasswordResetState.Success },
                ErrorStateConsumer(this, password, newPassword, token)
            )
            .addTo(disposables)
    }
}
