/*
 * Feeds the Facebook login's result into RegisterViewModel's state. The class is built once per
 * type and handed to subscribe as the two callbacks. The error path drops the Throwable it
 * receives.
 */
package app.social.login

import br.com.jalrelix.imoveis.base.account.common.AccountError
import com.jalderex.core.domain.entity.social.SocialProfile
import io.reactivex.functions.Consumer

/**
 * Takes the outcome of the Facebook login started from the register screen. Type 0 is the onNext
 * consumer and receives the SocialProfile; any other type is the error consumer.
 */
class SocialLoginConsumer(
    private val viewModel: RegisterViewModel,
    private val type: Int
) : Consumer<Any> {

    override fun accept(obj: Any) {
        if (type == 0) {
            // The cast expects a SocialProfile, so any other value throws ClassCastException.
            viewModel.state.value = LoginState.StateFacebookSuccess(obj as SocialProfile)
        } else {
            viewModel.state.value = LoginState.StateError(retryError = AccountError.UnknownAccountError())
        }
    }
}
