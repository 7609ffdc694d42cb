/*
 * Models each stage of a login flow as a sealed set of states, each carrying a loading flag that
 * defaults to false; only Loading sets it true.
 */
package login

import br.com.jalrelix.imoveis.base.account.common.AccountError
import com.jalderex.core.domain.entity.social.SocialProfile

sealed class LoginState(val loading: Boolean = false) {
    object Initial : LoginState()
    object Loading : LoginState(loading = true)
    object Done : LoginState(loading = false)
    data class StateError(val retryError: AccountError) : LoginState()
    data class StateUserConsentError(val error: Throwable) : LoginState()
    object Cancelled : LoginState(false)

    // Facebook
    data class StateFacebookSuccess(val socialProfile: SocialProfile) : LoginState(false)
    /**
     * The internal constructor limits creation of this state to its own module, and unlike
     * StateError its retry error may be null.
     */
    data class StateFacebookError internal constructor(val retryError: AccountError?) : LoginState()
    data class StateFacebookNotExists(val socialProfile: SocialProfile) : LoginState()
    data class StateFacebookEmailVerified(val socialProfile: SocialProfile) : LoginState()
    data class StateFacebookEmailNotVerified(val socialProfile: SocialProfile) : LoginState()

    // Google
    data class StateGoogleSuccess(val socialProfile: SocialProfile) : LoginState(false)

}
