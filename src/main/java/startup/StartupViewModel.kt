/*
 * Decides where startup goes once onboarding has been considered, and posts the outcome to state
 * as a NavigationEvent. Many constructor dependencies are only held here, and proceed uses just
 * the onboarding flow and the filter creator.
 */
package startup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account3.AccountProvider
import app.launch.ConfigRefresher
import app.filter.DefaultFilter
import app.onboarding.OnboardingState
import br.com.jalrelix.imoveis.splash.common.Timer
import br.com.jalrelix.imoveis.util.events.Tracker
import common.CoroutineContextProvider
import configprovider.RemoteConfigProvider

class StartupViewModel(
    val remoteConfig: RemoteConfigProvider,
    val onBoardingFlow: OnboardingState,
    val coroutineContextProvider: CoroutineContextProvider,
    val filterCreator: DefaultFilter,
    val timeout: Int,
    val remoteConfigUpdateLegacy: ConfigRefresher,
    val instantApp: Boolean,
    val instantAppsCookie: String,
    val cookieProvider: AccountProvider,
) : ViewModel() {

    val state: MutableLiveData<NavigationEvent> = MutableLiveData()
    val navigation = MutableLiveData<StartupState>()
    private val tracker = Tracker
    val timer = Timer()

    /**
     * When isOnBoarding is true and onboarding is not done, Empty is posted and nothing changes.
     * Otherwise, if onboarding is still pending, the local filter rule is saved before onboarding
     * is marked done, so this runs only once. Main with its default url is then posted. postValue
     * hands the value to the main thread, so callers may use any thread.
     */
    fun proceed(isOnBoarding: Boolean) {
        if (isOnBoarding && !onBoardingFlow.isOnboardingDone()) {
            state.postValue(NavigationEvent.Empty)
        } else {
            if (!onBoardingFlow.isOnboardingDone()) {
                filterCreator.saveLocalFilterRule()
                onBoardingFlow.markOnboardingDone()
            }
            state.postValue(NavigationEvent.Main())
        }
    }
}
