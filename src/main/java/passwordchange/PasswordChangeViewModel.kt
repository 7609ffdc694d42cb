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
        // Loading is set when the request is subscribed, before it completes. A failure becomes
        // an error whose retry sends the three inputs again. The subscription is added to
        // disposables so it can be disposed with the others.
        changePasswordInteractor.execute(
            currentPassword, newPassword, confirmPassword
        )
                .applySchedulers()
                .doOnSubscribe { state.value = PasswordChangeState.Loading }
                .subscribe(
                    { state.value = PasswordChangeState.Finished },
                    { throwable ->
                        state.value = PasswordChangeState.StateError(wrapError(throwable) {
                            changePassword(currentPassword, newPassword, confirmPassword)
                        })
                    }
                )
                .addTo(disposables)
    }
}
