package br.com.jalrelix.imoveis.splash

import contract.OnBoardingNavigatorContract
import contract.RemoteConfigRefresherContract
import onboarding.OnBoardingNavigator
import onboarding.RemoteConfigRefresher
import org.koin.dsl.module

object SplashImplementationModule {

    val module = module {
        // Factories give each injection a new instance, and their dependencies are resolved
        // through get() from other modules.
        factory<OnBoardingNavigatorContract> { OnBoardingNavigator(appNavigation = get()) }
        factory<RemoteConfigRefresherContract> {
            RemoteConfigRefresher(
                remoteConfig = get(),
            )
        }
    }
}
