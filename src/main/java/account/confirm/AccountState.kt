/*
 * Models the confirm-email screen as one of these states; only Loading sets inProgress to true,
 * and StateError carries the AccountError to show.
 */
package account.confirm

import br.com.jalrelix.imoveis.base.account.common.AccountError

sealed class AccountState(
  val inProgress: Boolean = false
) {

  object Initial : AccountState()

  object Idle : AccountState()

  object Loading : AccountState(true)

  object Success : AccountState()

  data class StateError(
    val retryError: AccountError
  ) : AccountState()
}
