/*
 * Runs one password change request and reports its progress through consumer objects built around
 * this view model. ViewModelStateConsumer with index 0 runs on subscribe and with index 1 on
 * success. ErrorStateConsumer handles a failure and receives the three typed passwords. The state
 * starts at Idle.
 */
package passwordchange

import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.domain.interactor.account.ChangePasswordInteractor
import app.rx.addTo
import app.rx.applySchedulers

open class PasswordChangeViewModel(
    private val changePasswordInteractor: ChangePasswordInteractor
) : BaseViewModel<PasswordChangeState>(PasswordChangeState.Idle) {

    fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {
        // Loading is set when the request is subscribed, before it completes. A failure is
        // mapped to its state with the three inputs. The subscription is added to disposables so
        // it can be disposed with the others.
        changePasswordInteractor.execute(
            currentPassword, newPassword, confirmPassword
        )
                .applySchedulers()
                .doOnSubscribe(ViewModelStateConsumer(this, 0))
                .subscribe(
                    ViewModelStateConsumer(this, 1),
                    ErrorStateConsumer(this, currentPassword, newPassword, confirmPassword)
                )
                .addTo(disposables)
    }
}
