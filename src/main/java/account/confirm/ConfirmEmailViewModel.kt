package account.confirm

import app.rx.registerIn
import app.rx.withSchedulers
import app.account.TaskResultConsumer
import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.domain.interactor.account.ConfirmEmailInteractor

class ConfirmEmailViewModel(
  private val confirmEmailInteractor: ConfirmEmailInteractor
) : BaseViewModel<AccountState>(AccountState.Idle) {

  fun confirmEmail(token: String) {
    confirmEmailInteractor.execute(token)
      .withSchedulers()
      .doOnSubscribe { state = AccountState.Loading }
      .subscribe({ state = AccountState.Success }, TaskResultConsumer(this, token))
      .registerIn(disposables)
  }
}
