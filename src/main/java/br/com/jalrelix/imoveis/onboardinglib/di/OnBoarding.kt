/*
 * Call init after Koin has started and before onboarding asks for its view model.
 */
package br.com.jalrelix.imoveis.onboardinglib.di

import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Entry point of the onboarding library: loads its view model definition.
 */
object OnBoarding {
    fun init() {
        loadKoinModules(module(moduleDeclaration = OnBoardingInitModule))
    }
}
