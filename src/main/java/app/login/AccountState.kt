package app.login

import br.com.jalrelix.imoveis.base.account.common.AccountError

/**
 * Only Loading passes isPending as true; every other state keeps the default of false.
 */
sealed class AccountState(val isPending: Boolean = false) {
    object Idle : AccountState()
    object Loading : AccountState(true)

    object LoggedIn : AccountState()
    data class StateUserConsentError(val error: Throwable) : AccountState()
    data class StateError(var retryError: AccountError) : AccountState()
    object InvalidEmail : AccountState()
    object InvalidCredentials : AccountState()
    object InvalidPassword : AccountState()
    object TemporaryPassword : AccountState()
    object EmailNotVerified : AccountState()
}
