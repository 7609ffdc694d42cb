/*
 * Registers the splash and onboarding wiring in Koin as factories, so each injection gets a fresh
 * instance. SplashDependency takes the navigator and config refresher bound here, and
 * OnBoardingNavigator takes the AppNavigation also provided here. The remote config given to
 * RemoteConfigRefresher must come from another module.
 */
package br.com.jalrelix.imoveis.splash

import app.account3.AccountProvider
import app.launch.ConfigRefresher
import app.launch.LaunchNavigator
import app.onboarding.OnboardingState
import br.com.jalrelix.imoveis.util.AppNavigation
import instantapp.InstantAppCookieParser
import onboarding.IncentivePrefs
import onboarding.OnBoardingNavigator
import onboarding.RemoteConfigRefresher
import org.koin.dsl.module
import splash.SplashDependency

object SplashImplementationModule {

    val module = module {
        factory<LaunchNavigator> { OnBoardingNavigator(appNavigation = get()) }
        factory<ConfigRefresher> {
            RemoteConfigRefresher(
                remoteConfig = get(),
            )
        }
        factory { SplashDependency(navigator = get(), configRefresher = get()) }
        factory<OnboardingState> { IncentivePrefs() }
        factory<AccountProvider> { InstantAppCookieParser() }
        factory { AppNavigation() }
    }
}
