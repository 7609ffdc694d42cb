/*
 * Idle is the view model's starting state; each confirm moves through Loading to Success or Error.
 */
package confirmfacebookemail

import br.com.jalrelix.imoveis.base.account.common.AccountError

/**
 * States of confirming the e-mail that Facebook gave for a sign-up.
 */
sealed class RegisterFacebookState {
    object Idle : RegisterFacebookState()
    object Loading : RegisterFacebookState()
    object Success : RegisterFacebookState()
    /**
     * A data class, so two errors holding equal AccountError values compare equal.
     */
    data class Error(val retryError: AccountError) : RegisterFacebookState()
}
