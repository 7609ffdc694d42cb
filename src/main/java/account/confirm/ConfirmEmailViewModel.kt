package account.confirm

import app.rx.addTo
import app.rx.applySchedulers
import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.interactor.account.ConfirmEmailInteractor

class ConfirmEmailViewModel(
  private val confirmEmailInteractor: ConfirmEmailInteractor
) : BaseViewModel<AccountState>(AccountState.Idle) {

  fun confirmEmail(token: String) {
    confirmEmailInteractor.execute(token)
      .applySchedulers()
      .doOnSubscribe { state.value = AccountState.Loading }
      .subscribe({ state.value = AccountState.Success }, {
        // An expired token is reported as Success, not as an error; a retry reuses the token.
        state.value = if (it is AccountException.ExpiredTokenExceptions) AccountState.Success
        else AccountState.StateError(wrapError(it) { confirmEmail(token) })
      })
      .addTo(disposables)
  }
}
