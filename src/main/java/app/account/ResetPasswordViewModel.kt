package app.account

import app.rx.addTo
import app.rx.applySchedulers
import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.domain.interactor.account.ResetPasswordInteractor

class ResetPasswordViewModel(private val resetPasswordInteractor: ResetPasswordInteractor) :
    BaseViewModel<ResetPasswordState>(ResetPasswordState.Idle) {

    fun resetPassword(email: String) {
        // Every call opens a new subscription, kept in disposables. An invalid e-mail gets its own
        // state; the error state's retry calls back with the same email.
        resetPasswordInteractor.execute(email)
            .applySchedulers()
            .doOnSubscribe(LoadingStateConsumer(this, 0))
            .subscribe(
                LoadingStateConsumer(this, 1),
                TaskResultConsumer(this, email)
            )
            .addTo(disposables)
    }
}
