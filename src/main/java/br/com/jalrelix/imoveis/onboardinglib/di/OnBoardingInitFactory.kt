package br.com.jalrelix.imoveis.onboardinglib.di

import app.onboarding.OnboardingRepository
import app.onboarding.OnboardingTracker
import app.onboarding.OnboardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for OnboardingViewModel. The parameters are ignored, and both dependencies must
 * already be registered in the resolving scope.
 */
internal object OnBoardingInitFactory : Function2<Scope, ParametersHolder, OnboardingViewModel> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): OnboardingViewModel {
        return OnboardingViewModel(
            onboardingRepository = scope.get<OnboardingRepository>(),
            onboardingTracker = scope.get<OnboardingTracker>()
        )
    }
}
