/*
 * States of the social login flow, some carrying a social profile or an account error; isTerminal
 * defaults to false and only LoggedInState sets it true.
 */
package app.social.login

import br.com.jalrelix.imoveis.base.account.common.AccountError
import com.jalderex.core.domain.entity.social.SocialProfile

sealed class LoginState(val isTerminal: Boolean = false) {
    object InitialState : LoginState()

    object EmptyState : LoginState()

    object IdleState : LoginState()
    object LoadingState : LoginState()
    /**
     * The only state flagged terminal.
     */
    object LoggedInState : LoginState(true)
    /**
     * retryError is a var, so equality and hash of this state follow later changes.
     */
    data class StateError(
        var retryError: AccountError,
    ) : LoginState()

    object DismissedState : LoginState()
    object CompletedState : LoginState()
    object CancelledState : LoginState()
    data class StateFacebookSuccess(val socialProfile: SocialProfile) : LoginState()
    data class StateFacebookNotExists(val socialProfile: SocialProfile) : LoginState()
    data class StateFacebookEmailVerified(val socialProfile: SocialProfile) : LoginState()
    data class StateFacebookEmailNotVerified(val socialProfile: SocialProfile) : LoginState()
}
