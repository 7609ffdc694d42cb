/*
 * Models the states of a password reset; only Success sets isTerminal to true, and StateError
 * holds a mutable AccountError.
 */
package app.account

import br.com.jalrelix.imoveis.base.account.common.AccountError

sealed class ResetPasswordState(val isTerminal: Boolean = false) {

    object Idle : ResetPasswordState()

    object Loading : ResetPasswordState()

    object Sent : ResetPasswordState()

    object Success : ResetPasswordState(true)

    data class StateError(var retryError: AccountError) : ResetPasswordState()
}
