/*
 * Lists the stages of a password change, each telling whether the submit button is enabled; only
 * StateError carries data.
 */
package passwordchange

import br.com.jalrelix.imoveis.base.account.common.AccountError

sealed class PasswordChangeState(val isButtonEnabled: Boolean = false) {

    object Unknown : PasswordChangeState()

    data class StateError(
        var retryError: AccountError
    ) : PasswordChangeState()

    /**
     * Loading alone passes true, so every other state leaves the button disabled.
     */
    object Loading : PasswordChangeState(true)

    object Submitted : PasswordChangeState()

    object Idle : PasswordChangeState()

    object Finished : PasswordChangeState()

    object Dismissed : PasswordChangeState()

    object Success : PasswordChangeState()
}
