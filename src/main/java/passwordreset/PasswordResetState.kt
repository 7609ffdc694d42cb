/*
 * Only ErrorState carries data, a non-null AccountError. The other five states are singleton
 * objects, so they can be compared by identity.
 */
package passwordreset

import br.com.jalrelix.imoveis.base.account.common.AccountError

/**
 * States of setting a new password with the token of the reset e-mail.
 */
sealed class PasswordResetState {
    object Idle : PasswordResetState()
    object Loading : PasswordResetState()
    object Success : PasswordResetState()
    object PasswordInvalidState : PasswordResetState()
    object NewPasswordMatchesState : PasswordResetState()
    data class ErrorState(val retryError: AccountError) : PasswordResetState()
}
