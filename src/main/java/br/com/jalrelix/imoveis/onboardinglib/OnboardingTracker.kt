/*
 * OnboardingViewModel reports skipped from skip and completed from finish.
 */
package br.com.jalrelix.imoveis.onboardinglib

/**
 * The three moments of onboarding that are reported.
 */
interface OnboardingTracker {
    fun onboardingStarted()

    fun onboardingSkipped()

    fun onboardingCompleted()
}
