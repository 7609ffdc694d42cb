/*
 * Drives RegisterFacebookState through one request. confirmEmail subscribes to the interactor,
 * moves the state to Loading, then to Success or Error. The subscription is added to the view
 * model's disposables.
 */
package confirmfacebookemail

import app.rx.addTo
import app.rx.applySchedulers
import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.domain.entity.social.SocialProfile
import com.jalderex.core.domain.interactor.account.ConfirmFacebookEmailInteractor

/**
 * Confirms the e-mail of the Facebook profile and signs the account in.
 */
class ConfirmFacebookEmailViewModel(
    private val confirmFacebookEmailInteractor: ConfirmFacebookEmailInteractor
) : BaseViewModel<RegisterFacebookState>(RegisterFacebookState.Idle) {

    fun confirmEmail(socialProfile: SocialProfile) {
        // A missing e-mail or token is sent as an empty string rather than stopping the call; the
        // interactor decides what such input means.
        confirmFacebookEmailInteractor.execute(socialProfile.email.orEmpty(), socialProfile.accessToken.orEmpty())
            .applySchedulers()
            .doOnSubscribe { state.value = RegisterFacebookState.Loading }
            .subscribe(
                { state.value = RegisterFacebookState.Success },
                // Every error is an Error state whose retry confirms the same profile again.
                { state.value = RegisterFacebookState.Error(wrapError(it) { confirmEmail(socialProfile) }) }
            )
            .addTo(disposables)
    }
}
