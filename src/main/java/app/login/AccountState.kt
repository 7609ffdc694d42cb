package app.login

import br.com.jalrelix.imoveis.base.account.common.AccountError

/**
 * Only Loaded passes isPending as true; every other state keeps the default of false.
 */
sealed class AccountState(val isPending: Boolean = false) {
    object Idle : AccountState()
    object Loaded : AccountState(true)

    object Empty : AccountState()
    data class StateUserConsentError(val error: Throwable) : AccountState()
    data class StateError(var retryError: AccountError) : AccountState()
    object Consenting : AccountState()
    object Authenticating : AccountState()
    object Completed : AccountState()
    object Dismissed : AccountState()
    object Finished : AccountState()
}
