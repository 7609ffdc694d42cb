package br.com.jalrelix.imoveis.splash

import app.launch.ConfigRefresher
import app.launch.LaunchNavigator
import onboarding.OnBoardingNavigator
import onboarding.RemoteConfigRefresher
import org.koin.dsl.module
import splash.SplashDependency

object SplashImplementationModule {

    val module = module {
        // Factories give each injection a new instance, and their dependencies are resolved
        // through get() from other modules.
        factory<LaunchNavigator> { OnBoardingNavigator(appNavigation = get()) }
        factory<ConfigRefresher> {
            RemoteConfigRefresher(
                remoteConfig = get(),
            )
        }
        factory { SplashDependency(navigator = get(), configRefresher = get()) }
    }
}
