/*
 * Builds the onboarding view model for the dependency-injection container, taking its repository
 * and tracker from the scope that resolves it.
 */
package br.com.jalrelix.imoveis.onboardinglib.di

import br.com.jalrelix.imoveis.onboardinglib.FilterParamsRepository
import br.com.jalrelix.imoveis.onboardinglib.OnboardingTracker
import br.com.jalrelix.imoveis.onboardinglib.OnboardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnBoardingInitFactory : Function2<Scope, ParametersHolder, OnboardingViewModel> {

    /**
     * The passed parameters are ignored, and both dependencies must already be registered in the
     * scope or resolution fails.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): OnboardingViewModel {
        return OnboardingViewModel(
            onboardingRepository = scope.get<FilterParamsRepository>(),
            onboardingTracker = scope.get<OnboardingTracker>()
        )
    }
}
