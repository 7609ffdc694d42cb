package confirmpassword

import app.rx.addTo
import app.rx.applySchedulers
import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.interactor.account.ConfirmPasswordInteractor
import passwordreset.PasswordResetState

/**
 * Sets the new password with the token of the reset e-mail.
 */
class ConfirmPasswordViewModel(
    private val confirmPasswordInteractor: ConfirmPasswordInteractor
) : BaseViewModel<PasswordResetState>(PasswordResetState.Idle) {

    fun change(password: String, newPassword: String, token: String) {
        confirmPasswordInteractor.execute(password, newPassword, token)
            .applySchedulers()
            .doOnSubscribe { state.value = PasswordResetState.Loading }
            .subscribe(
                { state.value = PasswordResetState.Success },
                {
                    // Only these two errors get their own state; a retry of any other repeats the
                    // request with the same inputs.
                    state.value = when (it) {
                        is AccountException.PasswordInvalidException -> PasswordResetState.PasswordInvalidState
                        is AccountException.NewPasswordMatchesException -> PasswordResetState.NewPasswordMatchesState
                        else -> PasswordResetState.ErrorState(wrapError(it) { change(password, newPassword, token) })
                    }
                }
            )
            .addTo(disposables)
    }
}
