/*
 * Decides on launch where the user goes next. A VIEW intent, push-message extras, an instant app
 * or a non-empty instant-apps cookie pick a main-screen navigation event at once and fetch remote
 * config in the background. Otherwise the remote config fetch races a timer, and the view model's
 * proceed runs once, with the config's onboarding flag or with true on timeout or empty result.
 */
package br.com.jalrelix.imoveis.splash.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import br.com.jalrelix.imoveis.remoteconfig.common.RemoteConfigKeys
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import splash.SplashDependency
import startup.NavigationEvent
import startup.SplashObserver
import startup.StartupState
import startup.StartupViewModel

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : AppCompatActivity() {

    private val splashDependency: SplashDependency by inject()

    private val viewModel: StartupViewModel by inject()

    @Suppress("MagicNumber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both observers are registered before any value is posted below.
        viewModel.state.observe(this, SplashObserver(this, 0))
        viewModel.navigation.observe(this, SplashObserver(this, 1))

        val bundle = intent.extras
        val keys = bundle?.keySet().orEmpty()
        // For example, an intent whose only extra is "collapse_key" counts as a deep link even
        // with a null action.
        val isDeepLink = intent.action == Intent.ACTION_VIEW
            || keys.any { it in listOf("google.message_id", "collapse_key") }

        if (isDeepLink || viewModel.instantApp || viewModel.instantAppsCookie.isNotEmpty()) {
            // The instant-apps cookie is honoured only on the first start; an instant app
            // ignores it.
            val deepLinkCookie = !viewModel.instantApp && viewModel.instantAppsCookie.isNotEmpty()
            // Finished onboarding wins over the cookie, so the main screen opens with its default
            // destination.
            val navigationEvent = when {
                viewModel.onBoardingFlow.isOnboardingDone() -> NavigationEvent.Main()
                deepLinkCookie -> {
                    val account = viewModel.cookieProvider.findAccount(viewModel.instantAppsCookie)
                    // The account's filter params become a filter; without params the local filter
                    // rule is saved instead.
                    account.filterParams?.let { viewModel.filterCreator.createFilter(it) }
                        ?: viewModel.filterCreator.saveLocalFilterRule()
                    // Marking onboarding done sends a later start down the first case.
                    viewModel.onBoardingFlow.markOnboardingDone()
                    viewModel.navigation.value = StartupState.Idle
                    NavigationEvent.Main(account.destination)
                }

                else -> {
                    viewModel.filterCreator.saveLocalFilterRule()
                    NavigationEvent.Main()
                }
            }
            // postValue delivers the event to observers on the main thread later.
            viewModel.state.postValue(navigationEvent)
            // This fetch runs after navigation is chosen and does not change it.
            viewModel.viewModelScope.launch {
                viewModel.remoteConfig.fetchData()
                viewModel.remoteConfigUpdateLegacy.refresh()
            }
        } else viewModel.viewModelScope.launch(viewModel.coroutineContextProvider.invoke()) {
            // Falls back to proceeding with onboarding if the remote config takes too long
            val proceeded = AtomicBoolean(false)
            // The flag lets the timer and the fetch race: whichever sets it first calls proceed,
            // and the other does nothing.
            viewModel.timer.startTimer(viewModel.timeout) {
                if (proceeded.compareAndSet(false, true)) viewModel.proceed(true)
            }
            // A null result is treated like a timeout, proceeding with true.
            viewModel.remoteConfig.fetchData()
                ?.let {
                    // If the timer already fired, the flag stops a second proceed.
                    viewModel.timer.stop()
                    viewModel.remoteConfigUpdateLegacy.refresh()
                    if (proceeded.compareAndSet(false, true)) viewModel.proceed(
                        it.isEnabled(RemoteConfigKeys.UAU_BOARDING_ENABLED)
                    )
                }
                ?: run {
                    viewModel.timer.stop()
                    if (proceeded.compareAndSet(false, true)) viewModel.proceed(true)
                }
        }
    }
}
