package passwordchange

import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.domain.interactor.account.ChangePasswordInteractor
import extensions.addTo
import extensions.applySchedulers

open class ChangePasswordViewModel(
    private val changePasswordInteractor: ChangePasswordInteractor
) : BaseViewModel<PasswordChangeState>(PasswordChangeState.Idle) {

    fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {
        // Submitted is set when the request is subscribed, before it completes. A failure is
        // mapped from the current state and the three inputs. The subscription is added to
        // disposables so it can be disposed with the others.
        changePasswordInteractor.execute(
            currentPassword, newPassword, confirmPassword
        )
                .applySchedulers()
                .doOnSubscribe { viewState.value = PasswordChangeState.Submitted }
                .subscribe(
                    { viewState.value = PasswordChangeState.Success },
                    { throwable ->
                        viewState.value = changeStateError(
                            viewState.value,
                            throwable,
                            currentPassword,
                            newPassword,
                            confirmPassword
                        )
                    }
                )
                .addTo(disposables)
    }
}
