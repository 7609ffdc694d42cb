package br.com.jalrelix.imoveis.onboardinglib.di

import br.com.jalrelix.imoveis.onboardinglib.OnboardingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

public object OnBoardingInitModule : Function1<Module, Unit> {
    // Registers the onboarding view model as an unqualified factory in the root scope.
    override operator fun invoke(module: Module) {
        // OnBoardingInitFactory ignores its parameters, so values passed through parametersOf have
        // no effect.
        module.viewModel<OnboardingViewModel>(definition = OnBoardingInitFactory)
    }
}
