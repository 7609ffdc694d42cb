/*
 * The states the Facebook e-mail screen moves through. All but ErrorState are singletons that
 * carry no data. ErrorState holds the AccountError to retry with.
 */
package app.navigation

import br.com.jalrelix.imoveis.base.account.common.AccountError

/**
 * States of giving the e-mail of a Facebook sign-up that has none.
 */
sealed class RegisterFacebookEmailState {
    object Idle : RegisterFacebookEmailState()
    object Loading : RegisterFacebookEmailState()
    object Success : RegisterFacebookEmailState()
    object SameEmailState : RegisterFacebookEmailState()
    object EmailInvalidState : RegisterFacebookEmailState()
    object EmailAlreadyExistsState : RegisterFacebookEmailState()
    object EmailNotVerifiedState : RegisterFacebookEmailState()
    /**
     * This is a data class, so two errors are equal when their AccountError values are equal.
     */
    data class ErrorState(val retryError: AccountError) : RegisterFacebookEmailState()
}
