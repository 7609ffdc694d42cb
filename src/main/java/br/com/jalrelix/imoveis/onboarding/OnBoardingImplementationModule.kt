/*
 * Registers MainRedirector as the Redirector in Koin, built fresh on each request with the app
 * navigation injected.
 */
package br.com.jalrelix.imoveis.onboarding

import app.onboarding.MainRedirector
import app.onboarding.Redirector

import org.koin.core.module.Module
import org.koin.dsl.module

object OnBoardingImplementationModule {
    val onboardingModule: Module = module {
        factory<Redirector> { MainRedirector(appNavigation = get()) }
    }
}
