/*
 * Runs the email-confirmation interactor for a token and publishes its progress as AccountState,
 * starting from Idle: Loading is set when the call is subscribed, Success when it completes, and
 * any error goes to a TaskResultConsumer built with this view model and the token.
 */
package account.confirm

import app.rx.addTo
import app.rx.applySchedulers
import app.account.TaskResultConsumer
import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.domain.interactor.account.ConfirmEmailInteractor

class ConfirmEmailViewModel(
  private val confirmEmailInteractor: ConfirmEmailInteractor
) : BaseViewModel<AccountState>(AccountState.Idle) {

  fun confirmEmail(token: String) {
    confirmEmailInteractor.execute(token)
      .applySchedulers()
      .doOnSubscribe { state.value = AccountState.Loading }
      .subscribe({ state.value = AccountState.Success }, TaskResultConsumer(this, token))
      .addTo(disposables)
  }
}
