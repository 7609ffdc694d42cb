/*
 * Registers Koin factories that bind the onboarding library's repository, navigation and tracker
 * interfaces to implementations, so each injection creates a fresh instance.
 */
package br.com.jalrelix.imoveis.onboarding.di

import app.onboarding.OnboardingAnalytics
import br.com.jalrelix.imoveis.onboarding.FilterParamsRepositoryImpl
import br.com.jalrelix.imoveis.onboarding.UINavigationImpl
import br.com.jalrelix.imoveis.onboardinglib.FilterParamsRepository
import br.com.jalrelix.imoveis.onboardinglib.OnboardingNavigation
import br.com.jalrelix.imoveis.onboardinglib.OnboardingTracker
import org.koin.dsl.module

object OnBoardingModule {
    val module = module {
        // Each get() resolves one constructor argument by type, and resolution fails if any
        // binding is absent.
        factory<FilterParamsRepository> { FilterParamsRepositoryImpl(get(), get(), get(), get(), get(), get()) }
        factory<OnboardingNavigation> { UINavigationImpl(get(), get()) }
        factory<OnboardingTracker> { OnboardingAnalytics(get()) }
    }
}
